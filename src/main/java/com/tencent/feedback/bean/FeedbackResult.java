/*
 * Holds a single id string; getId returns it unchanged, null if never set.
 */
package com.tencent.feedback.bean;

public class FeedbackResult {

    public String id;

    public String getId() {
        return id;
    }
}
