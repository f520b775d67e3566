/*
 * Jce struct for the handshake request: version, content type, handshake type, random, cipher
 * suite, a nested key_share, early-data size, pre-shared key, encrypt tag and an extra map, at
 * tags 0 to 9. readFrom passes true as the required flag only for tags 0 and 1. writeTo always
 * writes the five ints and skips each string, the key_share and the map when they are null. Both
 * methods walk the tags in ascending order, so a new field needs the next free tag added to each
 * of them.
 */
package com.tencent.weldaria.jce.WNS_NEW_SECURITY;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;

import java.util.HashMap;
import java.util.Map;

public final class wns_request_handshake extends JceStruct {
    /**
     * A single static key_share, shared by all instances, is passed to the reader as the template
     * for the nested struct at tag 5. The result is cast to key_share and stored in req_key_share.
     */
    public static key_share cache_req_key_share = new key_share();
    /**
     * Sample map for tag 9. The static block fills it with one String-to-String entry, which is
     * the only type information a HashMap carries at run time.
     */
    public static Map<String, String> cache_extra;
    public int version = 0;
    public int content_type = 0;
    public int handshake_type = 0;
    public String random = "";
    public int cipher_suite = 0;
    public key_share req_key_share = null;
    public int early_data_size = 0;
    public String pre_share_key = "";
    public String encrypt_tag = "";
    public Map<String, String> extra = null;

    public wns_request_handshake() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.version = jceInputStream.read(this.version, 0, true);
        this.content_type = jceInputStream.read(this.content_type, 1, true);
        this.handshake_type = jceInputStream.read(this.handshake_type, 2, false);
        this.random = jceInputStream.read(3, false);
        this.cipher_suite = jceInputStream.read(this.cipher_suite, 4, false);
        this.req_key_share = (key_share) jceInputStream.read((JceStruct) cache_req_key_share, 5, false);
        this.early_data_size = jceInputStream.read(this.early_data_size, 6, false);
        this.pre_share_key = jceInputStream.read(7, false);
        this.encrypt_tag = jceInputStream.read(8, false);
        this.extra = (Map) jceInputStream.read((Object) cache_extra, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.writeInt(this.version, 0);
        jceOutputStream.writeInt(this.content_type, 1);
        jceOutputStream.writeInt(this.handshake_type, 2);
        String random = this.random;
        if (random != null) {
            jceOutputStream.writeString(random, 3);
        }
        jceOutputStream.writeInt(this.cipher_suite, 4);
        key_share reqKeyShare = this.req_key_share;
        if (reqKeyShare != null) {
            // Written as a nested struct, so the key_share's own writeTo lays out its group and
            // key string inside tag 5.
            jceOutputStream.writeStruct(reqKeyShare, 5);
        }
        jceOutputStream.writeInt(this.early_data_size, 6);
        String preShareKey = this.pre_share_key;
        if (preShareKey != null) {
            jceOutputStream.writeString(preShareKey, 7);
        }
        String encryptTag = this.encrypt_tag;
        if (encryptTag != null) {
            jceOutputStream.writeString(encryptTag, 8);
        }
        Map<String, String> extra = this.extra;
        if (extra != null) {
            jceOutputStream.writeMap(extra, 9);
        }
    }

    public wns_request_handshake(int version, int contentType, int handshakeType, String random, int cipherSuite, key_share reqKeyShare, int earlyDataSize, String preShareKey, String encryptTag, Map<String, String> extra) {
        this.version = version;
        this.content_type = contentType;
        this.handshake_type = handshakeType;
        this.random = random;
        this.cipher_suite = cipherSuite;
        this.req_key_share = reqKeyShare;
        this.early_data_size = earlyDataSize;
        this.pre_share_key = preShareKey;
        this.encrypt_tag = encryptTag;
        this.extra = extra;
    }

    static {
        HashMap hashMap = new HashMap();
        cache_extra = hashMap;
        hashMap.put("", "");
    }

}
