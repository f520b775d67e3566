/*
 * Blocking GET and POST helpers built on HttpURLConnection. Each appends the query parameters from
 * HttpParams, applies its timeouts and custom headers, reads the response body into a string and
 * passes the status code and text to handleHttpCallback. That method calls onSuccess only for
 * status 200 and onFail otherwise, on the main thread for a MainThreadCallback and on the calling
 * thread for other callbacks. appendParams and parseParam build URL-encoded query strings and are
 * also used outside this class.
 */
package com.tencent.cosupload.util;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.cosupload.bean.HttpParams;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtil {

    public static final String TAG = "HttpUtils";

    /**
     * Reported when no status code was read, or when memory ran out.
     */
    public static final int CODE_DEFAULT = -1;
    public static final int CODE_RESULT_OK = 200;
    public static final String CHARSET = "utf-8";


    /**
     * POST: the query goes in the URL and params.getContent() is sent as a UTF-8 body.
     */
    public static void sendPostRequest(String url, HttpParams params, Callback callback) {
        LogUtil.d("HttpUtil, contentType = ", params.getContentType());
        InputStream is = null;
        DataOutputStream os = null;

        HttpURLConnection connection = null;

        int responseCode = CODE_DEFAULT;
        String responseContent = null;

        try {
            //get url + get params
            String urlWithAppended = HttpUtil.appendParams(url, params.getQueryParams());
            connection = (HttpURLConnection) (new URL(urlWithAppended).openConnection());
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", params.getContentType());
            connection.setRequestProperty("Accept", "application/json");
            connection.setConnectTimeout(params.getTimeout());
            connection.setReadTimeout(params.getTimeout());

            //header params
            Map<String, String> headerParamsMap = params.getCustomHeaderParams();
            for (Map.Entry<String, String> entry : headerParamsMap.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }

            // Headers and timeouts must be set before this call, because they cannot be changed
            // once connected.
            connection.connect();

            //put post body
            String bodyStr = params.getContent();
            Log.i(TAG, "doPost, bodyStr: " + bodyStr);
            byte[] paramBytes = bodyStr.getBytes(CHARSET);
            os = new DataOutputStream(connection.getOutputStream());
            os.write(paramBytes);
            os.flush();
            os.close();

            //读取响应结果
            responseCode = connection.getResponseCode();
            is = connection.getInputStream();

            // If getInputStream throws for an error status, the catch keeps the status code
            // already read and reports the exception message as the content.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, CHARSET));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                // POST keeps line breaks as CRLF, while GET joins lines with no separator.
                builder.append("\r\n");
            }
            reader.close();
            responseContent = builder.toString();

        } catch (Exception e) {
            e.printStackTrace();
            responseContent = e.getMessage();
        } catch (OutOfMemoryError o) {
            // 内存溢出时按默认错误码回调
            responseCode = CODE_DEFAULT;
            // The status code is reset to CODE_DEFAULT, so the callback gets onFail even after a
            // 200.
            responseContent = o.getMessage();
        } finally {
            FileUtils.closeQuietly(os);
            FileUtils.closeQuietly(is);
            if (connection != null) {
                connection.disconnect();
            }
        }
        // 处理回调
        handleHttpCallback(callback, responseCode, responseContent);
    }


    public static String appendParams(String url, Map<String, String> paramMap) throws UnsupportedEncodingException {
        String paramStr = HttpUtil.parseParam(paramMap);
        if (!url.contains("?")) {
            url += "?";
        } else if (!url.endsWith("&") && !TextUtils.isEmpty(paramStr)) {
            url += "&";
        }
        return url + paramStr;
    }


    /**
     * Joins the URL-encoded pairs with "&" in map iteration order. Returns "" for a null map.
     */
    public static String parseParam(Map<String, String> paramMap) throws UnsupportedEncodingException {
        if (paramMap == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        boolean isFirst = true;
        for (String key : paramMap.keySet()) {
            // Keys with null values are left out, and no separator is written for them.
            if (paramMap.get(key) == null) {
                continue;
            }

            if (isFirst) {
                isFirst = false;
            } else {
                builder.append("&");
            }
            builder.append(URLEncoder.encode(key, CHARSET));
            builder.append("=");
            builder.append(URLEncoder.encode(paramMap.get(key), CHARSET));
        }
        return builder.toString();
    }


    /**
     * @param url      完整的请求URL
     * @param params   参数
     * @param callback 回调接口
     */
    public static void sendGetRequest(String url, HttpParams params, Callback callback) {
        HttpURLConnection connection = null;
        InputStream is = null;

        int responseCode = CODE_DEFAULT;
        String responseContent = null;

        try {
            // get query
            if (params != null) {
                // A null params means no query, timeouts or custom headers.
                url = appendParams(url, params.getQueryParams());
            }
            Log.i(TAG, "get, appendedUrl: " + url);

            //使用HttpUrlConnection打开连接
            URL urlObj = new URL(url);
            connection = (HttpURLConnection) urlObj.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            if (params != null) {
                connection.setConnectTimeout(params.getTimeout());
                connection.setReadTimeout(params.getTimeout());

                // header
                Map<String, String> headerParamsMap = params.getCustomHeaderParams();
                for (Map.Entry<String, String> entry : headerParamsMap.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            connection.connect();
            responseCode = connection.getResponseCode();
            is = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, CHARSET));
            String line;
            StringBuilder stringBuilder = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            reader.close();

            responseContent = stringBuilder.toString();

        } catch (Exception e) {
            e.printStackTrace();
            responseContent = e.getMessage();
        } catch (OutOfMemoryError o) {
            // 内存溢出时按默认错误码回调
            responseCode = CODE_DEFAULT;
            responseContent = o.getMessage();
        } finally {
            FileUtils.closeQuietly(is);
            if (connection != null) {
                connection.disconnect();
            }
        }

        //开始处理回调
        handleHttpCallback(callback, responseCode, responseContent);
    }

    /**
     * Each request method ends here exactly once. A null callback discards the result.
     */
    public static void handleHttpCallback(final Callback callback, final int code, final String content) {
        if (callback == null) {
            return;
        }
        // The Runnable captures the final code and content, so the values are fixed before it runs
        // later on the main thread.
        if (callback instanceof MainThreadCallback) {
            ThreadManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    //如果是UI线程回调，先把responseCode和responseContent捕获进来 网络线程中
                    //然后在主线程回调
                    if (code == CODE_RESULT_OK) {
                        callback.onSuccess(content);
                    } else {
                        callback.onFail(code, content);
                    }
                }
            });
        } else {
            //网络线程回调
            if (code == CODE_RESULT_OK) {
                // Runs on the thread that made the request.
                callback.onSuccess(content);
            } else {
                callback.onFail(code, content);
            }
        }
    }

    public interface Callback {
        void onSuccess(String content);

        void onFail(int rspCode, String rspMsg);
    }

    /**
     * Marker interface: implementing it routes the result to the main thread and adds no methods.
     */
    public interface MainThreadCallback extends Callback {

    }

}
