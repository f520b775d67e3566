/*
 * Sends a multipart/form-data POST on the shared primary pool. upload opens a chunked connection
 * with a fixed boundary, then writes all text fields, each file with throttled progress reports,
 * and the closing boundary. It then reads the response body and passes the outcome to
 * UploadCallback2 on the pool thread. encodeTextParams, openUploadConnection and writeFileParts
 * only delegate to the builders further down.
 */
package app.http;

import android.os.Bundle;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import logging.facade.Logger2;
import app.util2.IoUtils;

public class UploadUtil {

    public static String getLineBreak() {
        return "\r\n";
    }

    /**
     * Builds one file part's header: the boundary line, a Content-Disposition naming field do_type
     * and the file's bare name, and an octet-stream type. The final empty line lets the file bytes
     * follow directly, so key "file" with a.jpg yields name="file"; filename="a.jpg".
     */
    public static String buildFilePartHeader(String do_type, File file) {
        StringBuilder builder = new StringBuilder();
        builder.setLength(0);
        builder.append("--").append("--------httppostFiles20200808").append("\r\n")
                .append("Content-Disposition: form-data; name=\"")
                .append(do_type)
                .append("\"; filename=\"")
                .append(file.getName())
                .append("\"")
                .append("\r\n")
                .append("Content-Type: application/octet-stream; charset=utf-8\r\n")
                .append(getLineBreak());
        return builder.toString();
    }

    public static String encodeTextParams(Map<String, String> textParams) {
        return buildTextParams(textParams);
    }

    public static HttpURLConnection openUploadConnection(String url, Map<String, String> headerMap) throws IOException {
        return createConnection(url, headerMap);
    }

