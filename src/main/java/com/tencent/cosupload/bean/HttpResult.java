/*
 * Generic reply envelope that Gson fills from the server's JSON through the SerializedName keys;
 * data carries the typed payload.
 */
package com.tencent.cosupload.bean;

import com.google.gson.annotations.SerializedName;

public class HttpResult<T> {
    @SerializedName("status")
    public String status;
    @SerializedName("errcode")
    public int errCode;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public T data;

    public T getData() {
        return data;
    }

    public int getErrCode() {
        return errCode;
    }
}
