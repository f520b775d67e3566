package com.tencent.cosupload.callback;

/**
 * Upload progress of one file: the remote path is reported first, then success or failure.
 */
public interface UploadCallback {
    void onGenerateUrl(String url);

    void onSuccess(String url);

    void onFail(String reason);
}
