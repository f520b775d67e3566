/*
 * Builds the fixed list of four text-sticker style categories (color, stroke color, background
 * color, bold/italic) once, when the view model is created. Each entry pairs a
 * TextStickerCategoryId with a localized title and a string key, and nothing in the view model
 * reads or changes the store.
 */
package com.tencent.videocut.module.edit.main.textsticker.viewmodel

import app.caption.download.TextStickerCategory
import app.edit.core.StringResources
import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.state.EditState
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.textsticker.TextStickerCategoryId
import com.tencent.videocut.reduxcore.Store

class TextStickerFontStyleViewModel(
    store: Store<EditState>
): BaseViewModel<EditState, Store<EditState>>(store) {
    /**
     * Titles are resolved only once, through Router's app context. If that context is null, the
     * title falls back to an empty string and stays empty for the life of this view model. The
     * order here is the order callers receive the entries.
     */
    val fontStyles = listOf(
        TextStickerCategory(
            TextStickerCategoryId.COLOR,
            Router.getAppContext()?.getString(StringResources.text_sticker_font_style_color) ?: "",
            "text_style_color"
        ),
        TextStickerCategory(
            TextStickerCategoryId.STROKE_COLOR,
            Router.getAppContext()?.getString(StringResources.text_sticker_font_style_stroke) ?: "",
            "text_style_outline"
        ),
        TextStickerCategory(
            TextStickerCategoryId.BACKGROUND_COLOR,
            Router.getAppContext()?.getString(StringResources.text_sticker_font_style_background_color) ?: "",
            "text_style_bgcolor"
        ),
        TextStickerCategory(
            TextStickerCategoryId.BOLD_ITALIC,
            Router.getAppContext()?.getString(StringResources.text_sticker_font_style_bold_italic) ?: "",
            "text_style_font"
        )
    )
}
