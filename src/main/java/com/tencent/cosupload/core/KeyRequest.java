/*
 * Fetches temporary upload credentials. It formats the key-server address with env, signs a GET,
 * and sends it. The reply JSON is decoded into HttpResult<KeyResult>. The caller's callback gets
 * the KeyResult, or null when the request fails or the reply carries an error.
 */
package com.tencent.cosupload.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.cosupload.bean.HttpParams;
import com.tencent.cosupload.bean.HttpResult;
import com.tencent.cosupload.bean.KeyResult;
import com.tencent.cosupload.callback.Callback;
import com.tencent.cosupload.util.DclSignatureUtil;
import com.tencent.cosupload.util.HttpUtil;
import com.tencent.cosupload.util.LogUtil;

import java.lang.reflect.Type;

/**
 * 封装和dcl server的交互代码
 */
public class KeyRequest {

    public static final String TAG = "KeyRequest";

    /**
     * Each call returns a fresh instance; no state is kept between requests.
     */
    public static KeyRequest get() {
        return new KeyRequest();
    }

    public void getUploadKey(String env, final Callback<KeyResult> callback) {
        // env fills the template's single %s placeholder.
        String url = String.format(GlobalValues.instance.keyUrlTemplate(), env);
        HttpParams params = new HttpParams(HttpParams.GET);
        // Signing runs on the same params object after it is created and before it is sent.
        DclSignatureUtil.signatureParams("GET", url, params);
        LogUtil.d(TAG, "startTime = " + System.currentTimeMillis());
        HttpUtil.sendGetRequest(url, params, new HttpUtil.Callback() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                LogUtil.e(TAG, errorCode + "  " + errorMsg);
                // Null tells the caller the key fetch failed; UploadTask turns that into a "get
                // key fail" report.
                callback.onCall(null);
            }

            @Override
            public void onSuccess(String result) {
                handleHttpResult(result, callback);
            }
        });
    }

    public void handleHttpResult(String result, Callback<KeyResult> callback) {
        LogUtil.d(TAG, "getKeyTime = " + System.currentTimeMillis());
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a KeyResult
        // for data instead of a generic map.
        Type type = new TypeToken<HttpResult<KeyResult>>() {
        }.getType();
        HttpResult<KeyResult> httpResult = new Gson().fromJson(result, type);
        // For any other result the callback is called with null.
        if (httpResult.getErrCode() == 0 && httpResult.getData() != null) {
            KeyResult data = httpResult.getData();
            LogUtil.d(TAG, data.toString());
            callback.onCall(data);
        } else {
            LogUtil.e(TAG, "errCode = " + httpResult.getErrCode());
            callback.onCall(null);
        }
    }
}
