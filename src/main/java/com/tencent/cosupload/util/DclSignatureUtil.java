/*
 * Signs GET and POST requests by adding X-Signature, X-Nonce, X-Timestamp and X-Secretid headers
 * to HttpParams. The text to sign joins the method, the URL without its scheme, the sorted query
 * parameters, a random nonce, the secret id and a timestamp in seconds. That text is then signed
 * with HMAC-SHA256 using APP_KEY, Base64-encoded and URL-encoded.
 */
package com.tencent.cosupload.util;

import android.util.Base64;

import com.tencent.cosupload.bean.HttpParams;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DclSignatureUtil {

    public static final String TAG = "DclSignatureUtil";
    public static final String GET = "GET";
    public static final String POST = "POST";
    private static final String SECRET_ID = "YOUR_SECRET_ID";
    private static final String APP_KEY = "YOUR_SECRET_KEY";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Example: method GET, url "host/p" and query {a=1} give
     * "GEThost/p?a=1&nonce=N&secretid=S&timestamp=T". Nothing separates the method from the url.
     */
    public static String buildOriginSign(String method, String url, HttpParams params, String nonce, String timeStamp) {
        return new StringBuffer()
                .append(method)
                .append(url)
                .append("?")
                .append(map2String(params.getQueryParams()))
                .append("nonce=").append(nonce)
                .append("&secretid=").append(SECRET_ID)
                .append("&timestamp=").append(timeStamp)
                .toString();
    }

    public static String getNonce() {
        // Decimal string between 0 and 999,999,999.
        return String.valueOf(RANDOM.nextInt(1000000000));
    }

    public static String getSignature(String originSign) {
        try {
            // The bytes of the hex HMAC string, not the raw digest, are Base64-encoded on one
            // line. URL-encoding then turns '+', '/' and '=' into %2B, %2F and %3D. Returns "" if
            // this fails.
            return EncryptUtil.urlEncode(Base64.encodeToString(EncryptUtil.getHMacSHA256(originSign, APP_KEY).getBytes(), Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getTimeStamp() {
        // Unix time in whole seconds.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }


    public static String map2String(Map<String, String> paramMap) {
        if (paramMap == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        Iterator<String> iterator = paramMap.keySet().iterator();
        List<String> paramsList = new ArrayList<>();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Each entry ends with "&", so buildOriginSign can append "nonce=" directly. Values
            // are not URL-encoded. Example: {b=2, a=1} gives "a=1&b=2&" after sorting.
            paramsList.add(key + "=" + paramMap.get(key) + "&");
        }
        // 排序
        Collections.sort(paramsList);
        for (String param : paramsList) {
            builder.append(param);
        }

        return builder.toString();
    }

    public static void signatureParams(String method, String baseUrl, HttpParams params) {
        // Other methods leave params unchanged.
        if (GET.equals(method) || POST.equals(method)) {
            String[] split = baseUrl.split("//");
            String url = split[1];

            String nonce = getNonce();
            String timeStamp = getTimeStamp();
            String originSign = buildOriginSign(method, url, params, nonce, timeStamp);
            String signature = getSignature(originSign);

            // The same nonce and timestamp that went into the signature are sent, so the receiver
            // can rebuild the signed text.
            params.addHeaderParams("X-Signature", signature);
            params.addHeaderParams("X-Nonce", nonce);
            params.addHeaderParams("X-Timestamp", timeStamp);
            params.addHeaderParams("X-Secretid", SECRET_ID);

        }
    }
}
