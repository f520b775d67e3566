/*
 * Builds a q-sign style Authorization header and stores it in the request's HttpParams. signature
 * drives the flow. It forms the key time from the temporary secret and derives a signing key with
 * HMAC. It flattens the custom headers and the query parameters into sorted lowercase lists, then
 * joins method, path, parameters and headers into one string. That string is hashed with SHA-1
 * into the string to sign, which is then HMACed with the signing key.
 */
package com.tencent.cosupload.util;

import android.util.Log;

import com.tencent.cosupload.bean.HttpParams;
import com.tencent.cosupload.bean.TempSecret;

import androidx.core.util.Pair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SignatureUtil {
    public final static String TAG = "SignatureUtil";

    public static String getHttpParamStr(String method, String url, String paramStr, String headerStr) {
        StringBuilder builder = new StringBuilder();
        builder.append(method).append("\n")
                .append(url.substring(url.indexOf("/", 10))).append("\n")
                .append(paramStr).append("\n")
                .append(headerStr).append("\n");
        String str = builder.toString();
        Log.d(TAG, "httpParamStr = " + str);
        return str;
    }

    public static Pair<String, String> getSortedParamKeyList(Map<String, String> params) {
        // An empty map yields two empty strings. Returning early also keeps the trailing-separator
        // removal below from running on an empty builder.
        if (params.size() == 0) {
            return new Pair<>("", "");
        }
        Iterator<String> iterator = params.keySet().iterator();
        ArrayList<String> paramList = new ArrayList<>();
        HashMap<String, String> paramKeyMap = new HashMap<>();
        while (iterator.hasNext()) {
            String oriParamKey = iterator.next();
            // Keys are lowercased for both output strings, and the map remembers the original key
            // for the value lookup. Two keys that differ only in case both appear, but they share
            // whichever original key was seen last.
            String paramKey = oriParamKey.toLowerCase();
            paramList.add(paramKey);
            paramKeyMap.put(paramKey, oriParamKey);
        }
        Collections.sort(paramList);

        StringBuilder keyBuilder = new StringBuilder();
        StringBuilder paramBuilder = new StringBuilder();
        for (String param : paramList) {
            keyBuilder.append(param).append(";");
            String key = paramKeyMap.get(param);
            // Values are appended URL-encoded (UTF-8, spaces as %20).
            paramBuilder.append(param).append("=").append(encodeValue(params.get(key))).append("&");
        }
        // Drops the final ';' and '&', so keys Content-Type and Host give "content-type;host".
        String keyStr = keyBuilder.deleteCharAt(keyBuilder.length() - 1).toString();
        String paramStr = paramBuilder.deleteCharAt(paramBuilder.length() - 1).toString();
        Log.d(TAG, "keyStr = " + keyStr);
        Log.d(TAG, "paramStr = " + paramStr);
        return new Pair<>(keyStr, paramStr);
    }

    private static String encodeValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            // URLEncoder form-encodes, so these replaces switch to percent style: "a b*~" becomes
            // "a+b*%7E" and then "a%20b%2A~".
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20")
                    .replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public static String getStringToSign(String keyTime, String httpParamStr) {
        StringBuilder builder = new StringBuilder();
        builder.append("sha1").append("\n")
                .append(keyTime).append("\n")
                .append(Sha1Utils.encode(httpParamStr)).append("\n");
        return builder.toString();
    }

    public static void signature(String url, HttpParams httpParams, TempSecret tempSecret) {
        // The same start;expired pair is used for both q-sign-time and q-key-time in the header
        // built below.
        String keyTime = tempSecret.getStartTime() + ";" + tempSecret.getExpiredTime();
        Log.d(TAG, "url = " + url);
        Log.d(TAG, "keyTime = " + keyTime);
        Log.d(TAG, "secId = " + tempSecret.getId());

        String signKey = EncryptUtil.getHMacSHA(keyTime, tempSecret.getKey());

        Pair<String, String> httpHeaderList = getSortedParamKeyList(httpParams.getCustomHeaderParams());
        Log.d(TAG, "headerList = " + httpHeaderList.first);
        Log.d(TAG, "httpHeaders = " + httpHeaderList.second);

        Pair<String, String> urlParamList = getSortedParamKeyList(httpParams.getQueryParams());
        String httpParamStr = getHttpParamStr(httpParams.getMethod(), url,
                urlParamList.second, httpHeaderList.second);
        Log.d(TAG, "httpString = " + httpParamStr);
        String str2Sign = getStringToSign(keyTime, httpParamStr);
        Log.d(TAG, "stringToSign = " + str2Sign);
        String signature = EncryptUtil.getHMacSHA(str2Sign, signKey);
        Log.d(TAG, "signature = " + signature);

        StringBuilder builder = new StringBuilder();
        builder.append("q-sign-algorithm=").append("sha1").append("&q-ak=").append(tempSecret.getId())
                .append("&q-sign-time=").append(keyTime).append("&q-key-time=").append(keyTime)
                .append("&q-header-list=").append(httpHeaderList.first)
                .append("&q-url-param-list=").append(urlParamList.first)
                .append("&q-signature=").append(signature);
        String result = builder.toString();
        Log.d(TAG, "result = " + result);
        httpParams.addHeaderParams("Authorization", result);
    }
}
