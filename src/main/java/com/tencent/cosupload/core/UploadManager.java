/*
 * Public entry point. init copies the config into GlobalValues, and upload queues an UploadTask on
 * a network thread after checking that init ran.
 */
package com.tencent.cosupload.core;

import android.util.Log;

import com.tencent.cosupload.bean.CosUploadConfig;
import com.tencent.cosupload.callback.UploadCallback;
import com.tencent.cosupload.util.ThreadManager;

/**
 * 该模块用于调用覆盖sdk上传,传入上传的地址
 */
public class UploadManager {

    public static final String TAG = "UploadManager";

    /**
     * Only the first call takes effect; GlobalValues ignores later configs once isInit is set.
     */
    public static void init(CosUploadConfig params) {
        GlobalValues.instance.init(params);
    }

    /**
     * 上传日志文件
     *
     * @param path     日志地址
     * @param callback 回调
     */
    public static void upload(String path, UploadCallback callback) {
        // Without init the call only logs and returns, so the callback is never invoked.
        if (!GlobalValues.instance.isInit) {
            Log.e(TAG, "not init");
            return;
        }
        Runnable task = new UploadTask(path, callback);
        ThreadManager.getInstance().executeNetworkTask(task);
    }
}
