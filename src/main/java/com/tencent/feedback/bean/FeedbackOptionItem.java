/*
 * Pairs a form field's enable flag and title with a map from option codes to display labels. The
 * map is stored as passed and may be null, and setEnable is the only mutator.
 */
package com.tencent.feedback.bean;

import java.util.Map;

public class FeedbackOptionItem {

    public boolean enable;
    public String title;
    public Map<String, String> options;

    public FeedbackOptionItem(boolean enable, String title, Map<String, String> option) {
        this.enable = enable;
        this.title = title;
        this.options = option;
    }

    public Map<String, String> getOption() {
        return options;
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
