/*
 * Collects the material ids a MediaModel uses and packs them into a Bundle of share parameters,
 * together with music details and app version data. The collect methods fill a key-to-list report
 * map and three music fields that buildShareBundle reads later, so they must run before it.
 * collectAndBuild runs every collector in a fixed order and then builds. No method clears this
 * state, so running a collector twice appends its ids again.
 */
package app.export.service

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.device.service.AppVersionInfo
import app.edit.common.StringRes2
import app.util.JsonUtils
import app.util.UrlUtil
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.lib.share.model.ShareType
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.BackgroundFillMode
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.StickerModel

class ShareBundleBuilder(
    private val mediaModel: MediaModel,
    private val context: Context,
    private val templateId: String,
) {
    /**
     * These three fields are set only by collectMusic, from the first music track. They stay null
     * in the bundle if no music is found or collectMusic is never called.
     */
    private var musicId: String? = null
    private var musicName: String? = null
    private var thumbUrl: String? = null
    /**
     * Maps each report category to every id added under it, in call order with duplicates kept,
     * and is sent as JSON under report_data.
     */
    private val reportData = mutableMapOf<String, MutableList<String>>()

    /**
     * Reads the commit id and flavor from the router's AppVersionInfo service and formats the
     * go-back text with the flavor. It then takes a snapshot of the report map and music fields as
     * they are now.
     */
    fun buildShareBundle(): Bundle {
        val commitId = Router.getService(AppVersionInfo::class.java).commitId
        val flavor = Router.getService(AppVersionInfo::class.java).flavor
        val goBackScheme = UrlUtil.urlEncode(
            UriBuilder.scheme("")
                .host("shareResult")
                .query("share_come_back_from", context.getString(StringRes2.jalvofen))
                .query("share_tyoe_key", ShareType.JALVOFEN.toString())
                // The commit id goes back in a pair of its own (its key is one of the app's hidden strings).
                .query("", commitId)
                .buildStr()
        )

        val bundle = Bundle().apply {
            putString("", "1")
            putString("session_from", "")
            // Falls back to an empty string when toJson returns null.
            putString("report_data", JsonUtils.toJson(reportData) ?: "")
            putString("music_id", musicId)
            putString("musicname", musicName)
            putString("thumb_image", thumbUrl)
            putString("unlimitOneMinuteDuration", "0")
            putString("android_goback_scheme", goBackScheme)
            putString("goback_confirm", context.getString(StringRes2.go_back_tvc, flavor))
            putString("save_local_select_state", "0")
            putString("tvc_user_template", templateId)
        }

        return bundle
    }

    /**
     * Only the first music track fills the music fields. For example, audios [effect A, music B,
     * music C] make B the music and report A and C under sound_effect.
     */
    fun collectMusic() {
        mediaModel.audios.forEach { audioModel ->
            // 检查是否是音乐且musicId尚未被设置（即只设置第一个找到的音乐）
            if (audioModel.type == AudioModel.Type.MUSIC && musicId == null) {
                musicId = audioModel.materialId
                musicName = audioModel.name
                thumbUrl = audioModel.materialThumbUrl
            } else {
                // 如果不是音乐类型或者musicId已经设置，则添加到reportData中
                addReportItem("sound_effect", audioModel.materialId)
            }
        }
    }

    fun collectBackground() {
        val background = mediaModel.backgroundModel
        // A null background or a solid-color fill is not reported.
        if (background != null && background.bgFillMode != BackgroundFillMode.SOLID_COLOR) {
            addReportItem("frame_background", background.materialId)
        }
    }

    fun collectSpecialEffects() {
        mediaModel.specialEffects.forEach { effect ->
            addReportItem("new_edit_template", effect.materialId)
        }
    }

    fun collectFilters() {
        mediaModel.filterModels.forEach { filterModel ->
            filterModel.lut?.materialId?.let {
                addReportItem("filter", it)
            }
        }
    }

    fun collectStickers() {
        mediaModel.stickers.forEach { stickerModel ->
            when (stickerModel.type) {
                // Text stickers report their own id plus each non-empty font family, so two items
                // sharing a font add it twice.
                StickerModel.Type.TEXT -> {
                    addReportItem("textsticker", stickerModel.materialId)
                    // 如果有字体添加字体
                    stickerModel.textItems.forEach {
                        if (!TextUtils.isEmpty(it.fontFamily)) {
                            addReportItem("fonts", it.fontFamily)
                        }
                    }
                }

                StickerModel.Type.VIDEO_END -> addReportItem("new_ending", stickerModel.materialId)

                else -> {
                    // Every type other than TEXT and VIDEO_END is reported as a common sticker.
                    addReportItem("commonsticker", stickerModel.materialId)
                }
            }
        }
    }

    fun collectTemplateId() {
        // A blank id is kept out of the report map, but buildShareBundle still puts it under
        // tvc_user_template.
        if (templateId.isNotBlank()) {
            addReportItem("tvc_user_template", templateId)
        }
    }

    fun collectTransitions() {
        mediaModel.transitions.forEach { transitionModel ->
            addReportItem("new_mv_template", transitionModel.materialId)
        }
    }

    fun collectAndBuild(): Bundle {
        // 组装用到的素材数据
        collectStickers()
        collectFilters()
        collectSpecialEffects()
        collectTransitions()
        collectBackground()
        collectMusic()
        // 收集用户模板id数据
        collectTemplateId()
        addDefaultSelectState()

        return buildShareBundle()
    }

    fun addDefaultSelectState() {
        addReportItem("save_local_select_state", "0")
    }

    /**
     * Creates the list on a key's first use and appends to it after that, keeping duplicates, so
     * adding filter f1 twice gives [f1, f1].
     */
    fun addReportItem(key: String, value: String) {
        // 如果找不到，则创建一个新的MutableList，
        if (reportData[key] == null) {
            reportData[key] = mutableListOf(value)
        } else {
            // 如果存在，则直接添加到现有的MutableList
            reportData[key]?.add(value)
        }
    }
}
