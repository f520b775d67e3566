/*
 * Gathers what is sent when feedback is submitted: category level id, feedback type, message,
 * occurrence time, part id, a custom string, image URLs, video entries, typed attachments and
 * upload indexes. Values are filled through setters with no checks, and any list left unset stays
 * null. Only four fields have getters.
 */
package com.tencent.feedback.bean;

import java.io.Serializable;
import java.util.List;

public class FeedbackRequestBody implements Serializable {

    /**
     * Fixed so stored instances can still be read back while the field layout stays compatible.
     */
    public static final long serialVersionUID = 2616194498713663479L;

    public String custom;

    public String fbType;

    public List<String> img;

    public List<VideoFileUploadBean> videos;

    public List<Attachment> attachments;

    public String levelId;

    public String message;

    public String occurrenceTime;

    public List<Integer> uploadIndexes;

    public String partId;

    public String getFbType() {
        return fbType;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getMessage() {
        return message;
    }

    public String getOccurrenceTime() {
        return occurrenceTime;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public void setFbType(String fbType) {
        this.fbType = fbType;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOccurrenceTime(String occurrenceTime) {
        this.occurrenceTime = occurrenceTime;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public void setUploadIndexes(List<Integer> uploadIndexes) {
        this.uploadIndexes = uploadIndexes;
    }

    public void setVideos(List<VideoFileUploadBean> videos) {
        this.videos = videos;
    }
}
