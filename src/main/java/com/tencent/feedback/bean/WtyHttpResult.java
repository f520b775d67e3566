/*
 * Generic response envelope whose fields Gson fills from either the capitalized or the lower-case
 * JSON key, such as Data or data.
 */
package com.tencent.feedback.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WtyHttpResult<T> implements Serializable {

    @SerializedName(value = "Data", alternate = "data")
    public T data;

    /**
     * errCode stays 0 when neither ErrCode nor errcode is present, since Gson leaves the int at
     * its default.
     */
    @SerializedName(value = "ErrCode", alternate = "errcode")
    public int errCode;

    @SerializedName(value = "Msg", alternate = "msg")
    public String msg;

    @SerializedName(value = "Status", alternate = "status")
    public String status;

    public T getData() {
        return data;
    }

    public int getErrCode() {
        return errCode;
    }
}
