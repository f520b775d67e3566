/*
 * Holds three one-byte settings and converts them to and from the JCE tagged binary format under
 * tags 0, 1 and 2. readFrom and writeTo use matching tags in the same order. display and
 * displaySimple render the same fields as text, while equals, clone and the accessors work
 * directly on the public fields, so callers may set values either way before writing.
 */
package com.tencent.weldaria.jce.LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceDisplayer;
import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;
import app.jce.codec.JceUtil;

public final class SdkConnMgrInfo extends JceStruct implements Cloneable {
    /**
     * Each field defaults to 0, which is also the value readFrom keeps when that field's tag is
     * absent from the stream.
     */
    public byte ip_principle = 0;
    public byte apn_type = 0;
    public byte is_bgd = 0;

    @Override
    public Object clone() {
        Object o = null;
        try {
            // super.clone gives a field-by-field copy, and with only byte fields the copy shares
            // no state with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public SdkConnMgrInfo() {
    }

    public SdkConnMgrInfo(byte ip_principle, byte apn_type, byte is_bgd) {
        this.ip_principle = ip_principle;
        this.apn_type = apn_type;
        this.is_bgd = is_bgd;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream inputStream) {
        // The current field value is passed as the default, so an optional tag missing from the
        // stream leaves the field as it was; false marks the tag optional.
        this.ip_principle = inputStream.read(this.ip_principle, 0, false);
        this.apn_type = inputStream.read(this.apn_type, 1, false);
        this.is_bgd = inputStream.read(this.is_bgd, 2, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream outputStream) {
        // All three bytes are written on every call, even when 0, so a reader always finds tags 0
        // to 2.
        outputStream.writeByte(this.ip_principle, 0);
        outputStream.writeByte(this.apn_type, 1);
        outputStream.writeByte(this.is_bgd, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.append(this.ip_principle, "ip_principle");
        _ds.append(this.apn_type, "apn_type");
        _ds.append(this.is_bgd, "is_bgd");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        // The flag is true for every field but the last, so a separator follows each value except
        // is_bgd.
        _ds.append(this.ip_principle, true);
        _ds.append(this.apn_type, true);
        _ds.append(this.is_bgd, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SdkConnMgrInfo other = (SdkConnMgrInfo) o;
        // Instances are equal when all three bytes match through JceUtil.isEqual, checked in tag
        // order and stopping at the first difference.
        if (!JceUtil.isEqual(this.ip_principle, other.ip_principle) || !JceUtil.isEqual(this.apn_type, other.apn_type) || !JceUtil.isEqual(this.is_bgd, other.is_bgd)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            // Each call creates and prints an exception's stack trace and then returns 0, so every
            // instance has the same hash code.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public byte getIp_principle() {
        return this.ip_principle;
    }

    public void setIp_principle(byte ip_principle) {
        this.ip_principle = ip_principle;
    }

    public byte getApn_type() {
        return this.apn_type;
    }

    public void setApn_type(byte apn_type) {
        this.apn_type = apn_type;
    }

    public byte getIs_bgd() {
        return this.is_bgd;
    }

    public void setIs_bgd(byte is_bgd) {
        this.is_bgd = is_bgd;
    }

    public String className() {
        return "LANRITIX.SdkConnMgrInfo";
    }

    public String fullClassName() {
        return "com.tencent.wns.jce.LANRITIX.SdkConnMgrInfo";
    }
}
