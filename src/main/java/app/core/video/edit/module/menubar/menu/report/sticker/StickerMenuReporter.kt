package app.core.video.edit.module.menubar.menu.report.sticker

import android.view.View
import app.report7.ElementReporter

/** Click reports of the text and sticker menu items. */
object StickerMenuReporter {

    /** Reports a click on [view] as [elementId] (with the item's [identifier]) and the click action id. */
    fun reportClick(view: View, elementId: String, identifier: String = "") {
        ElementReporter.report(view, elementId, identifier, params = mapOf("action_id" to "1000001"))
    }
}
