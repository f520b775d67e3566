/*
 * Collects the parts of a multipart upload: header values, text form fields, file parts and URL
 * query values. UploadUtil.upload reads them through the getters. The constructor registers the
 * given file under the form field "file", and the add methods return the same object so calls can
 * be chained.
 */
package app.http;

import android.os.Bundle;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UploadParams {

    public Map<String, String> customHeaderParams;     // 自定义请求头参数
    public Map<String, String> formParams;             // 表单参数
    public Map<String, File> formFileParams;           // 表单文件参数
    public Bundle queryParams;                         // 查询参数

    public UploadParams(File file) {
        customHeaderParams = new HashMap<>();
        formParams = new HashMap<>();
        formFileParams = new HashMap<>();
        queryParams = new Bundle();
        // A later put with key "file" replaces this file. Repeated form keys also overwrite, and
        // so do repeated query keys in the Bundle.
        formFileParams.put("file", file);
    }

    public UploadParams addFormParam(String key, String value) {
        formParams.put(key, value);
        return this;
    }

    public Map<String, String> getCustomHeaderParams() { return customHeaderParams; }

    public UploadParams addQueryParam(String key, String value) {
        queryParams.putString(key, value);
        return this;
    }

    public Map<String, File> getFormFileParams() { return formFileParams; }

    public Map<String, String> getFormParams() { return formParams; }

    public Bundle getQueryParams() { return queryParams; }

    @Override
    public String toString() {
        return "UploadParams{" +
                "customHeaderParams=" + customHeaderParams +
                ", formParams=" + formParams +
                ", formFileParams=" + formFileParams +
                ", queryParams=" + queryParams +
                '}';
    }
}
