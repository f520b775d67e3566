/*
 * Runs HTTP GET and POST requests with HttpURLConnection on the primary executor of
 * ThreadPoolManager and reports each outcome through a Callback2. Every request first builds its
 * URL with buildUrl, which appends a query encoded from either a Bundle or a string map. It then
 * sets the timeout and caller headers, sends any body, and reads the response as UTF-8 text. The
 * status and text, or an exception message, go to dispatchResult, which calls onSuccess only for
 * status 200 and onFail otherwise. postWithParams picks either the JSON sender or the multipart
 * sender.
 */
package app.http;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.dcl.library.common.utils.HttpPostParams;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import logging.facade.Logger2;
import app.util2.IoUtils;

import org.json.JSONObject;

public class HttpUtils {
    /**
     * Charset used by URLEncoder for query keys and values.
     */
    private static final String INTENT_SEND_CONTENT_CHARSET = "utf-8";

    /**
     * Separates parts of the multipart body and must match the boundary declared in the
     * Content-Type header set in postMultipart.
     */
    private static final String MULTIPART_BOUNDARY = "--------httppostForm20200808";

    /**
     * Emits only String and String[] values as key=value pairs joined by '&' and skips other value
     * types; a null bundle yields "". Pair order follows bundle.keySet().
     */
    public static String bundleToQuery(Bundle bundle) throws UnsupportedEncodingException {
        if (bundle == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        final String charset = INTENT_SEND_CONTENT_CHARSET;
        // Set after the first emitted pair, so '&' appears only between pairs and never before the
        // first or after the last.
        boolean needAmpersand = false;
        Object obj = null;
        for (String key : bundle.keySet()) {
            obj = bundle.get(key);
            if (obj instanceof String || obj instanceof String[]) {
                if (!needAmpersand) {
                    needAmpersand = true;
                } else {
                    sb.append("&");
                }
                if (obj instanceof String[]) {
                    sb.append(URLEncoder.encode(key, charset));
                    sb.append("=");
                    String[] array = bundle.getStringArray(key);
                    if (array != null) {
                        for (int i = 0; i < array.length; i++) {
                            // Each element is encoded together with its leading comma, so the
                            // comma becomes %2C; for example {"a","b"} under key k gives k=a%2Cb.
                            String tmp = i == 0 ? array[i] : "," + array[i];
                            sb.append(URLEncoder.encode(tmp, charset));
                        }
                    }
                } else {
                    sb.append(URLEncoder.encode(key, charset));
                    sb.append("=");
                    String value = bundle.getString(key);
                    sb.append(URLEncoder.encode(value, charset));
                }
            }
        }
        return sb.toString();
    }

    public static String buildUrl(String url, Bundle params, Map<String, String> urlParams) throws UnsupportedEncodingException {
        String paramStr = "";
        if (params != null) {
            paramStr = bundleToQuery(params);
        } else {
            paramStr = mapToQuery(urlParams);
        }
        if (!url.contains("?")) {
            url = url + "?";
        } else if (!url.endsWith("&") && !TextUtils.isEmpty(paramStr)) {
            url = url + "&";
        }
        url = url + paramStr;
        return url;
    }

    /**
     * Joins pairs the same way as bundleToQuery, but for a string map; a null map yields "". Order
     * follows the map's key iteration.
     */
    public static String mapToQuery(Map<String, String> params) throws UnsupportedEncodingException {
        if (params == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String charSet = INTENT_SEND_CONTENT_CHARSET;
        boolean needAmpersand = false;
        for (String key : params.keySet()) {
            if (!needAmpersand) {
                needAmpersand = true;
            } else {
                sb.append("&");
            }
            sb.append(URLEncoder.encode(key, charSet));
            sb.append("=");
            String value = params.get(key);
            // Values must be non-null, because URLEncoder.encode throws on null and the whole
            // request then fails.
            sb.append(URLEncoder.encode(value, charSet));
        }
        return sb.toString();
    }

    /**
     * Every sender reports through here, which hands the arguments to dispatchResult unchanged.
     */
    public static void notifyResult(final Callback2 callback, final int resultCode, final String resultBody) {
        dispatchResult(callback, resultCode, resultBody);
    }

    /**
     * Queues the request and returns at once. timeOut, in milliseconds, is used for both the
     * connect and the read timeout. The callback runs on the pool thread unless it is an
     * AsyncCallback.
     */
    public static void doGet(final String baseUrl, final Bundle params, final Map<String, String> urlParams, final int timeOut, final Map<String, String> headers, final Callback2 callback) {
        ThreadPoolManager.getInstance().executeOnPrimary(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                // Stays -1 if the request fails before a status is read.
                int resultCode = -1;
                String resultContent = null;
                HttpURLConnection connection = null;
                URL url = null;
                try {
                    String appendedUrl = buildUrl(baseUrl, params, urlParams);
                    Logger2.logInfo("HttpUtils", "get, appendedUrl: " + appendedUrl);
                    url = new URL(appendedUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setDoInput(true);
                    connection.setConnectTimeout(timeOut);
                    connection.setReadTimeout(timeOut);
                    if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            connection.setRequestProperty(entry.getKey(), entry.getValue());
                        }
                    }
                    connection.connect();
                    resultCode = connection.getResponseCode();
                    is = connection.getInputStream();
                    // Lines are appended with no separator, so line breaks in the response body
                    // are lost.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
                    StringBuilder builder = new StringBuilder();
                    for (String line = null; (line = reader.readLine()) != null; ) {
                        builder.append(line);
                    }
                    reader.close();
                    resultContent = builder.toString();
                } catch (Exception e) {
                    // If the failure happens after the status was read, for example getInputStream
                    // throwing on an error status, resultCode keeps that status and the exception
                    // message becomes the result text.
                    e.printStackTrace();
                    resultContent = e.getMessage();
                } catch (OutOfMemoryError e) {
                    // Resets the code to -1, so the result is reported as a failure even after a
                    // 200 status.
                    resultCode = -1;
                    resultContent = e.getMessage();
                } finally {
                    // The stream and connection are released before the callback runs.
                    IoUtils.closeQuietly(is);
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                notifyResult(callback, resultCode, resultContent);
            }
        });
    }

