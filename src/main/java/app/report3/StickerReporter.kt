/*
 * Reports sticker panel events. Category and sticker reports turn the zero-based index into a
 * one-based num string and attach action_id 1000001. The confirm report passes a listener in place
 * of a parameter map. All reports go through ElementReporter except reportStickerCategoryQuiet,
 * which uses ViewReporter.
 */
package app.report3

import android.view.View
import app.report7.ElementReporter
import app.report7.ReportListener as ReportParamsProvider
import app.normerel.report.ViewReporter

object StickerReporter {

    fun reportStickerCategory(view: View, stickerCateId: String, i: Int, flush: Boolean) {
        ElementReporter.report(view, "sticker_cateid", params = mapOf(
            "sticker_cate_id" to stickerCateId,
            "num" to (i + 1).toString(),
            "action_id" to "1000001"
        )
        )

        // Flush runs after the report, and only when the caller passes true.
        if (flush) ElementReporter.flush()
    }

    fun reportStickerCategoryQuiet(view: View, stickerCateId: String, i: Int) {
        ViewReporter.report(
            view = view, element = "sticker_cateid",
            params = mapOf(
                "sticker_cate_id" to stickerCateId,
                "num" to (i + 1).toString(),
                "action_id" to "1000001"
            )
        )
    }

    /**
     * The identifier joins the category and sticker ids. Position 2 is sent as num "3".
     */
    fun reportSticker(view: View, stickerCateId: String, stickerId: String, id: Int) {
        ElementReporter.report(
            view, "sticker_id", identifier = stickerCateId + stickerId, params = mapOf(
                "sticker_cate_id" to stickerCateId,
                "sticker_id" to stickerId,
                "num" to (id + 1).toString(),
                "action_id" to "1000001"
            )
        )
    }

    /**
     * Passes a listener in place of a params map, so no action_id is added here.
     */
    fun reportStickerIdSure(view: View, stickerIdProvider: ReportParamsProvider) {
        ElementReporter.report(
            view = view, element = "stickerid_sure", listener = stickerIdProvider
        )
    }
}
