/*
 * Jce struct for the handshake response: content type, handshake type, result code, random, cipher
 * suite, a nested key_share, an Integer-to-String encrypt_tag map, certificate_verify,
 * new_session_ticket, finished and an extra map, at tags 0 to 10. Tags 0 to 2 are read with the
 * required flag set to true. writeTo always emits the four ints and skips each string, struct and
 * map that is null. It writes the tags in the same ascending order that readFrom reads them.
 */
package com.tencent.weldaria.jce.WNS_NEW_SECURITY;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;

import java.util.HashMap;
import java.util.Map;

public final class wns_response_handshake extends JceStruct {
    /**
     * Shared static template for the nested key_share read at tag 5. There is one instance for the
     * whole class, not one per response.
     */
    public static key_share cache_res_key_share = new key_share();
    /**
     * Sample for the tag 6 map. The static block adds one Integer key with a String value, which
     * gives this map different key and value types from cache_extra.
     */
    public static Map<Integer, String> cache_encrypt_tag = new HashMap();
    public static Map<String, String> cache_extra;

    public int content_type = 0;
    public int handshake_type = 0;
    public int res_code = 0;
    public String random = "";
    public int cipher_suite = 0;
    public key_share res_key_share = null;
    /**
     * Keyed by Integer, unlike extra, and readFrom decodes it against cache_encrypt_tag rather
     * than cache_extra.
     */
    public Map<Integer, String> encrypt_tag = null;
    public String certificate_verify = "";
    /**
     * new_session_ticket and finished are plain Strings here, not the structs of the same names in
     * this package, so they are written as string values at tags 8 and 9.
     */
    public String new_session_ticket = "";
    public String finished = "";
    public Map<String, String> extra = null;

    public wns_response_handshake() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.content_type = jceInputStream.read(this.content_type, 0, true);
        this.handshake_type = jceInputStream.read(this.handshake_type, 1, true);
        this.res_code = jceInputStream.read(this.res_code, 2, true);
        this.random = jceInputStream.read(3, false);
        this.cipher_suite = jceInputStream.read(this.cipher_suite, 4, false);
        this.res_key_share = (key_share) jceInputStream.read((JceStruct) cache_res_key_share, 5, false);
        this.encrypt_tag = (Map) jceInputStream.read((Object) cache_encrypt_tag, 6, false);
        this.certificate_verify = jceInputStream.read(7, false);
        this.new_session_ticket = jceInputStream.read(8, false);
        this.finished = jceInputStream.read(9, false);
        this.extra = (Map) jceInputStream.read((Object) cache_extra, 10, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.writeInt(this.content_type, 0);
        jceOutputStream.writeInt(this.handshake_type, 1);
        jceOutputStream.writeInt(this.res_code, 2);
        String random = this.random;
        if (random != null) {
            jceOutputStream.writeString(random, 3);
        }
        jceOutputStream.writeInt(this.cipher_suite, 4);
        key_share resKeyShare = this.res_key_share;
        if (resKeyShare != null) {
            jceOutputStream.writeStruct(resKeyShare, 5);
        }
        Map<Integer, String> encryptTag = this.encrypt_tag;
        if (encryptTag != null) {
            jceOutputStream.writeMap(encryptTag, 6);
        }
        String certificateVerify = this.certificate_verify;
        if (certificateVerify != null) {
            jceOutputStream.writeString(certificateVerify, 7);
        }
        String newSessionTicket = this.new_session_ticket;
        if (newSessionTicket != null) {
            jceOutputStream.writeString(newSessionTicket, 8);
        }
        String finished = this.finished;
        if (finished != null) {
            jceOutputStream.writeString(finished, 9);
        }
        Map<String, String> extra = this.extra;
        if (extra != null) {
            jceOutputStream.writeMap(extra, 10);
        }
    }

    public wns_response_handshake(int contentType, int handshakeType, int resCode, String random, int cipherSuite, key_share resKeyShare, Map<Integer, String> encryptTag, String certificateVerify, String newSessionTicket, String finished, Map<String, String> extra) {
        this.content_type = contentType;
        this.handshake_type = handshakeType;
        this.res_code = resCode;
        this.random = random;
        this.cipher_suite = cipherSuite;
        this.res_key_share = resKeyShare;
        this.encrypt_tag = encryptTag;
        this.certificate_verify = certificateVerify;
        this.new_session_ticket = newSessionTicket;
        this.finished = finished;
        this.extra = extra;
    }

    static {
        // Class initialization runs this block before any instance exists, so both map samples are
        // filled before the first readFrom call.
        Integer zeroKey = 0;
        cache_encrypt_tag.put(zeroKey, "");
        HashMap hashMap = new HashMap();
        cache_extra = hashMap;
        hashMap.put("", "");
    }
}
