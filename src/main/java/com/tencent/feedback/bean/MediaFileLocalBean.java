/*
 * Tracks one media file on the device along with its file id, uploaded CDN URL and media kind, all
 * set through plain setters.
 */
package com.tencent.feedback.bean;

public class MediaFileLocalBean {

    /**
     * These three constants name the media kinds. setMediaType does not check its argument against
     * them, so any string can be stored.
     */
    public static final String MEDIA_IMAGE = "image";

    public static final String MEDIA_SCREEN = "screen_record";

    public static final String MEDIA_VIDEO = "video";

    public String cdnUrl;
    public String fileId;
    public String localPath;
    public String mediaType;

    public String getCdnUrl() {
        return cdnUrl;
    }

    public String getFileId() {
        return fileId;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
}
