/*
 * Response message holding a list of WnsSpeedTestIpInfo entries under JCE tag 0. readFrom decodes
 * the list using a shared static list as a type template. writeTo emits the list only when it is
 * non-null, so a null list produces a stream with no tag 0.
 */
package com.tencent.weldaria.jce.LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceDisplayer;
import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;
import app.jce.codec.JceUtil;

import java.util.ArrayList;

public final class WnsCmdGetTestSpeedIpListRsp extends JceStruct implements Cloneable {
    /**
     * Shared by all instances as a decoding template, it holds one default WnsSpeedTestIpInfo so
     * the stream knows the element type; its contents are not the decoded result.
     */
    public static ArrayList<WnsSpeedTestIpInfo> cache_test_ip_info;
    public ArrayList<WnsSpeedTestIpInfo> test_ip_info = null;

    public WnsCmdGetTestSpeedIpListRsp() {
    }

    public WnsCmdGetTestSpeedIpListRsp(ArrayList<WnsSpeedTestIpInfo> test_ip_info) {
        this.test_ip_info = test_ip_info;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream inputStream) {
        // The template is built on the first readFrom call and reused afterwards, and its one
        // sample element gives the stream the entry type to decode.
        if (cache_test_ip_info == null) {
            cache_test_ip_info = new ArrayList<>();
            cache_test_ip_info.add(new WnsSpeedTestIpInfo());
        }
        // Tag 0 is optional, and the cast turns the Object returned by read into the field's list
        // type.
        this.test_ip_info = (ArrayList) inputStream.read((Object) cache_test_ip_info, 0, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream outputStream) {
        if (this.test_ip_info != null) {
            // A non-null but empty list is still written under tag 0, unlike a null list.
            outputStream.writeCollection(this.test_ip_info, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).append(this.test_ip_info, "test_ip_info");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).append(this.test_ip_info, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Equality depends only on the two lists compared through JceUtil.isEqual.
        if (JceUtil.isEqual(this.test_ip_info, ((WnsCmdGetTestSpeedIpListRsp) o).test_ip_info)) {
            return true;
        }
        return false;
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
            // The copy is shallow, so the clone and the original share one list, and adding to
            // either changes both.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public ArrayList<WnsSpeedTestIpInfo> getTest_ip_info() {
        return this.test_ip_info;
    }

    public void setTest_ip_info(ArrayList<WnsSpeedTestIpInfo> test_ip_info) {
        this.test_ip_info = test_ip_info;
    }

    public String className() {
        return "LANRITIX.WnsCmdGetTestSpeedIpListRsp";
    }

    public String fullClassName() {
        return "com.tencent.wns.jce.LANRITIX.WnsCmdGetTestSpeedIpListRsp";
    }
}
