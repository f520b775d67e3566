// Stand-in for the video report SDK's old element report policy (the SDK can't be had).
package com.tencent.qqlive.module.videoreport.constants;

/** Which element events are reported. */
public enum ReportPolicy {
    REPORT_POLICY_ALL
}
