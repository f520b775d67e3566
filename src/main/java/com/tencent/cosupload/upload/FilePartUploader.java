/*
 * Sends a FilePart as the body of an HTTP PUT request and reports the server's answer through a
 * listener. connect must run before upload, because it sets the connection and networkOutputStream
 * fields that upload writes to and reads from. upload streams the part, reads the status code and
 * the response text, and calls onFinish for status 200 and onError otherwise. Header listeners are
 * also given the response headers. It then closes the streams and disconnects, so an instance
 * serves one request.
 */
package com.tencent.cosupload.upload;

import com.tencent.cosupload.bean.HttpParams;
import com.tencent.cosupload.util.HttpUtil;
import com.tencent.cosupload.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * 分块上传类
 */
public class FilePartUploader {

    public static final String TAG = "FilePartUploader";

    /**
     * Both fields are set by connect and released at the end of upload.
     */
    public OutputStream networkOutputStream;
    public HttpURLConnection connection;

    public static final String CHARSET = "utf-8";

    public static final int CODE_RESULT_OK = 200;

    public static final String CONTENT_DISPOSITION_FORMAT = "attachment;filename=\"%s\"";

    public interface UploadListener {
        void onProgress(long fileSize, float progress);

        void onError(int code, String errorMsg);

        void onFinish(String rspMsg);
    }

    public interface UploadHeaderListener extends UploadListener {
        void onObtainResponseHead(Map<String, List<String>> headers);
    }

    /**
     * Returns a new instance on each call, because each upload keeps its own connection state.
     */
    public static FilePartUploader get() {
        return new FilePartUploader();
    }

    /**
     * 使用HttpURLConnection打开PUT上传连接
     */
    private HttpURLConnection openUrlConnection(String requestUrl, HttpParams params) throws IOException {
        URL url = new URL(requestUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(params.getTimeout());
        conn.setRequestMethod("PUT");
        conn.setRequestProperty("Charset", CHARSET);
        conn.setRequestProperty("connection", "keep-alive");
        conn.setRequestProperty("Content-Type", params.getContentType());
        // Example: fileName "a.jpg" gives the header value attachment;filename="a.jpg".
        conn.setRequestProperty("Content-Disposition", String.format(CONTENT_DISPOSITION_FORMAT, params.getFileName()));

        //自定义header参数
        Map<String, String> headerParamsMap = params.getCustomHeaderParams();
        // Custom headers are applied after the defaults, so a custom key such as Content-Type
        // replaces the default value.
        if (headerParamsMap != null) {
            for (Map.Entry<String, String> entry : headerParamsMap.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }


        // setDoOutput(true) is required before getOutputStream can be used to write the request
        // body.
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        return conn;
    }

    /**
     * Appends the query parameters to api, opens the PUT connection and fetches its output stream.
     * Any failure is only printed, which leaves the fields null or only partly set.
     */
    public void connect(String api, HttpParams params) {
        Map<String, String> queryParams = params.getQueryParams();
        try {
            String url = HttpUtil.appendParams(api, queryParams);
            LogUtil.d(TAG, url);
            connection = openUrlConnection(url, params);
            // Getting the output stream starts the request, so all headers must already be set at
            // this point.
            networkOutputStream = connection.getOutputStream();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void upload(FilePart filePart, UploadListener listener) throws IOException {
        BufferedReader reader = null;
        try {
            filePart.read(networkOutputStream);
            networkOutputStream.flush();

            // Reading the status code completes the request after the whole body has been written
            // and flushed.
            int code = connection.getResponseCode();
            //接收返回数据
            StringBuilder response = new StringBuilder();
            // HttpURLConnection provides the body for status 400 and above through the error
            // stream, which may be null when there is no body.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in != null) {
                reader = new BufferedReader(new InputStreamReader(in));
                String rspLine;
                while ((rspLine = reader.readLine()) != null) {
                    response.append(rspLine);
                }
            }

            //返回上传结果和服务器返回信息
            if (listener != null) {
                // Only exactly 200 counts as success; any other status, including other 2xx codes,
                // goes to onError with the response text.
                if (code == CODE_RESULT_OK) {
                    listener.onFinish(response.toString());
                } else {
                    listener.onError(code, response.toString());
                }
            }

            // Header listeners get the headers after onFinish or onError has already been called.
            if (listener instanceof UploadHeaderListener) {
                Map<String, List<String>> headers = connection.getHeaderFields();
                ((UploadHeaderListener) listener).onObtainResponseHead(headers);
            }

            LogUtil.d("code = " + code + "  " + response.toString());
        } finally {
            // The reader, stream and connection are released even when an exception occurs earlier.
            if (reader != null) {
                reader.close();
            }
            networkOutputStream.close();
            connection.disconnect();
        }

    }
}
