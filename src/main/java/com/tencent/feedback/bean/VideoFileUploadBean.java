/*
 * Holds a video's url and videoId, the entry type of FeedbackRequestBody.videos. Both are set
 * through setters; only url has a getter, and toString prints both.
 */
package com.tencent.feedback.bean;

public class VideoFileUploadBean {

    public String url;

    public String videoId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public String toString() {
        return "VideFileUploadBean{" +
                ", url='" + url + '\'' +
                ", videoId='" + videoId + '\'' +
                '}';
    }
}
