package com.tencent.guide;

/** Shape of the hole that the mask leaves over the target. */
public enum TargetHoleStyle {
    ROUND_RECT
}
