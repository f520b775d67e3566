/*
 * Holds a playUrl and videoId pair, each returned unchanged by its getter.
 */
package com.tencent.feedback.bean;

public class VideoResult {

    public String playUrl;

    public String videoId;

    public String getPlayUrl() {
        return playUrl;
    }

    public String getVideoId() {
        return videoId;
    }
}
