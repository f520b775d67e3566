package com.tencent.feedback.bean;

/**
 * One field of the feedback form config: whether it shows and its title.
 */
public class FeedbackItem {

    public boolean enable;
    public String title;

    public FeedbackItem(boolean enable, String title) {
        this.enable = enable;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
