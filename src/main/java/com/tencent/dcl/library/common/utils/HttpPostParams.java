package com.tencent.dcl.library.common.utils;

import java.util.HashMap;
import java.util.Map;

import app.http.RequestParams;

/**
 * A POST request's parameters: a JSON body or form fields, plus the headers, query and timeout
 * of RequestParams. HttpUtils.postWithParams reads them through a() to f().
 */
public class HttpPostParams extends RequestParams {

    public enum ContentType {
        JSON, FORM
    }

    public final ContentType contentType;
    public String body;
    public Map<String, String> formParams = new HashMap<>();

    public HttpPostParams(ContentType contentType) {
        this.contentType = contentType;
    }

    public HttpPostParams setBody(String body) {
        this.body = body;
        return this;
    }

    public HttpPostParams addFormParam(String key, String value) {
        formParams.put(key, value);
        return this;
    }

    /** Headers. */
    public Map<String, String> a() {
        return getHeaders();
    }

    /** Query parameters. */
    public Map<String, String> b() {
        return getUrlParams();
    }

    /** Timeout in milliseconds. */
    public int c() {
        return getTimeoutMillis();
    }

    /** JSON body. */
    public String d() {
        return body;
    }

    public ContentType e() {
        return contentType;
    }

    /** Form fields. */
    public Map<String, String> f() {
        return formParams;
    }
}
