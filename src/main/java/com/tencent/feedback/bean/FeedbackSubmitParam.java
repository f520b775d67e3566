package com.tencent.feedback.bean;

import java.util.List;
import java.util.Map;

/**
 * What the feedback form submits: the form fields by upload id (custom ones apart), the uploaded
 * images and videos, and the screen record file.
 */
public class FeedbackSubmitParam {
    public Map<String, String> paramMap;
    public Map<String, String> customParamMap;
    public List<String> imageList;
    public List<VideoFileUploadBean> videoList;
    public List<Integer> uploadIndex;
    public String screenRecordPath;
}
