// Stand-in for the video report SDK's exposure report policy (the SDK can't be had).
package com.tencent.qqlive.module.videoreport.constants;

/** Which exposures of a page or element are reported. */
public enum ExposurePolicy {
    REPORT_ALL,
    REPORT_FIRST,
    REPORT_NONE
}
