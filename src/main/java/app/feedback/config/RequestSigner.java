package app.feedback.config;

import android.util.Base64;

import com.tencent.cosupload.util.EncryptUtil;
import com.tencent.feedback.base.GlobalValues;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.http.RequestParams;

/**
 * Signs a feedback request: an HMAC-SHA256 with the app's secret key over the method, the address
 * without scheme, the sorted query, a nonce and a timestamp, sent in X- headers with them.
 */
public class RequestSigner {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void signRequest(String method, String url, RequestParams params) {
        String nonce = String.valueOf(RANDOM.nextInt(1000000000));
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String appId = GlobalValues.instance.dclAppId;
        String origin = method + url.substring(url.indexOf("//") + 2) + "?"
                + sortedQuery(params.getUrlParams())
                + "nonce=" + nonce + "&appid=" + appId + "&timestamp=" + timestamp;
        String key = GlobalValues.instance.secKey;
        // Without a secret key (none configured) the request goes unsigned.
        if (key != null && !key.isEmpty()) {
            String signature = Base64.encodeToString(EncryptUtil.getHMacSHA256(origin, key).getBytes(),
                    Base64.NO_WRAP);
            params.addHeader("X-Signature", signature);
        }
        params.addHeader("X-Nonce", nonce);
        params.addHeader("X-Timestamp", timestamp);
        params.addHeader("X-Appid", appId == null ? "" : appId);
    }

    private static String sortedQuery(Map<String, String> query) {
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            pairs.add(entry.getKey() + "=" + entry.getValue() + "&");
        }
        Collections.sort(pairs);
        StringBuilder builder = new StringBuilder();
        for (String pair : pairs) {
            builder.append(pair);
        }
        return builder.toString();
    }
}
