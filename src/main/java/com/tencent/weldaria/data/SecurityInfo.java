/*
 * Holds one PSK record: the key bytes, an encryption tag, a ticket, an IV, an extra byte array, an
 * id, a create and expire time pair, and a flag for using the system crypto library. Every field
 * is public, and the getters and setters hand over array references as they are, so callers share
 * the same byte arrays the object holds. toString is the only logic: it reports each byte array by
 * its length, or "N" when it is null, and never prints the bytes themselves.
 */
package com.tencent.weldaria.data;

/**
 * 安全数据
 *
 */
public final class SecurityInfo {
    public long id;
    public byte[] pskKey; //psk的Key
    public byte[] encryptTag; //加密tag
    public byte[] ticket; //Psk包的票据
    public long createTime; //创建时间
    public long expireTime; //过期时间
    public boolean useSysEncrypt; //是否使用系统加密库
    public byte[] pskIv;
    public byte[] pskAdd;

    public byte[] getEncryptTag() {
        return encryptTag;
    }

    public void setEncryptTag(byte[] encryptTag) {
        this.encryptTag = encryptTag;
    }

    public byte[] getTicket() {
        return ticket;
    }

    public void setTicket(byte[] ticket) {
        this.ticket = ticket;
    }

    public byte[] getPskKey() {
        return pskKey;
    }

    public void setPskKey(byte[] pskKey) {
        this.pskKey = pskKey;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public byte[] getPskIv() {
        return pskIv;
    }

    public void setPskIv(byte[] pskIv) {
        this.pskIv = pskIv;
    }

    public byte[] getPskAdd() {
        return pskAdd;
    }

    public void setPskAdd(byte[] pskAdd) {
        this.pskAdd = pskAdd;
    }

    public boolean isUseSysEncrypt() {
        return useSysEncrypt;
    }

    public void setUseSysEncrypt(boolean useSysEncrypt) {
        this.useSysEncrypt = useSysEncrypt;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SecurityInfo{");
        sb.append("id=").append(id);
        // A 16-byte key prints as "pskKey=16" and a null key as "pskKey=N", which keeps null apart
        // from an empty array ("pskKey=0").
        sb.append(", pskKey=").append(pskKey == null ? "N" : pskKey.length);
        sb.append(", encryptTag=").append(encryptTag == null ? "N" : encryptTag.length);
        sb.append(", ticket=").append(ticket == null ? "N" : ticket.length);
        sb.append(", pskIv=").append(pskIv == null ? "N" : pskIv.length);
        sb.append(", pskAdd=").append(pskAdd == null ? "N" : pskAdd.length);
        sb.append(", createTime=").append(createTime);
        sb.append(", expireTime=").append(expireTime);
        sb.append(", useSysEncrypt=").append(useSysEncrypt);
        sb.append('}');
        return sb.toString();
    }
}
