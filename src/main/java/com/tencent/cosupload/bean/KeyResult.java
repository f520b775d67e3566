/*
 * Payload of the key server's reply: temporary credentials plus the root path that uploaded file
 * names are built under.
 */
package com.tencent.cosupload.bean;

import com.google.gson.annotations.SerializedName;

public class KeyResult {
    @SerializedName("tmpSecret")
    public TempSecret tmpSecret;
    @SerializedName("cosRootPath")
    public String cosRootPath;

    public String getCosRootPath() {
        return cosRootPath;
    }

    public TempSecret getTempSecret() {
        return tmpSecret;
    }
}
