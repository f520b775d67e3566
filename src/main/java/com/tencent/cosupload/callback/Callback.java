package com.tencent.cosupload.callback;

/**
 * One-shot result callback of the upload module.
 */
public interface Callback<T> {
    void onCall(T result);
}
