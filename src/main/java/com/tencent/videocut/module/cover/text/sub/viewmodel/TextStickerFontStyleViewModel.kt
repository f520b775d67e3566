/*
 * Supplies a fixed set of font style categories for a text sticker panel as a plain list built
 * once when the view model is created. Labels are read from string resources through the router's
 * app context at that moment, so they follow the locale in effect then.
 */
package com.tencent.videocut.module.cover.text.sub.viewmodel

import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.textsticker.TextStickerCategoryId
import com.tencent.videocut.reduxcore.Store
import app.core.editor.arch.viewmodel.ActionDispatcher
import app.caption.download.TextStickerCategory as FontStyleItem
import app.core.editor.module.cover.CoverIdRes
import app.core.editor.module.cover.state.CoverOperatorState

class TextStickerFontStyleViewModel(store: Store<CoverOperatorState>) :
    ActionDispatcher<CoverOperatorState, Store<CoverOperatorState>>(store) {
    /**
     * Four entries in a fixed order: color, stroke, background color, bold/italic. A missing app
     * context leaves that label empty instead of throwing.
     */
    val fontStyles = listOf(
        FontStyleItem(
            TextStickerCategoryId.COLOR,
            Router.getAppContext()?.getString(CoverIdRes.text_sticker_font_style_color) ?: "",
            "text_style_color"
        ),
        FontStyleItem(
            TextStickerCategoryId.STROKE_COLOR,
            Router.getAppContext()?.getString(CoverIdRes.text_sticker_font_style_stroke) ?: "",
            "text_style_outline"
        ),
        FontStyleItem(
            TextStickerCategoryId.BACKGROUND_COLOR,
            Router.getAppContext()?.getString(CoverIdRes.text_sticker_font_style_background_color) ?: "",
            "text_style_bgcolor"
        ),
        FontStyleItem(
            TextStickerCategoryId.BOLD_ITALIC,
            Router.getAppContext()?.getString(CoverIdRes.text_sticker_font_style_bold_italic) ?: "",
            "text_style_font"
        )
    )
}
