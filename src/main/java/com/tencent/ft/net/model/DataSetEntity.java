/*
 * Encodes and decodes a feature's data set under JCE tags 0 to 4. writeTo always writes the two
 * ints but skips null strings and a null map. readFrom reads every tag as optional; an absent int
 * tag keeps the value already in the field.
 */
package com.tencent.ft.net.model;

import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;

/**
 * The data set a feature carries: its id and version, a type tag, a string value and key-value
 * data.
 */
public final class DataSetEntity extends JceStruct {

    /**
     * A decoding prototype, not data. Its single empty entry gives the reader the key and value
     * types to build for tag 4. It is static and shared by every instance.
     */
    public static Map<String, String> cache_data = new HashMap<>();

    static {
        cache_data.put("", "");
    }

    public int datasetId = 0;
    public int versionId = 0;
    public String type = "";
    public String value = "";
    public Map<String, String> data = null;

    public int getDatasetId() {
        return datasetId;
    }

    public int getVersionId() {
        return versionId;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public Map<String, String> getData() {
        return data;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.writeInt(datasetId, 0);
        os.writeInt(versionId, 1);
        if (type != null) {
            os.writeString(type, 2);
        }
        if (value != null) {
            os.writeString(value, 3);
        }
        if (data != null) {
            os.writeMap(data, 4);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void readFrom(JceInputStream is) {
        datasetId = is.read(datasetId, 0, false);
        versionId = is.read(versionId, 1, false);
        type = is.read(2, false);
        value = is.read(3, false);
        // The cast is unchecked; the element types come from the cache_data prototype.
        data = (Map<String, String>) is.read(cache_data, 4, false);
    }
}