    public static void getWithParams(String baseUrl, GetRequestParams params, Callback2 callback) {
        doGet(baseUrl, null, params.getUrlParams(), params.getTimeoutMillis(), params.getHeaders(), callback);
    }

    /**
     * Sends postBody as JSON with no extra headers, using the Bundle as query parameters.
     */
    @Deprecated
    public static void postWithBundle(String baseUrl, String postBody, final int timeOut, final Bundle params, Callback2 callback) {
        postJsonBody(baseUrl, postBody, timeOut, null, params, null, callback);
    }

    /**
     * Content-Type and Accept are set to application/json before the caller's headers, so an entry
     * with the same name in headers replaces them. Query parameters come from params or, when
     * params is null, from urlParams.
     */
    public static void postJsonBody(final String baseUrl, final String postBody, final int timeOut, final Map<String, String> headers, final Bundle params, final Map<String, String> urlParams, final Callback2 callback) {
        ThreadPoolManager.getInstance().executeOnPrimary(new Runnable() {
            public void run() {
                HttpURLConnection connection = null;
                URL url = null;
                DataOutputStream out = null;
                InputStream is = null;
                BufferedReader br = null;
                int resultCode = -1;
                String resultContent = null;
                try {
                    String appendedUrl = buildUrl(baseUrl, params, urlParams);
                    url = new URL(appendedUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setUseCaches(false);
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept", "application/json");
                    connection.setConnectTimeout(timeOut);
                    connection.setReadTimeout(timeOut);
                    if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            connection.setRequestProperty(entry.getKey(), entry.getValue());
                        }
                    }
                    connection.connect();
                    String bodyStr = postBody;
                    Logger2.logInfo("HttpUtils", "doPost, bodyStr: " + bodyStr);
                    // A null postBody throws here and is reported through the exception path with
                    // code -1.
                    byte[] entityBytes = bodyStr.getBytes("utf-8");
                    out = new DataOutputStream(connection.getOutputStream());
                    out.write(entityBytes);
                    out.flush();
                    out.close();
                    // Set to null after closing so the finally block does not close the stream a
                    // second time.
                    out = null;
                    resultCode = connection.getResponseCode();
                    is = connection.getInputStream();
                    br = new BufferedReader(new InputStreamReader(is, "utf-8"));
                    StringBuilder sb = new StringBuilder();
                    for (String line = null; (line = br.readLine()) != null; ) {
                        // Unlike doGet, every line keeps a trailing CRLF, so a body "a\nb" is
                        // returned as "a\r\nb\r\n".
                        sb.append(line + "\r\n");
                    }
                    br.close();
                    resultContent = sb.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    resultContent = e.getMessage();
                } catch (OutOfMemoryError e) {
                    // -1000 here marks an OutOfMemoryError, distinct from the -1 that exceptions
                    // thrown before a status keep.
                    resultCode = -1000;
                    resultContent = e.getMessage();
                } finally {
                    IoUtils.closeQuietly(out);
                    IoUtils.closeQuietly(is);
                    IoUtils.closeQuietly(br);
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                notifyResult(callback, resultCode, resultContent);
            }
        });
    }

    @Deprecated
    public static void postJsonObject(String baseUrl, JSONObject jsonObject, Callback2 callback) {
        // Posts the object's toString form with the 15-second default timeout and no query
        // parameters.
        postWithBundle(baseUrl, jsonObject.toString(), DEFAULT_TIME_OUT, null, callback);
    }

    /**
     * 15000 milliseconds, used by postJsonObject for both the connect and the read timeout.
     */
    private static final int DEFAULT_TIME_OUT = 15 * 1000;

