// Stand-in for the ThumbPlayer SDK's player option: a key with a boolean or long value.
package com.tencent.thumbplayer.api;

public class TPOptionalParam {
    public int key;
    public long value;

    public TPOptionalParam buildBoolean(int key, boolean value) {
        this.key = key;
        this.value = value ? 1 : 0;
        return this;
    }

    public TPOptionalParam buildLong(int key, long value) {
        this.key = key;
        this.value = value;
        return this;
    }
}
