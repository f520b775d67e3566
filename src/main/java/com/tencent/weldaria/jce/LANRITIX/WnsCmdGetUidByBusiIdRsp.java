/*
 * Response message carrying ids, tokens with expiry times, a nested WnsCmdLoginRsp, a nested
 * UserInfo and an extra byte array in JCE tags 0, 1 and 3 to 10. Tag 2 is neither read nor
 * written. Static template objects tell the stream what to decode for the nested structs and the
 * byte array, and readFrom and writeTo visit the tags in the same ascending order.
 */
package com.tencent.weldaria.jce.LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;

public final class WnsCmdGetUidByBusiIdRsp extends JceStruct {
    public static byte[] cache_extra;
    /**
     * These templates are created when the class loads and are shared by all instances, and they
     * only give the stream the type to decode at tags 6 and 7.
     */
    public static WnsCmdLoginRsp cache_secret_key = new WnsCmdLoginRsp();
    public static UserInfo cache_stUserInfo = new UserInfo();
    public String accesstoken = "";
    public long accesstoken_expire = 0;
    public long expire_time = 0;
    public byte[] extra = null;
    /**
     * A fresh instance has isRegister -1, which readFrom keeps when tag 0 is absent.
     */
    public int isRegister = -1;
    public String openid = "";
    public String refreshtoken = "";
    public WnsCmdLoginRsp secret_key = null;
    public UserInfo stUserInfo = null;
    public String uid = "";

    public WnsCmdGetUidByBusiIdRsp() {
    }

    public WnsCmdGetUidByBusiIdRsp(int isRegister, String openid, String uid, String refreshtoken, long expire_time, WnsCmdLoginRsp secret_key, UserInfo stUserInfo, byte[] extra, String accesstoken, long accesstoken_expire) {
        this.isRegister = isRegister;
        this.openid = openid;
        this.uid = uid;
        this.refreshtoken = refreshtoken;
        this.expire_time = expire_time;
        this.secret_key = secret_key;
        this.stUserInfo = stUserInfo;
        this.extra = extra;
        this.accesstoken = accesstoken;
        this.accesstoken_expire = accesstoken_expire;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream inputStream) {
        this.isRegister = inputStream.read(this.isRegister, 0, false);
        this.openid = inputStream.read(1, false);
        // The read goes from tag 1 to tag 3, matching writeTo, which also writes nothing under tag
        // 2.
        this.uid = inputStream.read(3, false);
        this.refreshtoken = inputStream.read(4, false);
        this.expire_time = inputStream.read(this.expire_time, 5, false);
        // The read returns a general type, hence the cast to the field's struct type; the static
        // instance is only the template.
        this.secret_key = (WnsCmdLoginRsp) inputStream.read(cache_secret_key, 6, false);
        this.stUserInfo = (UserInfo) inputStream.read(cache_stUserInfo, 7, false);
        // cache_extra, filled in the static block, marks tag 8 as a byte array.
        this.extra = inputStream.read(cache_extra, 8, false);
        this.accesstoken = inputStream.read(9, false);
        this.accesstoken_expire = inputStream.read(this.accesstoken_expire, 10, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream outputStream) {
        // The int and both long fields are written on every call, while each reference field is
        // written only when non-null; for example, a response with stUserInfo null has no tag 7.
        outputStream.writeInt(this.isRegister, 0);
        if (this.openid != null) {
            outputStream.writeString(this.openid, 1);
        }
        if (this.uid != null) {
            outputStream.writeString(this.uid, 3);
        }
        if (this.refreshtoken != null) {
            outputStream.writeString(this.refreshtoken, 4);
        }
        outputStream.writeLong(this.expire_time, 5);
        if (this.secret_key != null) {
            outputStream.writeStruct(this.secret_key, 6);
        }
        if (this.stUserInfo != null) {
            outputStream.writeStruct(this.stUserInfo, 7);
        }
        if (this.extra != null) {
            outputStream.writeBytes(this.extra, 8);
        }
        if (this.accesstoken != null) {
            outputStream.writeString(this.accesstoken, 9);
        }
        outputStream.writeLong(this.accesstoken_expire, 10);
    }

    static {
        cache_extra = new byte[1];
        cache_extra[0] = 0;
    }
}
