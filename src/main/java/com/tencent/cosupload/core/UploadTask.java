/*
 * Runs on a network thread. It fetches a temporary key, then in the key callback checks the file
 * and hands it to UploadRequest.get, which picks a single or multipart upload. Failures found
 * here, and the key fetch failure, are reported through the same UploadCallback's onFail.
 */
package com.tencent.cosupload.core;

import android.util.Log;

import com.tencent.cosupload.bean.KeyResult;
import com.tencent.cosupload.callback.Callback;
import com.tencent.cosupload.callback.UploadCallback;

import java.io.File;
import java.io.IOException;

public class UploadTask implements Runnable {

    public static final String TAG = "UploadTask";
    public String filePath;
    public UploadCallback callback;

    public UploadTask(String filePath, UploadCallback callback) {
        this.filePath = filePath;
        this.callback = callback;
    }

    private void getSecKey() {
        // The env passed here is the literal "aisee".
        KeyRequest.get().getUploadKey("aisee", new Callback<KeyResult>() {
            @Override
            public void onCall(KeyResult result) {
                // result is null when the key fetch failed; uploadWithSecKey turns that into an
                // onFail report.
                uploadWithSecKey(filePath, result);
            }
        });
    }

    @Override
    public void run() {
        getSecKey();
    }

    private void uploadWithSecKey(String path, KeyResult keyResult) {
        File file = new File(path);
        // This is checked before the key result, so a missing file is reported as such,
        // even when the key fetch failed.
        if (!file.exists()) {
            Log.e(TAG, "file not exit!!");
            callback.onFail("file not exist");
            return;
        }
        if (keyResult == null) {
            callback.onFail("get key fail");
            return;
        }
        try {
            UploadRequest.get(file, keyResult).upload(callback);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onFail(e.toString());
        }
    }
}
