/*
 * Shared constants for the feedback screens. They include activity request codes, network type
 * labels, default field values, intent and preference key names, and server response codes.
 * DEFAULT_CONFIG is a JSON array of four form field descriptors used as the built-in form layout.
 */
package com.tencent.feedback.base;

import android.Manifest;

public class Constants {

    // request code
    public static final int REQUEST_URI_PERMISSION = 6;
    /**
     * The request codes 2, 6, 7, 8, 9, 10, 101 and 102 are all distinct, so a result handler can
     * tell them apart by value alone.
     */
    public static final int REQUEST_LABEL_IMAGE = 7;
    public static final int REQUEST_PICK_IMAGE = 2;
    public static final int REQUEST_CATEGORY = 8;
    public static final int REQ_CODE_READ_WRITE = 101;
    public static final int REQ_CODE_RECORD = 102;
    public static final int REQUEST_IMAGE_AND_VIDEO = 9;
    public static final int GOTO_RESULT = 10;

    /**
     * Text labels for the connection type; WIFI and the 2G to 4G generations each have one.
     */
    public static final String NETWORK_WIFI = "WIFI";
    public static final String NETWORK_2 = "2G";
    public static final String NETWORK_3 = "3G";
    public static final String NETWORK_4 = "4G";
    public static final String CUSTOM = "custom";

    /**
     * Several platform and default values are kept as strings rather than numbers, so they must be
     * compared as strings.
     */
    public static final String PLATFORM = "1";
    /**
     * Each descriptor has type, title, upload_id, level, default_value, custom, required and
     * options. The four upload ids are fbType, message, levelId and contact_info, and contact_info
     * is the only one that is not required and the only one marked custom.
     */
    public static final String DEFAULT_CONFIG =  "[{\"type\":\"radio_button2\",\"title\":\"反馈类型\",\"upload_id\":\"fbType\",\"level\":1,\"default_value\":\"2\",\"custom\":false,\"required\":true,\"options\":{\"1\":\"建议\",\"2\":\"问题\"}},{\"type\":\"img_edit_text\",\"title\":\"\",\"upload_id\":\"message\",\"level\":1,\"custom\":false,\"default_value\":\"0\",\"required\":true,\"options\":{}},{\"type\":\"new_page\",\"title\":\"所属分类\",\"upload_id\":\"levelId\",\"level\":1,\"custom\":false,\"default_value\":\"请选择分类\",\"required\":true,\"options\":{}},{\"type\":\"edit_text\",\"title\":\"联系方式\",\"upload_id\":\"contact_info\",\"level\":1,\"custom\":true,\"default_value\":\"请选择分类\",\"required\":false,\"options\":{}}]";
    public static final String URGENCY_DEFAULT = "b_Middle";
    public static final String STAGE_DEFAULT = "bugBash";
    public static final String PRIORITY_DEFAULT = "c_medium";
    public static final String DEFAULT_FB_TYPE = "1";
    public static final String DEFAULT_APPEAR_TYPE = "1";

    /**
     * GlobalValues.isAlpha compares its channelType against this value, so only channel 0 counts
     * as alpha.
     */
    public static final int CHANNEL_ALPHA = 0;
    public static final int AISEE_PID = 1;
    public static final int SERVICE_ID = 0;
    public static final int MODE = 4;

    /**
     * Key names for user and app identity values; the values themselves are supplied elsewhere.
     */
    public static final String WTY_STAFF_NAME = "staffname";
    public static final String WTY_USER_ID = "userid";
    public static final String WTY_APP_ID = "app_id";

    /**
     * Key names for passing FAQ links, recording and screenshot paths, and the feedback id between
     * components.
     */
    public static final String FAQ_ID = "associatedFaqsId";
    public static final String FAQ_SUBJECT = "associatedFaqsSubject";
    public static final String FB_SCREEN_RECORD_PATH = "screen_record_path";
    public static final String SCREENSHOT_PATH = "screenshotPath";
    public static final String FEEDBACK_ID = "feedback_id";
    /**
     * Key and value pair: an activity result carrying action set to finish signals that the caller
     * should close.
     */
    public static final String ACTIVITY_RESULT_ACTION_KEY = "action";
    public static final String ACTIVITY_RESULT_ACTION_VALUE_FINISH = "finish";
    public static final String AS_PRODUCT_ID = "appid";

    /**
     * Both external storage permissions are kept in one array so they can be requested together in
     * a single prompt.
     */
    public static final String[] READ_WRITE_PERMISSION = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /** 响应码 */
    public static class ResponseCode {
        /** 提交反馈过于频繁 */
        public static final int ERROR_TOO_FREQUENTLY = 100011;
        /** 上传文件太大 */
        public static final int ERROR_UPLOAD_FILE_TOO_LARGE = 512602;
        /** 文件格式错误 */
        public static final int ERROR_FILE_FORMAT = 512600;
    }
}
