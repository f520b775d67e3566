/*
 * Jce struct that describes application data: a content type, a size, a cipher level, an encrypt
 * tag and a string-to-string extra map at tags 0 to 4. Reading passes true as the required flag
 * only for tag 0. Writing always emits the three ints and skips the string and the map when they
 * are null.
 */
package com.tencent.weldaria.jce.WNS_NEW_SECURITY;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;

import java.util.HashMap;
import java.util.Map;

public final class wns_application_data extends JceStruct {
    /**
     * Static sample map shared by every instance and handed to the reader for tag 4. The static
     * block puts one String-to-String entry in it, and that entry is the only type information a
     * HashMap carries at run time.
     */
    public static Map<String, String> cache_extra;
    public int content_type = 0;
    public int data_size = 0;
    public int cipher_level = 0;
    public String encrypt_tag = "";
    public Map<String, String> extra = null;

    public wns_application_data() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.content_type = jceInputStream.read(this.content_type, 0, true);
        this.data_size = jceInputStream.read(this.data_size, 1, false);
        this.cipher_level = jceInputStream.read(this.cipher_level, 2, false);
        this.encrypt_tag = jceInputStream.read(3, false);
        this.extra = (Map) jceInputStream.read((Object) cache_extra, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.writeInt(this.content_type, 0);
        jceOutputStream.writeInt(this.data_size, 1);
        jceOutputStream.writeInt(this.cipher_level, 2);
        String encryptTag = this.encrypt_tag;
        if (encryptTag != null) {
            jceOutputStream.writeString(encryptTag, 3);
        }
        Map<String, String> extra = this.extra;
        if (extra != null) {
            jceOutputStream.writeMap(extra, 4);
        }
    }

    public wns_application_data(int contentType, int dataSize, int cipherLevel, String encryptTag, Map<String, String> extra) {
        this.content_type = contentType;
        this.data_size = dataSize;
        this.cipher_level = cipherLevel;
        this.encrypt_tag = encryptTag;
        this.extra = extra;
    }

    static {
        HashMap hashMap = new HashMap();
        cache_extra = hashMap;
        hashMap.put("", "");
    }
}
