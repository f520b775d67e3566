// Stand-in for the video report SDK's click report policy (the SDK can't be had).
package com.tencent.qqlive.module.videoreport.constants;

/** Whether clicks on an element are reported. */
public enum ClickPolicy {
    REPORT_ALL,
    REPORT_NONE
}
