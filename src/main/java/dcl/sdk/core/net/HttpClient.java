/*
 * Sends a JSON object as a signed POST to the start-up report path. The URL comes from the
 * configured DCL host, the body is set before the request is signed over method, URL and params,
 * and the request then goes to the logger's post with the caller's callback.
 */
package dcl.sdk.core.net;

import com.tencent.dcl.library.common.utils.HttpPostParams;

import org.json.JSONObject;

import app.feedback.config.HttpRequestLogger;
import app.feedback.config.RequestSigner;
import app.feedback.config.UrlConfig;
import app.http.HttpUtils;

/**
 * Posts the DCL runtime's start-up report to the DCL server.
 */
public class HttpClient {
    public void post(JSONObject json, HttpUtils.Callback2 callback) {
        String url = UrlConfig.getInstance().dclUrl("/v1/startup/report");
        HttpPostParams params = new HttpPostParams(HttpPostParams.ContentType.JSON);
        params.setBody(json.toString());
        RequestSigner.signRequest("POST", url, params);
        HttpRequestLogger.sendPost(url, params, callback);
    }
}
