/*
 * Each send method writes one debug log line with the verb, the URL and the parameters. It then
 * passes the same arguments, unchanged, to HttpUtils or UploadUtil, whose callback receives the
 * result.
 */
package app.feedback.config;

import android.util.Log;

import com.tencent.dcl.library.common.utils.HttpPostParams;

import app.http.GetRequestParams;
import app.http.HttpUtils;
import app.http.UploadParams;
import app.http.UploadUtil;

/**
 * Sends the feedback requests through HttpUtils/UploadUtil and logs each one.
 */
public class HttpRequestLogger {
    private static final String TAG = "FeedbackHttp";

    public static void sendGet(String url, GetRequestParams params, HttpUtils.Callback2 callback) {
        // params must not be null. The log line dereferences it before the request starts, so a
        // null throws here and HttpUtils is never reached.
        Log.d(TAG, "GET " + url + " " + params.getUrlParams());
        HttpUtils.getWithParams(url, params, callback);
    }

    public static void sendPost(String url, HttpPostParams params, HttpUtils.Callback2 callback) {
        Log.d(TAG, "POST " + url + " " + params.d());
        HttpUtils.postWithParams(url, params, callback);
    }

    public static void sendUpload(String url, UploadParams params, UploadUtil.UploadCallback2 callback) {
        Log.d(TAG, "UPLOAD " + url + " " + params);
        UploadUtil.upload(url, params, callback);
    }
}