    /**
     * Sends formParams as multipart/form-data text fields; the query and headers are handled as in
     * postJsonBody. Exceptions become the failure text without being printed.
     */
    public static void postMultipart(final String baseUrl, final Map<String, String> formParams, final Bundle params, final Map<String, String> urlParams, final int timeOut, final Map<String, String> headers, final Callback2 callback) {
        ThreadPoolManager.getInstance().executeOnPrimary(new Runnable() {
            @Override
            public void run() {
                String resultContent = null;

                HttpURLConnection connection = null;
                URL url = null;
                DataOutputStream out = null;
                InputStream is = null;
                BufferedReader br = null;
                int resultCode = -1;
                try {
                    String appendedUrl = buildUrl(baseUrl, params, urlParams);
                    url = new URL(appendedUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Charset", "utf-8");
                    connection.setRequestProperty("connection", "keep-alive");
                    connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + MULTIPART_BOUNDARY);
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setUseCaches(false);
                    connection.setConnectTimeout(timeOut);
                    connection.setReadTimeout(timeOut);
                    if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            connection.setRequestProperty(entry.getKey(), entry.getValue());
                        }
                    }
                    connection.connect();
                    out = new DataOutputStream(connection.getOutputStream());

                    StringBuilder builder = new StringBuilder();
                    // With null formParams the body is empty, but the request is still sent.
                    if (formParams != null) {
                        String newline = "\r\n";
                        String prefix = "--";
                        // For {k=v} the body is CRLF, then --boundary CRLF, the
                        // Content-Disposition line naming k, the two text/plain header lines, a
                        // blank line, v CRLF, and finally --boundary-- CRLF.
                        builder.append(newline);
                        for (Map.Entry<String, String> entry : formParams.entrySet()) {
                            builder.append(prefix);
                            builder.append(MULTIPART_BOUNDARY).append(newline);
                            builder.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append("\"").append(newline);
                            builder.append("Content-Type: text/plain; charset=utf-8\r\nContent-Transfer-Encoding: 8bit\r\n").append(newline);
                            builder.append(entry.getValue()).append(newline);
                        }
                        builder.append(prefix).append(MULTIPART_BOUNDARY).append(prefix).append(newline);
                    }
                    // getBytes() with no argument uses the platform default charset.
                    byte[] entityBytes = builder.toString().getBytes();
                    out.write(entityBytes);
                    out.flush();

                    // Reading the status completes the upload and waits for the server's reply;
                    // out stays open until the finally block.
                    resultCode = connection.getResponseCode();
                    is = connection.getInputStream();
                    br = new BufferedReader(new InputStreamReader(is, "utf-8"));
                    StringBuilder sb = new StringBuilder();
                    for (String line = null; (line = br.readLine()) != null; ) {
                        sb.append(line + "\r\n");
                    }
                    resultContent = sb.toString();
                } catch (Exception e) {
                    resultContent = e.getMessage();
                } finally {
                    IoUtils.closeQuietly(out);
                    IoUtils.closeQuietly(is);
                    IoUtils.closeQuietly(br);
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                notifyResult(callback, resultCode, resultContent);
            }
        });
    }

    /**
     * Dispatches on the value returned by e(): JSON goes to postJsonBody and FORM goes to
     * postMultipart, both with a null Bundle so buildUrl reads the map argument. For any other
     * value no request is made and the callback is never called.
     */
    public static void postWithParams(final String baseUrl, HttpPostParams httpPostParams, Callback2 callback) {
        if (httpPostParams.e() == HttpPostParams.ContentType.JSON) {
            HttpUtils.postJsonBody(baseUrl, httpPostParams.d(),
                    httpPostParams.c(), httpPostParams.a(), null, httpPostParams.b(), callback);
        } else if (httpPostParams.e() == HttpPostParams.ContentType.FORM) {
            HttpUtils.postMultipart(baseUrl, httpPostParams.f(), null,
                    httpPostParams.b(), httpPostParams.c(), httpPostParams.a(), callback);
        }
    }

    /**
     * onSuccess gets the body for status 200. onFail gets the status, or -1 or -1000, together
     * with the body or the exception message.
     */
    public interface Callback2 {
        void onSuccess(String result);

        void onFail(int errorCode, String desc);
    }

    /**
     * Callbacks implementing this marker are posted to the main thread with postToMain instead of
     * running on the pool thread.
     */
    public interface AsyncCallback extends Callback2 {

    }

    /**
     * A null callback discards the result. Only exactly 200 counts as success, so 201 or 204 go to
     * onFail.
     */
    public static void dispatchResult(final Callback2 callback, int resultCode, final String resultBody) {
        if (callback != null) {
            if (callback instanceof AsyncCallback) {
                // A final copy lets the posted Runnable capture the code.
                final int rc = resultCode;
                ThreadPoolManager.getInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (rc == 200) {
                            callback.onSuccess(resultBody);
                        } else {
                            callback.onFail(rc, resultBody);
                        }
                    }
                });
            } else if (resultCode == 200) {
                callback.onSuccess(resultBody);
            } else {
                callback.onFail(resultCode, resultBody);
            }
        }
    }
}
