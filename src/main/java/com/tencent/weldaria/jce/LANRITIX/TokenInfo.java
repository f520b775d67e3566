/*
 * Carries a typed token as a byte array with an expiry, encoded in JCE under tags 0 (type), 1
 * (token) and 2 (expire_in).
 */
package com.tencent.weldaria.jce.LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;

public final class TokenInfo extends JceStruct {
    public static byte[] cache_token;
    public long expire_in = 0;
    /**
     * A fresh instance has type -1, which readFrom keeps when tag 0 is absent.
     */
    public int type = -1;
    public byte[] token = null;

    public TokenInfo() {
    }

    public TokenInfo(int type, byte[] token, long expire_in) {
        this.type = type;
        this.token = token;
        this.expire_in = expire_in;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream inputStream) {
        this.type = inputStream.read(this.type, 0, false);
        // The one-byte static array is passed as the type template for decoding a byte array at
        // tag 1; it is not used as the field's value.
        this.token = inputStream.read(cache_token, 1, false);
        this.expire_in = inputStream.read(this.expire_in, 2, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream outputStream) {
        outputStream.writeInt(this.type, 0);
        // A null token is skipped, so the output has no tag 1, while type and expire_in are always
        // written.
        if (this.token != null) {
            outputStream.writeBytes(this.token, 1);
        }
        outputStream.writeLong(this.expire_in, 2);
    }

    static {
        cache_token = new byte[1];
        cache_token[0] = 0;
    }
}
