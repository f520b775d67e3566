/*
 * uploadLogWithoutFeedback makes two requests in sequence. First, the file at the log path from
 * GlobalValues is uploaded through UploadManager. Only in onSuccess is a JSON body built from the
 * message, the returned file URL and the user id; that body is then signed and posted. A failed
 * upload ends the flow with an error log and sends no post. The post's own outcome is only logged,
 * and nothing is reported back to the caller.
 */
package app.feedback.config;

import android.util.Log;

import com.tencent.cosupload.callback.UploadCallback;
import com.tencent.cosupload.core.UploadManager;
import com.tencent.dcl.library.common.utils.HttpPostParams;
import com.tencent.feedback.base.GlobalValues;

import java.util.HashMap;
import java.util.Map;

import app.feedback.util.JsonUtil;
import app.http.HttpUtils;

/**
 * Uploads the app's log without a feedback: the file goes to COS, then its address and the
 * message go to the DCL server.
 */
public class LogUploader {
    private static final String TAG = "LogUploader";

    public static void uploadLogWithoutFeedback(final String message) {
        String logPath = GlobalValues.instance.logCallback.getLogPath();
        UploadManager.upload(logPath, new UploadCallback() {
            // The generated URL is ignored. Only the URL passed to onSuccess goes into the post.
            @Override
            public void onGenerateUrl(String url) {
            }

            @Override
            public void onSuccess(String url) {
                Map<String, String> content = new HashMap<>();
                content.put("message", message);
                content.put("url", url);
                content.put("userId", GlobalValues.instance.userId);
                HttpPostParams params = new HttpPostParams(HttpPostParams.ContentType.JSON);
                params.setBody(JsonUtil.getGson().toJson(content));
                String postUrl = UrlConfig.getInstance().dclUrl("/v1/debug/log");
                // Signing comes after the body and the URL are final and before the send, so it
                // acts on the request exactly as it goes out.
                RequestSigner.signRequest("POST", postUrl, params);
                HttpRequestLogger.sendPost(postUrl, params, new HttpUtils.Callback2() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d(TAG, "log posted " + result);
                    }

                    @Override
                    public void onFail(int errorCode, String desc) {
                        Log.e(TAG, "log post fail " + errorCode + " " + desc);
                    }
                });
            }

            @Override
            public void onFail(String reason) {
                Log.e(TAG, "log upload fail " + reason);
            }
        });
    }
}
