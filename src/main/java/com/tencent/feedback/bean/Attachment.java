/*
 * Groups uploaded file URLs under one type string, taken from the UploadFileType's val at
 * construction; urls starts empty and addAttachment appends in call order, duplicates included.
 */
package com.tencent.feedback.bean;

import java.util.ArrayList;
import java.util.List;

public class Attachment {

    public List<String> urls = new ArrayList<>();

    public String type;

    public Attachment(UploadFileType uploadFileType) {
        this.type = uploadFileType.val;
    }

    public void addAttachment(String url) {
        this.urls.add(url);
    }

    public String getType() {
        return type;
    }

    public List<String> getUrls() {
        return urls;
    }
}
