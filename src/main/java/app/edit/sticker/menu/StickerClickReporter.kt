/*
 * Forwards a click on a sticker menu view to ElementReporter and adds one fixed action_id entry to
 * its params.
 */
package app.edit.sticker.menu

import android.view.View
import app.report7.ElementReporter

/**
 * 贴纸菜单点击上报
 */
internal object StickerClickReporter {
    fun reportClick(view: View, elementId: String, identifier: String = "") {
        ElementReporter.reportElement(
            view,
            elementId,
            identifier,
            mapOf(
                "action_id" to "1000001"
            )
        )
    }
}
