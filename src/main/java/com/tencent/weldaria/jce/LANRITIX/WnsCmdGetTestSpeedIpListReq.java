/*
 * Request message carrying a single byte, apn, encoded as JCE tag 0. readFrom treats that tag as
 * required and writeTo always writes it, so a stream produced by writeTo always supplies it.
 */
package com.tencent.weldaria.jce.LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceDisplayer;
import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;
import app.jce.codec.JceUtil;

public final class WnsCmdGetTestSpeedIpListReq extends JceStruct implements Cloneable {
    /**
     * Stays 0 unless set through the constructor or setter, and readFrom overwrites it from tag 0.
     */
    public byte apn = 0;

    public WnsCmdGetTestSpeedIpListReq() {
    }

    public WnsCmdGetTestSpeedIpListReq(byte apn) {
        this.apn = apn;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream inputStream) {
        // true marks tag 0 as required, so decoding raises an error when the tag is absent instead
        // of keeping the current value.
        this.apn = inputStream.read(this.apn, 0, true);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream outputStream) {
        outputStream.writeByte(this.apn, 0);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // A fresh displayer is built on each call and writes the single field with its name at the
        // given indent level.
        new JceDisplayer(sb, level).append(this.apn, "apn");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).append(this.apn, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Instances are equal when their apn bytes match through JceUtil.isEqual.
        if (JceUtil.isEqual(this.apn, ((WnsCmdGetTestSpeedIpListReq) o).apn)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        try {
            // Every call prints a stack trace and returns 0.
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public byte getApn() {
        return this.apn;
    }

    public void setApn(byte apn) {
        this.apn = apn;
    }

    public String className() {
        return "LANRITIX.WnsCmdGetTestSpeedIpListReq";
    }

    public String fullClassName() {
        return "com.tencent.wns.jce.LANRITIX.WnsCmdGetTestSpeedIpListReq";
    }
}
