/*
 * Holds a log-off message with two optional fields, a byte-array UID at tag 0 and a string sUID at
 * tag 1, and encodes or decodes it in JCE form through writeTo and readFrom. writeTo skips either
 * field when it is null. The static cache_UID is shared by all instances and built on the first
 * read, as the template for tag 0.
 */
package com.tencent.weldaria.jce.LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceDisplayer;
import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;
import app.jce.codec.JceUtil;

public final class WnsCmdLoginOff extends JceStruct implements Cloneable {
    /**
     * Shared one-byte template for reading tag 0; created lazily and not changed afterwards.
     */
    public static byte[] cache_UID;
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
        jceDisplayer.append(this.UID, "UID");
        jceDisplayer.append(this.sUID, "sUID");
    }

    @Override
    public void displaySimple(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.append(this.UID, true);
        // Only this final call passes false, leaving no separator after sUID.
        jceDisplayer.append(this.sUID, false);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        WnsCmdLoginOff wnsCmdLoginOff = (WnsCmdLoginOff) obj;
        if (JceUtil.isEqual(this.UID, wnsCmdLoginOff.UID) && JceUtil.isEqual(this.sUID, wnsCmdLoginOff.sUID)) {
            return true;
        }
        return false;
    }

    public String className() {
        return "LANRITIX.WnsCmdLoginOff";
    }

    public String fullClassName() {
        return "com.tencent.wns.jce.LANRITIX.WnsCmdLoginOff";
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
        if (cache_UID == null) {
            cache_UID = new byte[1];
            cache_UID[0] = 0;
        }
        // Both reads are optional, so an empty message decodes without error.
        this.UID = jceInputStream.read(cache_UID, 0, false);
        this.sUID = jceInputStream.read(1, false);
    }

    public void setSUID(String sUID) {
        this.sUID = sUID;
    }

    public void setUID(byte[] uid) {
        this.UID = uid;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        byte[] uid = this.UID;
        // Null fields are omitted, which readFrom accepts because it treats both tags as optional.
        if (uid != null) {
            jceOutputStream.writeBytes(uid, 0);
        }
        String sUID = this.sUID;
        if (sUID != null) {
            jceOutputStream.writeString(sUID, 1);
        }
    }

    /**
     * A default instance writes only tag 1, as an empty string, because UID is null.
     */
    public WnsCmdLoginOff() {
        this.UID = null;
        this.sUID = "";
    }

    public WnsCmdLoginOff(byte[] uid, String sUID) {
        this.UID = null;
        this.sUID = "";
        this.UID = uid;
        this.sUID = sUID;
    }
}
