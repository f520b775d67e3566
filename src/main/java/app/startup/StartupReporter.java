/*
 * Posts a startup JSON report, retries once on failure through an anonymous RetryCallback, and
 * passes a success on to the caller's callback.
 */
package app.startup;

import app.http.HttpUtils;

import org.json.JSONObject;

public class StartupReporter {

    public static void reportStartup(JSONObject json, final HttpUtils.Callback2 callback) {
        report("https://gateway.startup-report.example/v1/log/startup/report", json, callback);
    }

    public static void report(final String url, final JSONObject json, final HttpUtils.Callback2 callback) {
        HttpUtils.postJsonObject(url, json, new RetryCallback() {
            @Override
            public void onFail(int code, String msg) {
                // A failure of the first attempt is not forwarded to the caller's callback; it
                // only triggers a retry.
                super.onFail(code, msg);
            }

            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void retry() {
                // RetryCallback.onFail has already incremented retryCount, so with the defaults
                // the first retry sees 2 >= 2 and sends with the caller's callback, which then
                // receives the final success or failure; a null callback discards it.
                if (retryCount >= maxRetries) {
                    HttpUtils.postJsonObject(url, json, callback);
                } else {
                    HttpUtils.postJsonObject(url, json, this);
                }
            }
        });
    }

}
