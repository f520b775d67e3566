/*
 * Gson fills these fields from the key server's JSON by their serialized names, and the getters
 * only return them.
 */
package com.tencent.cosupload.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Temporary key from the key server, used to sign COS requests.
 */
public class TempSecret {
    /**
     * id, key and sessionToken together make up the temporary credential. Any of them stays null
     * when the JSON lacks it.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("key")
    public String key;
    @SerializedName("sessionToken")
    public String sessionToken;
    @SerializedName("startTime")
    public long startTime;
    @SerializedName("expiredTime")
    public long expiredTime;

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }
}
