/*
 * Holds the query parameters, headers and timeout of a request, filled through chainable add
 * methods and read by HttpUtils.getWithParams.
 */
package app.http;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {

    /**
     * The getters return these same map objects, so changes made after a get are seen by the
     * holder. A repeated key replaces the earlier value.
     */
    public Map<String, String> urlParams = new HashMap<>();
    public Map<String, String> headers = new HashMap<>();
    public int timeoutMillis = 15000;

    public RequestParams addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public RequestParams addUrlParam(String key, String value) {
        urlParams.put(key, value);
        return this;
    }

    public Map<String, String> getUrlParams() {
        return urlParams;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }
}
