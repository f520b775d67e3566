/*
 * Holds one feature as JCE data: id, name, result string, time-limit rule, AB flag and optional
 * data set, under tags 0 to 6. writeTo always writes the id, timeLimitType and isAbtFirst, and
 * skips a null name, result, timeLimits or dataset. readFrom reads each tag as optional, with
 * static prototypes giving the map types and the nested struct class.
 */
package com.tencent.ft.net.model;

import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;

/**
 * One feature as the server sends it and the SDK stores it. timeLimits maps the start of each
 * allowed time range to its end (server time, ms); timeLimitType 0 means no limit.
 */
public final class FeatureResult extends JceStruct {

    /**
     * Prototypes only. The 0 to 0 entry tells the decoder that tag 4 is a Long-to-Long map, and
     * cache_dataset tells it which struct to build for tag 6. Both are shared by every instance.
     */
    public static Map<Long, Long> cache_timeLimits = new HashMap<>();
    public static DataSetEntity cache_dataset = new DataSetEntity();

    static {
        cache_timeLimits.put(0L, 0L);
    }

    public int id = 0;
    public String name = "";
    public String result = "";
    public int timeLimitType = 0;
    public Map<Long, Long> timeLimits = null;
    public boolean isAbtFirst = false;
    public DataSetEntity dataset = null;

    public FeatureResult() {
    }

    /**
     * The other fields keep their defaults: timeLimitType 0 (no limit), no timeLimits, no dataset.
     */
    public FeatureResult(int id, String name, String result) {
        this.id = id;
        this.name = name;
        this.result = result;
    }

    public Map<Long, Long> getTimeLimits() {
        return timeLimits;
    }

    public boolean getIsAbtFirst() {
        return isAbtFirst;
    }

    public DataSetEntity getDataset() {
        return dataset;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.writeInt(id, 0);
        if (name != null) {
            os.writeString(name, 1);
        }
        if (result != null) {
            os.writeString(result, 2);
        }
        // Written even when 0, so the receiver always sees the limit type.
        os.writeInt(timeLimitType, 3);
        if (timeLimits != null) {
            os.writeMap(timeLimits, 4);
        }
        os.writeBoolean(isAbtFirst, 5);
        if (dataset != null) {
            os.writeStruct(dataset, 6);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void readFrom(JceInputStream is) {
        id = is.read(id, 0, false);
        name = is.read(1, false);
        result = is.read(2, false);
        timeLimitType = is.read(timeLimitType, 3, false);
        timeLimits = (Map<Long, Long>) is.read(cache_timeLimits, 4, false);
        isAbtFirst = is.read(isAbtFirst, 5, false);
        dataset = (DataSetEntity) is.read(cache_dataset, 6, false);
    }
}
