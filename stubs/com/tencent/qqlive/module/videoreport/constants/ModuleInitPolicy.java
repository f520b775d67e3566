// Stand-in for the video report SDK's module start policy (the SDK can't be had).
package com.tencent.qqlive.module.videoreport.constants;

/** Which of the SDK's modules start with it. */
public enum ModuleInitPolicy {
    INIT_ALL
}
