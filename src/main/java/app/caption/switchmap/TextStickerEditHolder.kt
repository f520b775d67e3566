package app.caption.switchmap

import android.content.Context
import app.text.report.TextModeTracker
import com.tencent.libui.tagview.edittext.EditTextLayout

/**
 * The text sticker's input layout (EditTextLayout made from a context), reporting its clear-all icon.
 */
class TextStickerEditHolder(context: Context) : EditTextLayout(context) {

    init {
        // Runs once per holder, at construction, reporting the clear-all icon with the default
        // identifier.
        TextModeTracker.reportElementWithIdentifier(deleteIcon, "text_edit_delete")
    }
}
