/*
 * Generic response envelope with a numeric code, a message, a boolean result flag and a typed data
 * payload.
 */
package com.tencent.feedback.bean;

import java.io.Serializable;

public class HttpResult<T> implements Serializable {

    public int code;
    public String msg;
    public boolean result;
    public T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Formats all four fields for logging. data is printed through its own toString, and a
        // null data or msg prints as null.
        return "HttpResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                ", data=" + data +
                '}';
    }
}
