/*
 * Holds a push-registration request of fifteen optional tagged fields, tags 0 to 14, and converts
 * it to and from JCE form. The fields are two byte arrays, two booleans, three shorts, an int and
 * seven strings. Unlike the sibling message classes, it sets its defaults in field initializers
 * and builds its two byte-array templates once in a static block, so readFrom needs no lazy
 * checks. writeTo skips null arrays and strings and always writes the booleans, shorts and the
 * int.
 */
package com.tencent.weldaria.jce.LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;

public final class WnsCmdPushRegisterReq extends JceStruct {
    public static byte[] cache_UID;
    public static byte[] cache_devicetoken;
    /**
     * dnd and onoff start true and onoff_flag starts at 1, so a default instance writes those
     * values rather than zero.
     */
    public boolean dnd = true;
    public short dnd_begin = 0;
    public short dnd_end = 0;
    public String huawei_token = "";
    public byte[] devicetoken = null;
    public boolean onoff = true;
    public String mi_regid = "";
    public String oppo_token = "";
    public String push_template = "";
    public short scene = 0;
    public String sUID = "";
    public String vivo_token = "";
    public byte[] UID = null;
    public String Wp8Uri = "";
    public int onoff_flag = 1;

    static {
        cache_UID = new byte[1];
        cache_UID[0] = 0;
        cache_devicetoken = new byte[1];
        cache_devicetoken[0] = 0;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // All fifteen reads are optional; each primitive falls back to its current value, so if
        // tag 3 is absent on a fresh instance, dnd stays true.
        this.UID = jceInputStream.read(cache_UID, 0, false);
        this.devicetoken = jceInputStream.read(cache_devicetoken, 1, false);
        this.onoff = jceInputStream.read(this.onoff, 2, false);
        this.dnd = jceInputStream.read(this.dnd, 3, false);
        this.dnd_begin = jceInputStream.read(this.dnd_begin, 4, false);
        this.dnd_end = jceInputStream.read(this.dnd_end, 5, false);
        this.sUID = jceInputStream.read(6, false);
        // Reads follow tag numbers, not field declaration order, which differs here; onoff_flag at
        // tag 7 sits between the strings at tags 6 and 8.
        this.onoff_flag = jceInputStream.read(this.onoff_flag, 7, false);
        this.Wp8Uri = jceInputStream.read(8, false);
        this.scene = jceInputStream.read(this.scene, 9, false);
        this.push_template = jceInputStream.read(10, false);
        this.mi_regid = jceInputStream.read(11, false);
        this.huawei_token = jceInputStream.read(12, false);
        this.oppo_token = jceInputStream.read(13, false);
        this.vivo_token = jceInputStream.read(14, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        byte[] uid = this.UID;
        if (uid != null) {
            jceOutputStream.writeBytes(uid, 0);
        }
        byte[] devicetoken = this.devicetoken;
        if (devicetoken != null) {
            jceOutputStream.writeBytes(devicetoken, 1);
        }
        // Booleans and shorts are always written; for example, a default instance writes onoff and
        // dnd as true, and dnd_begin, dnd_end and scene as 0.
        jceOutputStream.writeBoolean(this.onoff, 2);
        jceOutputStream.writeBoolean(this.dnd, 3);
        jceOutputStream.writeShort(this.dnd_begin, 4);
        jceOutputStream.writeShort(this.dnd_end, 5);
        String sUID = this.sUID;
        // Every string defaults to "", so it is written unless it is explicitly set to null.
        if (sUID != null) {
            jceOutputStream.writeString(sUID, 6);
        }
        jceOutputStream.writeInt(this.onoff_flag, 7);
        String wp8Uri = this.Wp8Uri;
        if (wp8Uri != null) {
            jceOutputStream.writeString(wp8Uri, 8);
        }
        jceOutputStream.writeShort(this.scene, 9);
        String push_template = this.push_template;
        if (push_template != null) {
            jceOutputStream.writeString(push_template, 10);
        }
        String mi_regid = this.mi_regid;
        if (mi_regid != null) {
            jceOutputStream.writeString(mi_regid, 11);
        }
        String huawei_token = this.huawei_token;
        if (huawei_token != null) {
            jceOutputStream.writeString(huawei_token, 12);
        }
        String oppo_token = this.oppo_token;
        if (oppo_token != null) {
            jceOutputStream.writeString(oppo_token, 13);
        }
        String vivo_token = this.vivo_token;
        if (vivo_token != null) {
            jceOutputStream.writeString(vivo_token, 14);
        }
    }

    /**
     * Relies entirely on the field initializers and the static block above.
     */
    public WnsCmdPushRegisterReq() {
    }

    /**
     * Parameters follow tag order 0 to 14, not declaration order; null strings or arrays passed
     * here drop their tags on write.
     */
    public WnsCmdPushRegisterReq(byte[] uid, byte[] devicetoken, boolean onoff, boolean dnd, short dnd_begin, short dnd_end, String sUID, int onoff_flag, String wp8Uri, short scene, String push_template, String mi_regid, String huawei_token, String oppo_token, String vivo_token) {
        this.UID = uid;
        this.devicetoken = devicetoken;
        this.onoff = onoff;
        this.dnd = dnd;
        this.dnd_begin = dnd_begin;
        this.dnd_end = dnd_end;
        this.sUID = sUID;
        this.onoff_flag = onoff_flag;
        this.Wp8Uri = wp8Uri;
        this.scene = scene;
        this.push_template = push_template;
        this.mi_regid = mi_regid;
        this.huawei_token = huawei_token;
        this.oppo_token = oppo_token;
        this.vivo_token = vivo_token;
    }
}
