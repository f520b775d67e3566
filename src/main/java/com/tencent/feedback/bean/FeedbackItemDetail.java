/*
 * Describes one configurable form field that Gson reads through SerializedName keys. It holds the
 * field's id, title, type, default value and text, layout sizes, order, level, option map, custom
 * and required flags, and an upload id. It is Serializable, and every getter returns the raw
 * field, so keys absent from the JSON leave nulls, zeros or false.
 */
package com.tencent.feedback.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class FeedbackItemDetail implements Serializable {

    @SerializedName("custom")
    public boolean custom;

    @SerializedName("default_value")
    public String defaultValue;

    @SerializedName("field_name")
    public String fieldName;

    /**
     * headText is filled from the JSON key default_text, not from a key named after the field.
     */
    @SerializedName("default_text")
    public String headText;

    @SerializedName("height")
    public int height;

    /**
     * The JSON key here is the upper-case ID.
     */
    @SerializedName("ID")
    public String id;

    @SerializedName("level")
    public int level;

    @SerializedName("margin")
    public int margin;

    @SerializedName("options")
    public Map<String, String> options;

    @SerializedName("order")
    public int order;

    @SerializedName("required")
    public boolean required;

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public String type;

    @SerializedName("upload_id")
    public String uploadId;

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public Map<String, String> getOptions() {
        return options;
    }

    public int getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUploadId() {
        return uploadId;
    }

    public boolean isCustom() {
        return custom;
    }

    public boolean isRequired() {
        return required;
    }
}
