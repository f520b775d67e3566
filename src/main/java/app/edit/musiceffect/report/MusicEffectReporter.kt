/*
 * Sends music-effect analytics events through ElementReporter, each method pairing a fixed element
 * id with a params map built from its arguments. Category events use element music_effect_cateid
 * with action_id 1000001 and then call refreshView on the same view, effect events pass the effect
 * id both positionally and in params, and search events carry only the keyword. The object holds
 * no state, so calls can come in any order.
 */
package app.edit.musiceffect.report

import android.view.View
import app.report7.ElementReporter
import app.report7.ReportListener

object MusicEffectReporter {

    fun reportCategoryShow(view: View, categoryId: String, num: String) {
        ElementReporter.report(
            view,
            "music_effect_cateid",
            params = mapOf(
                "action_id" to "1000001",
                "num" to num,
                "music_effect_cate_id" to categoryId
            )
        )
        // Called after report, so the refresh comes once this event's params have been handed
        // over.
        ElementReporter.refreshView(view)
    }

    fun reportEffectPlay(view: View, effectId: String, categoryId: String, num: String, listener: ReportListener?) {
        // Unlike the use event, play sends no action_id; its params hold only the count and the
        // two ids, and listener may be null.
        ElementReporter.report(
            view,
            "music_effect_play",
            effectId,
            mapOf(
                "num" to num,
                "music_effect_id" to effectId,
                "music_effect_cate_id" to categoryId
            ),
            listener = listener
        )
    }

    /**
     * needReport is passed on as isClick; it defaults to true.
     */
    fun reportAction(view: View, elementId: String, actionId: String, needReport: Boolean = true, listener: ReportListener? = null) {
        ElementReporter.report(
            view,
            elementId,
            params = mapOf(
                "action_id" to actionId,
            ),
            isClick = needReport,
            listener = listener
        )
    }

    fun reportCategoryClick(view: View, categoryId: String, num: String) {
        ElementReporter.report(
            view,
            "music_effect_cateid",
            params = mapOf(
                "action_id" to "1000001",
                "num" to num,
                "music_effect_cate_id" to categoryId
            )
        )
        ElementReporter.refreshView(view)
    }

    fun reportEffectUse(view: View, effectId: String, categoryId: String, num: String, listener: ReportListener?) {
        // action_id 1000002 separates a use from the category events, which send 1000001.
        ElementReporter.report(
            view,
            "music_effect_use",
            effectId,
            mapOf(
                "action_id" to "1000002",
                "num" to num,
                "music_effect_id" to effectId,
                "music_effect_cate_id" to categoryId
            ),
            listener = listener
        )
    }

    fun reportSearchExpose(view: View, keywords: String) {
        // Both search methods use element music_effect_search_btn with only search_word; this one
        // passes isClick as true, while the click variant leaves it at the report default.
        ElementReporter.report(
            view,
            "music_effect_search_btn",
            params = mapOf(
                "search_word" to keywords
            ),
            isClick = true
        )
    }

    fun reportSearchClick(view: View, keywords: String) {
        ElementReporter.report(
            view,
            "music_effect_search_btn",
            params = mapOf(
                "search_word" to keywords
            )
        )
    }
}
