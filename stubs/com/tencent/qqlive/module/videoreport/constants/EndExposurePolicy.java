// Stand-in for the video report SDK's end-of-exposure report policy (the SDK can't be had).
package com.tencent.qqlive.module.videoreport.constants;

/** Whether the end of an exposure is reported. */
public enum EndExposurePolicy {
    REPORT_NONE
}
