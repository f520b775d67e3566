/*
 * Asks the DCL endpoint /v1/app/pubkey for the given app id with a signed GET, then copies "appId"
 * and "publicKey" from the answer's "data" object into the shared GlobalValues instance. The URL
 * parameter is added before signing because the signature covers the sorted query, and signing
 * adds its headers to the same params object that is then sent.
 */
package app.feedback.config;

import android.util.Log;

import com.tencent.feedback.base.GlobalValues;

import org.json.JSONObject;

import app.http.GetRequestParams;
import app.http.HttpUtils;

/**
 * Fetches the app's feedback id and public key from the DCL server into GlobalValues.
 */
public class PubKeyFetcher {
    private static final String TAG = "PubKeyFetcher";

    public void requestPubKey(String dclAppId) {
        String url = UrlConfig.getInstance().dclUrl("/v1/app/pubkey");
        GetRequestParams params = new GetRequestParams();
        // String.valueOf turns a null id into the text "null" rather than throwing.
        params.addUrlParam("appid", String.valueOf(dclAppId));
        RequestSigner.signRequest("GET", url, params);
        HttpRequestLogger.sendGet(url, params, new HttpUtils.Callback2() {
            @Override
            public void onSuccess(String result) {
                try {
                    // getJSONObject throws when "data" is missing or is not an object, so such an
                    // answer lands in the catch and neither field changes.
                    JSONObject data = new JSONObject(result).getJSONObject("data");
                    // optString falls back to the current value, so a key absent from the answer
                    // leaves that field as it was.
                    GlobalValues.instance.appId = data.optString("appId", GlobalValues.instance.appId);
                    GlobalValues.instance.publicKey = data.optString("publicKey", GlobalValues.instance.publicKey);
                } catch (Exception e) {
                    Log.e(TAG, "bad pubkey answer " + result);
                }
            }

            @Override
            public void onFail(int errorCode, String desc) {
                // A failure is only logged; GlobalValues keeps whatever appId and publicKey it
                // already had.
                Log.e(TAG, "pubkey fail " + errorCode + " " + desc);
            }
        });
    }
}
