/*
 * Request message with an int type, a string code and an optional byte array extra, under JCE tags
 * 0, 1 and 2. readFrom reads them in that tag order and creates a one-byte static template the
 * first time it has to decode extra. writeTo always writes type and writes the other two only when
 * they are non-null. The accessors, display, displaySimple and equals use the same three public
 * fields.
 */
package com.tencent.weldaria.jce.LANRITIX;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceDisplayer;
import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;
import app.jce.codec.JceUtil;

public final class WnsCmdGetUidByBusiIdReq extends JceStruct implements Cloneable {
    /**
     * Static template shared by all instances, used to decode tag 2 as a byte array.
     */
    public static byte[] cache_extra;
    /**
     * code starts empty and extra starts null, so a fresh instance writes tags 0 and 1 but not tag
     * 2.
     */
    public String code = "";
    public byte[] extra = null;
    public int type = 0;

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public byte[] getExtra() {
        return this.extra;
    }

    public void setExtra(byte[] extra) {
        this.extra = extra;
    }

    public WnsCmdGetUidByBusiIdReq() {
    }

    public WnsCmdGetUidByBusiIdReq(int type, String code, byte[] extra) {
        this.type = type;
        this.code = code;
        this.extra = extra;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream inputStream) {
        // All three tags are optional; for type the current value is the default, so a missing tag
        // 0 leaves it unchanged.
        this.type = inputStream.read(this.type, 0, false);
        this.code = inputStream.read(1, false);
        // Built lazily on the first decode and reused by every later readFrom.
        if (cache_extra == null) {
            cache_extra = new byte[1];
            cache_extra[0] = 0;
        }
        this.extra = inputStream.read(cache_extra, 2, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream outputStream) {
        outputStream.writeInt(this.type, 0);
        if (this.code != null) {
            outputStream.writeString(this.code, 1);
        }
        // Skipping a null extra means a reader sees no tag 2 at all.
        if (this.extra != null) {
            outputStream.writeBytes(this.extra, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.append(this.type, "type");
        _ds.append(this.code, "code");
        _ds.append(this.extra, "extra");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.append(this.type, true);
        _ds.append(this.code, true);
        _ds.append(this.extra, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        WnsCmdGetUidByBusiIdReq other = (WnsCmdGetUidByBusiIdReq) o;
        // Equality requires type, code and extra all to match through JceUtil.isEqual.
        if (!JceUtil.isEqual(this.type, other.type) || !JceUtil.isEqual(this.code, other.code) || !JceUtil.isEqual(this.extra, other.extra)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow: the clone and the original share the same extra array.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "LANRITIX.WnsCmdGetUidByBusiIdReq";
    }

    public String fullClassName() {
        return "com.tencent.wns.jce.LANRITIX.WnsCmdGetUidByBusiIdReq";
    }
}
