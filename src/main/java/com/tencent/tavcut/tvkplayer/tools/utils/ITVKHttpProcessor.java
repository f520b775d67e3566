/*
 * Declares an asynchronous HTTP contract. get and post take a URL, a header map and a connect
 * timeout in milliseconds, and report through a ResponseCallback instead of returning a value.
 * Success delivers an HttpResponse and failure an IOException. InvalidResponseCodeException
 * extends IOException, so a status code can travel through that same failure path.
 */
package com.tencent.tavcut.tvkplayer.tools.utils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface ITVKHttpProcessor {

    interface ResponseCallback {
        /**
         * 请求返回回调函数
         */
        void onSuccess(HttpResponse res);

        void onFailure(IOException e);
    }

    class HttpResponse {
        /**
         * Each header name maps to a list, so a repeated header keeps all its values.
         */
        public final Map<String, List<String>> headers;
        public final byte[] body;

        public HttpResponse(Map<String, List<String>> headers, byte[] body) {
            this.headers = headers;
            this.body = body;
        }
    }

    /**
     * 发送GET请求
     */
    void get(String url, Map<String, String> headers,
             int connectTimeoutMs, ResponseCallback responseCallback);

    /**
     * 发送POST请求
     */
    void post(String url, Map<String, String> headers, byte[] data,
              int connectTimeoutMs, ResponseCallback responseCallback);

    final class InvalidResponseCodeException extends IOException {

        public final int responseCode;

        public final String responseMessage;

        public InvalidResponseCodeException(int responseCode, String responseMessage) {
            // The exception message carries only the code; responseMessage is kept in its own
            // field.
            super("Response code: " + responseCode);
            this.responseCode = responseCode;
            this.responseMessage = responseMessage;
        }

    }
}
