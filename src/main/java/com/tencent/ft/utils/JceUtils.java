/*
 * Turns a struct into bytes and back with one call each, so callers only check for null.
 */
package com.tencent.ft.utils;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;

/**
 * Encodes and decodes the SDK's JCE structs in UTF-8. Failures are logged and give null.
 */
public class JceUtils {

    public static byte[] toBytes(JceStruct struct) {
        if (struct == null) {
            return null;
        }
        try {
            JceOutputStream out = new JceOutputStream();
            // Both directions set UTF-8 before any field is read or written, so strings round-trip
            // between toBytes and fromBytes.
            out.setEncoding("UTF-8");
            struct.writeTo(out);
            return out.toByteArray();
        } catch (Exception e) {
            LogUtils.error("[JceUtils] encode " + struct.getClass().getSimpleName() + " failed", e);
            return null;
        }
    }

    public static <T extends JceStruct> T fromBytes(byte[] data, Class<T> clazz) {
        // Empty input gives null without building a struct, the same as a failed decode.
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            // The struct class needs a no-argument constructor; without one this throws and the
            // method gives null.
            T struct = clazz.getDeclaredConstructor().newInstance();
            JceInputStream in = new JceInputStream(data);
            in.setEncoding("UTF-8");
            struct.readFrom(in);
            return struct;
        } catch (Exception e) {
            LogUtils.error("[JceUtils] decode " + clazz.getSimpleName() + " failed", e);
            return null;
        }
    }
}
