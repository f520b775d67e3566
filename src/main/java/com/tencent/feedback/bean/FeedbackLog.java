/*
 * Builds the payload that ties uploaded client files and log files to one feedback id. The app ids
 * are copied from the shared GlobalValues instance when the object is constructed.
 */
package com.tencent.feedback.bean;

import com.tencent.feedback.base.GlobalValues;

import java.util.ArrayList;
import java.util.List;

public class FeedbackLog {

    public String appID;

    public String aiseeAppid;

    public String aiseePid;

    public List<String> clientLogFile;

    public List<String> clientFile;

    public String feedbackID;

    public String extra;

    /**
     * GlobalValues.instance must already be set, since both app ids are read from it here.
     * aiseePid is always the string "1" and extra starts empty.
     */
    public FeedbackLog(String feedbackId) {
        this.appID = GlobalValues.instance.dclAppId;
        this.aiseeAppid = GlobalValues.instance.appId;
        this.aiseePid = String.valueOf(1);
        this.clientLogFile = new ArrayList<>();
        this.clientFile = new ArrayList<>();
        this.extra = "";
        this.feedbackID = feedbackId;
    }

    /**
     * Appends to the list made in the constructor; a null argument is ignored rather than
     * replacing that list.
     */
    public void addClientFile(List<String> clientFile) {
        if (clientFile != null) {
            this.clientFile.addAll(clientFile);
        }
    }

    public void addClientLogFile(List<String> clientLogFile) {
        if (clientLogFile != null) {
            this.clientLogFile.addAll(clientLogFile);
        }
    }

}
