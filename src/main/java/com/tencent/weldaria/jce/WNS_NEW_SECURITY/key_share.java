/*
 * Jce struct that pairs an int group with a string key_exchange_data at tags 0 and 1. The
 * handshake request and response structs in this package carry it as a nested struct at their tag
 * 5.
 */
package com.tencent.weldaria.jce.WNS_NEW_SECURITY;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;

public final class key_share extends JceStruct {

    public int group = 0;
    public String key_exchange_data = "";

    public key_share() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.group = jceInputStream.read(this.group, 0, false);
        this.key_exchange_data = jceInputStream.read(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The int is always written, but tag 1 is omitted when the string is null, so a key_share
        // built with a null string is encoded with tag 0 only.
        jceOutputStream.writeInt(this.group, 0);
        String keyExchangeData = this.key_exchange_data;
        if (keyExchangeData != null) {
            jceOutputStream.writeString(keyExchangeData, 1);
        }
    }

    public key_share(int group, String keyExchangeData) {
        this.group = group;
        this.key_exchange_data = keyExchangeData;
    }
}
