/*
 * Holds everything one HTTP request needs: method, timeout, query and header maps, a string body,
 * content type and file name. Callers fill it through chained add calls and setters, then pass it
 * to the sending code. The static table maps a file extension to the MIME type that setContentType
 * stores.
 */
package com.tencent.cosupload.bean;

import java.util.HashMap;
import java.util.Map;

public class HttpParams {

    /**
     * 15 * 1000 = 15000; every new instance starts its timeout at this value.
     */
    public static final int DEFAULT_TIMEOUT = 15 * 1000;
    public static final String GET = "get";
    public static final String POST = "post";
    public static final String PUT = "put";
    public String method;
    public int timeout = DEFAULT_TIMEOUT;
    public Map<String, String> queryParams = new HashMap<>();
    public Map<String, String> customHeaderParams = new HashMap<>();
    /**
     * Starts as an empty string rather than null, so a request with no body still has content to
     * read.
     */
    public String content = "";
    public String contentType;

    /**
     * Keys are lowercase extensions without the dot, and HashMap lookups are case-sensitive, so
     * "PNG" does not match "png".
     */
    public static final Map<String, String> contentTypeMap = new HashMap<>();

    static {
        contentTypeMap.put("json", "application/json");
        contentTypeMap.put("zip", "application/zip");
        contentTypeMap.put("png", "application/x-png");
        contentTypeMap.put("mp4", "video/mpeg4");
        contentTypeMap.put("jpg", "application/x-jpg");
        contentTypeMap.put("jpeg", "image/jpeg");
        contentTypeMap.put("txt", "text/plain");
    }

    public String fileName;

    public HttpParams() {

    }

    public HttpParams(String method) {
        this.method = method;
    }

    /**
     * Returns this so calls can be chained; putting an existing key again replaces its earlier
     * value.
     */
    public HttpParams addHeaderParams(String key, String value) {
        customHeaderParams.put(key, value);
        return this;
    }

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    public Map<String, String> getCustomHeaderParams() {
        return customHeaderParams;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMethod() {
        return method;
    }

    public HttpParams addQueryParams(String key, String value) {
        queryParams.put(key, value);
        return this;
    }

    public Map<String, String> getQueryParams() {
        return queryParams;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Takes an extension, not a MIME type: "png" becomes "application/x-png", while an unknown or
     * null key such as "gif" falls back to "application/json".
     */
    public void setContentType(String contentType) {
        this.contentType = contentTypeMap.get(contentType);
        if (this.contentType == null) {
            this.contentType = "application/json";
        }
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
