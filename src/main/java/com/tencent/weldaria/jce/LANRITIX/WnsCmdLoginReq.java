/*
 * Holds a login request of four optional tagged fields: byte arrays UID and devicetoken at tags 0
 * and 1, an int flag at tag 2 and a string sUID at tag 3. writeTo emits them in tag order and
 * skips null references; readFrom reads the same tags back. display and displaySimple print them
 * for logging. Two static byte-array templates are shared by all instances and built the first
 * time any instance reads.
 */
package com.tencent.weldaria.jce.LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceDisplayer;
import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;
import app.jce.codec.JceUtil;

public final class WnsCmdLoginReq extends JceStruct implements Cloneable {
    /**
     * Template for decoding tag 0, shared across all instances.
     */
    public static byte[] cache_UID;
    /**
     * Separate template for tag 1, built on the first read independently of cache_UID.
     */
    public static byte[] cache_devicetoken;
    public byte[] UID;
    public byte[] devicetoken;
    public int flag;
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
        jceDisplayer.append(this.devicetoken, "devicetoken");
        jceDisplayer.append(this.flag, "flag");
        jceDisplayer.append(this.sUID, "sUID");
    }

    @Override
    public void displaySimple(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.append(this.UID, true);
        jceDisplayer.append(this.devicetoken, true);
        jceDisplayer.append(this.flag, true);
        // Only the last value passes false, so the simple output has no trailing separator.
        jceDisplayer.append(this.sUID, false);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        WnsCmdLoginReq wnsCmdLoginReq = (WnsCmdLoginReq) obj;
        if (JceUtil.isEqual(this.UID, wnsCmdLoginReq.UID) && JceUtil.isEqual(this.devicetoken, wnsCmdLoginReq.devicetoken) && JceUtil.isEqual(this.flag, wnsCmdLoginReq.flag) && JceUtil.isEqual(this.sUID, wnsCmdLoginReq.sUID)) {
            return true;
        }
        return false;
    }

    public String className() {
        return "LANRITIX.WnsCmdLoginReq";
    }

    public String fullClassName() {
        return "com.tencent.wns.jce.LANRITIX.WnsCmdLoginReq";
    }

    public byte[] getDevicetoken() {
        return this.devicetoken;
    }

    public int getFlag() {
        return this.flag;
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
        // Each template is checked and created just before its own read, so the first call builds
        // both.
        if (cache_UID == null) {
            cache_UID = new byte[1];
            cache_UID[0] = 0;
        }
        this.UID = jceInputStream.read(cache_UID, 0, false);
        if (cache_devicetoken == null) {
            cache_devicetoken = new byte[1];
            cache_devicetoken[0] = 0;
        }
        this.devicetoken = jceInputStream.read(cache_devicetoken, 1, false);
        // flag keeps its current value if tag 2 is missing from the input.
        this.flag = jceInputStream.read(this.flag, 2, false);
        this.sUID = jceInputStream.read(3, false);
    }

    public void setDevicetoken(byte[] devicetoken) {
        this.devicetoken = devicetoken;
    }

    public void setFlag(int flag) {
        this.flag = flag;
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
        // Null arrays are omitted; for example, with UID set and devicetoken null, the output
        // holds tags 0, 2 and 3 only.
        if (uid != null) {
            jceOutputStream.writeBytes(uid, 0);
        }
        byte[] devicetoken = this.devicetoken;
        if (devicetoken != null) {
            jceOutputStream.writeBytes(devicetoken, 1);
        }
        // flag is always written, so tag 2 appears even when it is 0.
        jceOutputStream.writeInt(this.flag, 2);
        String sUID = this.sUID;
        if (sUID != null) {
            jceOutputStream.writeString(sUID, 3);
        }
    }

    /**
     * In a default instance both arrays are null and sUID is empty, so writeTo emits tags 2 and 3
     * only.
     */
    public WnsCmdLoginReq() {
        this.UID = null;
        this.devicetoken = null;
        this.flag = 0;
        this.sUID = "";
    }

    /**
     * The arguments replace the defaults assigned first; passing null for sUID drops tag 3 on
     * write.
     */
    public WnsCmdLoginReq(byte[] uid, byte[] devicetoken, int flag, String sUID) {
        this.UID = null;
        this.devicetoken = null;
        this.flag = 0;
        this.sUID = "";
        this.UID = uid;
        this.devicetoken = devicetoken;
        this.flag = flag;
        this.sUID = sUID;
    }
}
