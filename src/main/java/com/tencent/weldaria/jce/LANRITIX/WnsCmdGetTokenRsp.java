/*
 * Response message holding a list of TokenInfo entries under JCE tag 0, decoded through a static
 * one-element template list that is built once when the class loads.
 */
package com.tencent.weldaria.jce.LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;

import java.util.ArrayList;

public final class WnsCmdGetTokenRsp extends JceStruct {
    public static ArrayList<TokenInfo> cache_tokens;
    public ArrayList<TokenInfo> tokens = null;

    public WnsCmdGetTokenRsp() {
    }

    public WnsCmdGetTokenRsp(ArrayList<TokenInfo> tokens) {
        this.tokens = tokens;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream inputStream) {
        // cache_tokens only supplies the element type for decoding, and the list returned by read
        // becomes the field.
        this.tokens = (ArrayList) inputStream.read((Object) cache_tokens, 0, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream outputStream) {
        // A null list writes nothing, which leaves tag 0 out of the stream.
        if (this.tokens != null) {
            outputStream.writeCollection(this.tokens, 0);
        }
    }

    static {
        cache_tokens = new ArrayList<>();
        cache_tokens.add(new TokenInfo());
    }
}
