/*
 * Carries a heartbeat message of six tagged fields, tags 0 to 5, and moves it to and from the JCE
 * binary form through readFrom and writeTo, which use matching tags. The byte-array UID, the
 * nested SdkConnMgrInfo and the string sUID are written only when non-null; ptime and the two byte
 * flags are always written. Two static templates, cache_UID and cache_mgr_info, are shared by all
 * instances and built on the first read. display and displaySimple print the fields in the same
 * tag order.
 */
package com.tencent.weldaria.jce.LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceDisplayer;
import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;
import app.jce.codec.JceUtil;

public final class WnsCmdHeartBeat extends JceStruct implements Cloneable {
    /**
     * One-byte array passed to the reader as the type template for tag 0; shared by all instances.
     */
    public static byte[] cache_UID;
    /**
     * Empty SdkConnMgrInfo used as the template for decoding the nested struct at tag 2.
     */
    public static SdkConnMgrInfo cache_mgr_info;
    public byte[] UID;
    public int ptime;
    public SdkConnMgrInfo mgr_info;
    public String sUID;
    public byte is_fake_hb;
    public byte sense;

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
        jceDisplayer.append(this.ptime, "ptime");
        jceDisplayer.append(this.mgr_info, "mgr_info");
        jceDisplayer.append(this.sUID, "sUID");
        jceDisplayer.append(this.is_fake_hb, "is_fake_hb");
        jceDisplayer.append(this.sense, "sense");
    }

    @Override
    public void displaySimple(StringBuilder stringBuilder, int i) {
        // Only the last call passes false, so no separator follows the final sense value.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.append(this.UID, true);
        jceDisplayer.append(this.ptime, true);
        jceDisplayer.append(this.mgr_info, true);
        jceDisplayer.append(this.sUID, true);
        jceDisplayer.append(this.is_fake_hb, true);
        jceDisplayer.append(this.sense, false);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        WnsCmdHeartBeat wnsCmdHeartBeat = (WnsCmdHeartBeat) obj;
        if (JceUtil.isEqual(this.UID, wnsCmdHeartBeat.UID) && JceUtil.isEqual(this.ptime, wnsCmdHeartBeat.ptime) && JceUtil.isEqual(this.mgr_info, wnsCmdHeartBeat.mgr_info) && JceUtil.isEqual(this.sUID, wnsCmdHeartBeat.sUID) && JceUtil.isEqual(this.is_fake_hb, wnsCmdHeartBeat.is_fake_hb) && JceUtil.isEqual(this.sense, wnsCmdHeartBeat.sense)) {
            return true;
        }
        return false;
    }

    public String className() {
        return "LANRITIX.WnsCmdHeartBeat";
    }

    public String fullClassName() {
        return "com.tencent.wns.jce.LANRITIX.WnsCmdHeartBeat";
    }

    public byte getIs_fake_hb() {
        return this.is_fake_hb;
    }

    public SdkConnMgrInfo getMgr_info() {
        return this.mgr_info;
    }

    public int getPtime() {
        return this.ptime;
    }

    public String getSUID() {
        return this.sUID;
    }

    public byte getSense() {
        return this.sense;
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
        // Created lazily on the first readFrom of any instance, then kept for every later read.
        if (cache_UID == null) {
            cache_UID = new byte[1];
            cache_UID[0] = 0;
        }
        this.UID = jceInputStream.read(cache_UID, 0, false);
        // Every field is optional, so a message carrying only some tags still decodes. Each
        // primitive read passes the field's current value as the fallback for a missing tag; for
        // example, ptime stays 0 on a fresh instance if tag 1 is absent.
        this.ptime = jceInputStream.read(this.ptime, 1, false);
        if (cache_mgr_info == null) {
            cache_mgr_info = new SdkConnMgrInfo();
        }
        // The cast restores the concrete SdkConnMgrInfo type from the reader's general struct
        // result.
        this.mgr_info = (SdkConnMgrInfo) jceInputStream.read(cache_mgr_info, 2, false);
        this.sUID = jceInputStream.read(3, false);
        this.is_fake_hb = jceInputStream.read(this.is_fake_hb, 4, false);
        this.sense = jceInputStream.read(this.sense, 5, false);
    }

    public void setIs_fake_hb(byte is_fake_hb) {
        this.is_fake_hb = is_fake_hb;
    }

    public void setMgr_info(SdkConnMgrInfo mgr_info) {
        this.mgr_info = mgr_info;
    }

    public void setPtime(int ptime) {
        this.ptime = ptime;
    }

    public void setSUID(String sUID) {
        this.sUID = sUID;
    }

    public void setSense(byte sense) {
        this.sense = sense;
    }

    public void setUID(byte[] uid) {
        this.UID = uid;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        byte[] uid = this.UID;
        // A null UID omits tag 0; an empty array is still written.
        if (uid != null) {
            jceOutputStream.writeBytes(uid, 0);
        }
        jceOutputStream.writeInt(this.ptime, 1);
        SdkConnMgrInfo mgr_info = this.mgr_info;
        if (mgr_info != null) {
            // Written as a nested tagged struct, which readFrom decodes with the cache_mgr_info
            // template.
            jceOutputStream.writeStruct(mgr_info, 2);
        }
        String sUID = this.sUID;
        if (sUID != null) {
            jceOutputStream.writeString(sUID, 3);
        }
        // Both flags are always written, even at their default of 0.
        jceOutputStream.writeByte(this.is_fake_hb, 4);
        jceOutputStream.writeByte(this.sense, 5);
    }

    /**
     * sUID starts as "" rather than null, so a fresh instance writes tag 3 as an empty string
     * while omitting tags 0 and 2.
     */
    public WnsCmdHeartBeat() {
        this.UID = null;
        this.ptime = 0;
        this.mgr_info = null;
        this.sUID = "";
        this.is_fake_hb = 0;
        this.sense = 0;
    }

    /**
     * The arguments overwrite the defaults set just above; any reference argument passed as null
     * stays null, and its tag is dropped on write.
     */
    public WnsCmdHeartBeat(byte[] uid, int ptime, SdkConnMgrInfo mgr_info, String sUID, byte is_fake_hb, byte sense) {
        this.UID = null;
        this.ptime = 0;
        this.mgr_info = null;
        this.sUID = "";
        this.is_fake_hb = 0;
        this.sense = 0;
        this.UID = uid;
        this.ptime = ptime;
        this.mgr_info = mgr_info;
        this.sUID = sUID;
        this.is_fake_hb = is_fake_hb;
        this.sense = sense;
    }
}
