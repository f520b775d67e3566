/*
 * Carries a single string, feedbackField, exposed through one getter.
 */
package com.tencent.feedback.bean;

public class FeedbackConfigWrapper {

    public String feedbackField;

    public String getFeedbackField() {
        return feedbackField;
    }
}
