/*
 * Lists the text sticker style categories: colors, shadow, arrangement and bold/italic.
 */
package com.tencent.videocut.base.edit.model;

public enum TextStickerCategoryId {
    COLOR,
    STROKE_COLOR,
    BACKGROUND_COLOR,
    SHADOW,
    ARRANGEMENT,
    BOLD_ITALIC
}
