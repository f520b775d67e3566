/*
 * Holds a login reply made of three byte arrays, GTKEY_B2, B2 and UID at tags 0 to 2, plus a
 * string sUID at tag 3, and converts it to and from JCE form. All four fields are optional on read
 * and omitted on write when null, so any subset can be sent. Three static one-byte templates, one
 * per array field, are shared by every instance and created on the first readFrom. display and
 * displaySimple print the fields in the same tag order.
 */
package com.tencent.weldaria.jce.LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceDisplayer;
import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;
import app.jce.codec.JceUtil;

public final class WnsCmdLoginRsp extends JceStruct implements Cloneable {
    /**
     * Static templates for decoding the three arrays: cache_GTKEY_B2 serves tag 0, cache_B2 tag 1
     * and cache_UID tag 2.
     */
    public static byte[] cache_B2;
    public static byte[] cache_GTKEY_B2;
    public static byte[] cache_UID;
    /**
     * Instance fields are declared in wire tag order: GTKEY_B2 is tag 0, B2 tag 1, UID tag 2 and
     * sUID tag 3.
     */
    public byte[] GTKEY_B2;
    public byte[] B2;
    public byte[] UID;
    public String sUID;

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.append(this.GTKEY_B2, "GTKEY_B2");
        jceDisplayer.append(this.B2, "B2");
        jceDisplayer.append(this.UID, "UID");
        jceDisplayer.append(this.sUID, "sUID");
    }

    @Override
    public void displaySimple(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.append(this.GTKEY_B2, true);
        jceDisplayer.append(this.B2, true);
        jceDisplayer.append(this.UID, true);
        // The final false leaves no separator after sUID.
        jceDisplayer.append(this.sUID, false);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        WnsCmdLoginRsp wnsCmdLoginRsp = (WnsCmdLoginRsp) obj;
        if (JceUtil.isEqual(this.GTKEY_B2, wnsCmdLoginRsp.GTKEY_B2) && JceUtil.isEqual(this.B2, wnsCmdLoginRsp.B2) && JceUtil.isEqual(this.UID, wnsCmdLoginRsp.UID) && JceUtil.isEqual(this.sUID, wnsCmdLoginRsp.sUID)) {
            return true;
        }
        return false;
    }

    public String className() {
        return "LANRITIX.WnsCmdLoginRsp";
    }

    public String fullClassName() {
        return "com.tencent.wns.jce.LANRITIX.WnsCmdLoginRsp";
    }

    public byte[] getB2() {
        return this.B2;
    }

    public byte[] getGTKEY_B2() {
        return this.GTKEY_B2;
    }

    public String getSUID() {
        return this.sUID;
    }

    public byte[] getUID() {
        return this.UID;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each template is created only while it is still null, so repeated reads reuse the same
        // three arrays.
        if (cache_GTKEY_B2 == null) {
            cache_GTKEY_B2 = new byte[1];
            cache_GTKEY_B2[0] = 0;
        }
        // Reads proceed in ascending tag order, 0 through 3, matching the order writeTo uses.
        this.GTKEY_B2 = jceInputStream.read(cache_GTKEY_B2, 0, false);
        if (cache_B2 == null) {
            cache_B2 = new byte[1];
            cache_B2[0] = 0;
        }
        this.B2 = jceInputStream.read(cache_B2, 1, false);
        if (cache_UID == null) {
            cache_UID = new byte[1];
            cache_UID[0] = 0;
        }
        this.UID = jceInputStream.read(cache_UID, 2, false);
        this.sUID = jceInputStream.read(3, false);
    }

    public void setB2(byte[] b2) {
        this.B2 = b2;
    }

    public void setGTKEY_B2(byte[] gtkeyB2) {
        this.GTKEY_B2 = gtkeyB2;
    }

    public void setSUID(String sUID) {
        this.sUID = sUID;
    }

    public void setUID(byte[] uid) {
        this.UID = uid;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        byte[] gtkeyB2 = this.GTKEY_B2;
        // Each array is written only when non-null; with all three null, a default instance writes
        // just tag 3, holding an empty string.
        if (gtkeyB2 != null) {
            jceOutputStream.writeBytes(gtkeyB2, 0);
        }
        byte[] b2 = this.B2;
        if (b2 != null) {
            jceOutputStream.writeBytes(b2, 1);
        }
        byte[] uid = this.UID;
        if (uid != null) {
            jceOutputStream.writeBytes(uid, 2);
        }
        String sUID = this.sUID;
        if (sUID != null) {
            jceOutputStream.writeString(sUID, 3);
        }
    }

    /**
     * sUID defaults to "" while the three arrays default to null.
     */
    public WnsCmdLoginRsp() {
        this.GTKEY_B2 = null;
        this.B2 = null;
        this.UID = null;
        this.sUID = "";
    }

    /**
     * The parameter order gtkeyB2, b2, uid, sUID matches tags 0 to 3; null arguments stay null and
     * are omitted on write.
     */
    public WnsCmdLoginRsp(byte[] gtkeyB2, byte[] b2, byte[] uid, String sUID) {
        this.GTKEY_B2 = null;
        this.B2 = null;
        this.UID = null;
        this.sUID = "";
        this.GTKEY_B2 = gtkeyB2;
        this.B2 = b2;
        this.UID = uid;
        this.sUID = sUID;
    }
}
