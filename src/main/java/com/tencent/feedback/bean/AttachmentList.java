/*
 * Collects Attachment groups in insertion order and lets callers pull out the URLs stored for one
 * upload type.
 */
package com.tencent.feedback.bean;

import java.util.ArrayList;
import java.util.List;

public class AttachmentList {

    public List<Attachment> attachments = new ArrayList<>();

    public void add(Attachment attachment) {
        this.attachments.add(attachment);
    }

    /**
     * Copies URLs from only the first attachment whose type equals uploadFileType.val and then
     * stops, so later attachments of that type are skipped; with no match the result is a new
     * empty list, never null.
     */
    public List<String> getAttachmentListWithType(UploadFileType uploadFileType) {
        List<String> res = new ArrayList<>();
        for (Attachment attachment : attachments) {
            if (uploadFileType.val.equals(attachment.getType())) {
                res.addAll(attachment.getUrls());
                break;
            }
        }
        return res;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public int size() {
        return attachments.size();
    }
}
