/*
 * Lists the style categories of a text sticker, from colors to bold and italic.
 */
package com.tencent.videocut.base.edit.textsticker

enum class TextStickerCategoryId  {

    COLOR,
    STROKE_COLOR,
    BACKGROUND_COLOR,
    SHADOW,
    ARRANGEMENT,
    BOLD_ITALIC

}
