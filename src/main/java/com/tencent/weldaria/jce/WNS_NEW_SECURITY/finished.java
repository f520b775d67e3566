/*
 * Holds a single string, verify_data, as a Jce struct. readFrom reads it from tag 0, and writeTo
 * writes it back to tag 0, leaving the tag out when the field is null.
 */
package com.tencent.weldaria.jce.WNS_NEW_SECURITY;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;

public final class finished extends JceStruct {
    public String verify_data = "";

    public finished() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.verify_data = jceInputStream.read(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String verifyData = this.verify_data;
        if (verifyData != null) {
            jceOutputStream.writeString(verifyData, 0);
        }
    }

    public finished(String verifyData) {
        this.verify_data = verifyData;
    }
}
