/*
 * Sends tracking reports for the music and sound-effect picker. Each method builds a map of
 * category ids, item ids and the list position num, then passes it with an element id to
 * ElementReporter for clicks or to ViewReporter for exposures. Some methods then ask
 * ElementReporter to refresh the page or the view, always after the report is sent. The play
 * report differs: it builds its parameters through a callback.
 */
package app.download.ui

import android.view.View
import app.music.playitem.PlayConfig
import app.report7.ElementReporter
import app.report7.ReportListener
import app.normerel.report.ViewReporter

object MusicReporter {

    /**
     * 音乐使用上报
     */
    fun reportMusicUse(view: View, musicId: String, categoryId: String, subCategoryId: String, num: String) {
        val data = mapOf(
            "action_id" to "1000001",
            "num" to num,
            "music_cate_id" to categoryId,
            "music_sub_cate_id" to subCategoryId,
            "music_id" to musicId
        )
        // musicId also goes to reportElement as a third argument besides the params map, as in the
        // effect-use and play reports.
        ElementReporter.reportElement(view, "music_use", musicId, params = data)
    }

    /**
     * 音乐二级目录点击上报
     */
    fun reportMusicCateClick(view: View, num: String, musicCateId: String) {
        val data = mapOf(
            "action_id" to "1000001",
            "num" to num,
            "music_cate_id" to musicCateId
        )
        ElementReporter.reportElement(view, "music_cateid", params = data)
    }

    /**
     * 音乐一级目录item点击上报
     */
    fun reportMusicCateTab(view: View, num: String, musicCateId: String, musicSubCateId: String) {
        // LinkedHashMap keeps insertion order, so the keys go out as action_id, music_cate_id,
        // num, music_sub_cate_id.
        val data = LinkedHashMap<String, String>()
        data["action_id"] = "1000001"
        data["music_cate_id"] = musicCateId
        data["num"] = num
        data["music_sub_cate_id"] = musicSubCateId
        ElementReporter.reportElement(view, "music_cate_tab", params = data)
        // After the tab click is reported, the whole page is refreshed through ElementReporter.
        ElementReporter.refreshPage()
    }

    /**
     * 音效二级目录点击上报
     */
    fun reportEffectCategoryClick(view: View, categoryId: String, num: String) {
        val data = mapOf(
            "action_id" to "1000001",
            "num" to num,
            "music_effect_cate_id" to categoryId
        )
        ElementReporter.reportElement(view, "music_effect_cateid", params = data)
        // Only this view is refreshed, not the page.
        ElementReporter.refreshView(view)
    }

    /**
     * 音效二级目录曝光
     */
    fun reportEffectCategoryExposure(view: View, categoryId: String, num: String) {
        val data = mapOf(
            "action_id" to "1000001",
            "num" to num,
            "music_effect_cate_id" to categoryId
        )
        // The exposure uses the same element id and params as the click report above, but goes
        // through ViewReporter.
        ViewReporter.reportExposure(view, "music_effect_cateid", data)
        ElementReporter.refreshView(view)
    }

    /**
     * 音乐一级目录曝光
     */
    fun reportMusicCateTabExposure(view: View, num: String, musicCateId: String, musicSubCateId: String) {
        val data = LinkedHashMap<String, String>()
        data["action_id"] = "1000001"
        data["music_cate_id"] = musicCateId
        data["num"] = num
        data["music_sub_cate_id"] = musicSubCateId
        ViewReporter.reportExposure(view, "music_cate_tab", data)
    }

    /**
     * 音乐列表点击播放上报
     */
    fun reportMusicPlay(view: View, musicId: String, config: PlayConfig?, num: String, categoryId: String, subCategoryId: String) {
        // A ReportListener supplies the parameters, so they are computed when getParam is called
        // rather than when this method runs.
        ElementReporter.reportElement(view, "music_play", musicId, paramProvider = object : ReportListener {
            override fun getParam(): Map<String, Any> {
                // The action id follows config.isPlaying at that moment: a non-null config that is
                // playing gives "1007002", and a null config or one not playing gives "1007001".
                val actionId = if (config != null && config.isPlaying) "1007002" else "1007001"
                return LinkedHashMap<String, Any>().apply {
                    put("num", num)
                    put("music_id", musicId)
                    put("music_cate_id", categoryId)
                    put("music_sub_cate_id", subCategoryId)
                    put("action_id", actionId)
                }
            }
        })
    }

    /**
     * 音效使用上报
     */
    fun reportEffectUse(view: View, effectId: String, categoryId: String, num: String) {
        val data = mapOf(
            "action_id" to "1000002",
            "num" to num,
            "music_effect_id" to effectId,
            "music_effect_cate_id" to categoryId
        )
        ElementReporter.reportElement(view, "music_effect_use", effectId, params = data)
    }

    /**
     * 音效播放上报
     */
    fun reportEffectPlay(view: View, effectId: String, categoryId: String, num: String) {
        // Unlike the other reports here, no action_id is included.
        val data = mapOf(
            "num" to num,
            "music_effect_id" to effectId,
            "music_effect_cate_id" to categoryId
        )
        ElementReporter.reportElement(view, "music_effect_play", effectId, params = data)
    }

    /**
     * 返回按钮点击上报
     */
    fun reportBackClick(view: View) {
        ElementReporter.reportElement(view, "back", params = mapOf("action_id" to "1000002"))
    }
}
