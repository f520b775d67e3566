package com.tencent.guide;

/** Side of the highlighted target on which a guide content view is placed. */
public enum AnchorPosition {
    ANCHOR_TOP,
    ANCHOR_BOTTOM
}
