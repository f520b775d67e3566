package com.tencent.guide;

/** How a guide content view lines up with its target along the anchored side. */
public enum FitMode {
    /** Starts at the target's left edge. */
    FIT_START,
    /** Centred on the target. */
    FIT_CENTER
}
