/*
 * Holds a single cdnUrl string, returned unchanged by getCdnUrl.
 */
package com.tencent.feedback.bean;

public class ImageResult {

    public String cdnUrl;

    public String getCdnUrl() {
        return cdnUrl;
    }
}
