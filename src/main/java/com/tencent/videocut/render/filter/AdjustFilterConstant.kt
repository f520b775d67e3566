/*
 * Holds the fixed value table for each picture-adjust type, built lazily (and, by Kotlin's
 * default, thread-safely) on first access. Every entry has three floats in nondecreasing order;
 * for SHARPEN, GRAIN and CLARITY the first two are equal, so those types have no negative side.
 */
package com.tencent.videocut.render.filter

import app.video.editor.render.adjust.AdjustParam

object AdjustFilterConstant {

    /**
     * Only the twelve enum types listed here have entries, so a lookup for any other key returns
     * null.
     */
    val adjustParamsRangeData: Map<AdjustTypeEnum, AdjustParam> by lazy {
        mapOf(
            AdjustTypeEnum.BRIGHTNESS to AdjustParam(-1f, 0f, 1f),
            AdjustTypeEnum.CONTRAST to AdjustParam(0.6f, 1f, 1.8f),
            AdjustTypeEnum.SATURATION to AdjustParam(0f, 1f, 1.8f),

            AdjustTypeEnum.HIGHLIGHT to AdjustParam(-1f, 0f, 1f),
            AdjustTypeEnum.SHADOW to AdjustParam(-1f, 0f, 0.5f),
            AdjustTypeEnum.COLOUR_TEMPERATURE to AdjustParam(-0.5f, 0f, 0.5f),
            AdjustTypeEnum.HUE to AdjustParam(-0.5f, 0f, 0.5f),
            AdjustTypeEnum.SHARPEN to AdjustParam(0f, 0f, 0.5f),
            AdjustTypeEnum.VIGNETTE to AdjustParam(-1f, 0f, 1f),
            AdjustTypeEnum.GRAIN to AdjustParam(0f, 0f, 1f),

            AdjustTypeEnum.VIBRANCE to AdjustParam(-1f, 0f, 1f),
            AdjustTypeEnum.CLARITY to AdjustParam(0f, 0f, 1f),
        )
    }
}