    /**
     * Returns at once and does the work on the primary pool, so every callback fires on that
     * worker thread. The closing marker, "--" plus the boundary plus "--", is left out only when
     * there are neither form fields nor files.
     */
    public static void upload(final String url, final UploadParams uploadParams,
                              final UploadCallback2 callback) {
        Logger2.logInfo("UploadUtil", "upload, url= "+url+" , params= "+uploadParams.toString());
        ThreadPoolManager.getInstance().executeOnPrimary(new Runnable() {
            @Override
            public void run() {
                Map<String, String> headerParams = uploadParams.getCustomHeaderParams();
                Map<String, String> formParams = uploadParams.getFormParams();
                Map<String, File> fileParams = uploadParams.getFormFileParams();
                Bundle queryParams = uploadParams.getQueryParams();

                OutputStream outputStream = null;
                BufferedReader reader = null;
                HttpURLConnection connection = null;
                // 编码文本参数
                String textParams = encodeTextParams(uploadParams.getFormParams());
                // 有表单或文件参数时才写入结束分隔符
                String end = formParams.isEmpty() && fileParams.isEmpty() ? "" : "----------httppostFiles20200808--\r\n";
                try {
                    // The base URL and the query Bundle go to HttpUtils.buildUrl, and its result
                    // becomes the request address.
                    String vaildUrlStr = HttpUtils.buildUrl(url,queryParams,null);
                    connection = openUploadConnection(vaildUrlStr, headerParams);
                    outputStream = connection.getOutputStream();

                    StringBuilder stringBuilder = new StringBuilder();
                    // Text parts are written first, so every form field precedes every file. Each
                    // part ends in a CRLF that serves as the line break before the next boundary.
                    outputStream.write(textParams.getBytes());
                    // 写入文件的参数
                    boolean success = writeFileParts(fileParams, outputStream, callback);
                    // On false, streamFileParts has already called onError(-1, ...), so the
                    // response is skipped and no second callback follows.
                    if (success) {
                        outputStream.write(end.getBytes());
                        outputStream.flush();

                        int respCode = connection.getResponseCode();

                        stringBuilder.setLength(0);
                        // For status 400 and above the body is read from the error stream, so
                        // those responses arrive as onError(respCode, body).
                        InputStream in = respCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
                        String line;
                        // getErrorStream can return null when there is no body; the reported text
                        // is then empty.
                        if (in != null) {
                            reader = new BufferedReader(new InputStreamReader(in));
                            // readLine strips line breaks and the lines are joined directly, so a
                            // body of "a\nb" arrives as "ab".
                            while ((line = reader.readLine()) != null) {
                                stringBuilder.append(line);
                            }
                        }

                        if (callback != null) {
                            // Only exactly 200 counts as success; 201 or 302, for example, reach
                            // onError with the body from the input stream.
                            if (respCode == 200) {
                                callback.onFinish(stringBuilder.toString());
                            } else {
                                callback.onError(respCode, stringBuilder.toString());
                            }
                        }
                    }
                } catch (Exception e) {
                    // Failures from URL building, connecting or writing arrive as code -1, and the
                    // message can be null. An exception thrown by onFinish or onError inside the
                    // try also lands here.
                    if (callback != null) {
                        callback.onError(-1, e.getMessage());
                    }
                } finally {
                    IoUtils.closeQuietly(outputStream);
                    IoUtils.closeQuietly(reader);
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    public static boolean writeFileParts(Map<String, File> fileParams, OutputStream outputStream,
                                          UploadCallback2 callback) {
        return streamFileParts(fileParams, outputStream, callback);
    }

    /**
     * Encodes each field as a part: boundary line, Content-Disposition with the key, text/plain
     * and 8bit headers, an empty line, the value and a CRLF. A null map gives "", and an empty map
     * gives only the leading CRLF. Part order follows the map's iteration order.
     */
    public static String buildTextParams(Map<String, String> paramsMap) {
        StringBuilder builder = new StringBuilder();
        if (paramsMap != null) {
            builder.append(getLineBreak());
            for (Map.Entry<String, String> p : paramsMap.entrySet()) {
                builder.append("--");
                builder.append("--------httppostFiles20200808");
                builder.append(getLineBreak());

                builder.append("Content-Disposition: form-data; name=\"");
                builder.append(p.getKey());
                builder.append("\"");
                builder.append(getLineBreak());

                builder.append("Content-Type: text/plain; charset=utf-8\r\n");

                builder.append("Content-Transfer-Encoding: 8bit\r\n");

                builder.append(getLineBreak());

                builder.append(p.getValue());
                builder.append(getLineBreak());
            }
        }
        return builder.toString();
    }


    /**
     * The boundary in Content-Type must match the one the part builders write. Custom headers are
     * applied after the defaults, so a custom Content-Type would replace this one and its
     * boundary.
     */
    public static HttpURLConnection createConnection(String url, Map<String, String> headerParams) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Charset", "utf-8");
        connection.setRequestProperty("connection", "keep-alive");
        connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=--------httppostFiles20200808");

        if (headerParams != null) {
            for (Map.Entry<String, String> p : headerParams.entrySet()) {
                connection.setRequestProperty(p.getKey(), p.getValue());
            }
        }

        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setUseCaches(false);
        // The body is sent in 51200-byte chunks as it is written, so no Content-Length is needed
        // and the whole body is never held in memory.
        connection.setChunkedStreamingMode(51200);
        return connection;
    }

    /**
     * Returns false only after reporting onError(-1, ...) itself; upload relies on this to avoid a
     * second callback.
     */
    public static boolean streamFileParts(Map<String, File> fileParams, OutputStream outputStream,
                                           UploadCallback2 callback) {
        // Progress is measured against the combined size of all files. When that sum is 0, no file
        // part is written at all, not even a header.
        long length = totalFileLength(fileParams);
        // No file parts to stream
        if (length <= 0) {
            return true;
        }

        FileInputStream inputStream = null;
        try {
            long total = 0;

            for (Map.Entry<String, File> p : fileParams.entrySet()) {
                File file = p.getValue();
                // A missing file counts 0 in the sum but fails here, which ends the whole upload
                // through the catch.
                inputStream = new FileInputStream(file);
                String partHeader = buildFilePartHeader(p.getKey(), file);
                outputStream.write(partHeader.getBytes());

                byte[] temp = new byte[8192];
                int len = -1;
                // Reset for each file, so the first chunk of every file is reported. Progress is
                // cumulative: with files of 10000 and 6384 bytes, the first 8192-byte chunk gives
                // 8192/16384 = 0.5.
                long lastUploadTime = 0;
                while ((len = inputStream.read(temp)) != -1) {
                    total += len;
                    outputStream.write(temp, 0, len);

                    if (callback != null) {
                        // 进度回调间隔至少 200ms，最后一块除外
                        if (SystemClock.uptimeMillis() - lastUploadTime > 200) {
                            lastUploadTime = SystemClock.uptimeMillis();
                            float progress = 1.0f * total / length;
                            callback.onProgress(total, progress);
                        } else if (total == length) {
                            float progress =1;
                            callback.onProgress(total, progress);
                        }
                    }
                }
                // Each file is closed before the next one opens. The finally repeats the close,
                // which matters only for a stream an exception interrupted.
                IoUtils.closeQuietly(inputStream);
                // This CRLF ends the file bytes and precedes the next boundary or the closing
                // marker.
                outputStream.write(getLineBreak().getBytes());
            }
            return true;
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
            return false;
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
    }

    /**
     * File.length() returns 0 for a file that does not exist, so such files add nothing here.
     */
    public static long totalFileLength(Map<String, File> fileParams) {
        long length = 0;
        for (Map.Entry<String, File> p : fileParams.entrySet()) {
            length += p.getValue().length();
        }
        return length;
    }

    public interface UploadCallback2 {
        void onFinish(String data);

        void onError(int code, String message);

        void onProgress(long total, float progress);
    }
}
