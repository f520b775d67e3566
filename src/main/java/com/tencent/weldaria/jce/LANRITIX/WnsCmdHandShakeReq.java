/*
 * Request message pairing a required int type at JCE tag 0 with an optional nested SdkConnMgrInfo
 * at tag 1. readFrom decodes type first, then builds a shared template on first use to decode the
 * nested struct. writeTo always writes type and writes mgr_info only when it is set. equals,
 * display and displaySimple compare or print the same two fields, and the displayer handles the
 * nested struct.
 */
package com.tencent.weldaria.jce.LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceDisplayer;
import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;
import app.jce.codec.JceUtil;

public final class WnsCmdHandShakeReq extends JceStruct implements Cloneable {
    /**
     * Static template shared by all instances, used only to give the stream the struct type for
     * tag 1.
     */
    public static SdkConnMgrInfo cache_mgr_info;
    public SdkConnMgrInfo mgr_info = null;
    public int type = 0;

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SdkConnMgrInfo getMgr_info() {
        return this.mgr_info;
    }

    public void setMgr_info(SdkConnMgrInfo mgr_info) {
        this.mgr_info = mgr_info;
    }

    public WnsCmdHandShakeReq() {
    }

    public WnsCmdHandShakeReq(int type, SdkConnMgrInfo mgr_info) {
        this.type = type;
        this.mgr_info = mgr_info;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream inputStream) {
        // Tag 0 is required, so decoding raises an error when it is absent, and it is read before
        // tag 1 to follow ascending tag order.
        this.type = inputStream.read(this.type, 0, true);
        // Created on the first readFrom call and reused afterwards.
        if (cache_mgr_info == null) {
            cache_mgr_info = new SdkConnMgrInfo();
        }
        this.mgr_info = (SdkConnMgrInfo) inputStream.read(cache_mgr_info, 1, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream outputStream) {
        outputStream.writeInt(this.type, 0);
        // With mgr_info null the stream ends after tag 0, and a reader treats tag 1 as absent.
        if (this.mgr_info != null) {
            outputStream.writeStruct(this.mgr_info, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.append(this.type, "type");
        _ds.append(this.mgr_info, "mgr_info");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.append(this.type, true);
        _ds.append(this.mgr_info, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        WnsCmdHandShakeReq other = (WnsCmdHandShakeReq) o;
        if (!JceUtil.isEqual(this.type, other.type) || !JceUtil.isEqual(this.mgr_info, other.mgr_info)) {
            return false;
        }
        return true;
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
    public Object clone() {
        Object o = null;
        try {
            // The shallow copy shares the same SdkConnMgrInfo object with the original, so changes
            // to its bytes show in both.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "LANRITIX.WnsCmdHandShakeReq";
    }

    public String fullClassName() {
        return "com.tencent.wns.jce.LANRITIX.WnsCmdHandShakeReq";
    }
}
