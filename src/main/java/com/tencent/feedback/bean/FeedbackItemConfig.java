/*
 * Holds the list of form field definitions; getConfigs returns configList as stored, possibly
 * null.
 */
package com.tencent.feedback.bean;

import java.util.List;

public class FeedbackItemConfig {

    public List<FeedbackItemDetail> configList;

    public List<FeedbackItemDetail> getConfigs() {
        return configList;
    }
}
