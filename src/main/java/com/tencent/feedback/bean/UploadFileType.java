package com.tencent.feedback.bean;

/**
 * Kinds of files attached to a feedback; val is the type name sent with the attachment.
 */
public enum UploadFileType {
    LOG("log"),
    TAB("tab"),
    TOGGLE("toggle"),
    REPLAY_VIDEO("replay_video");

    public final String val;

    UploadFileType(String val) {
        this.val = val;
    }
}
