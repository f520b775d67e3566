/*
 * Flattens a MediaModel into a string-to-string map for event reporting, and answers a few yes/no
 * questions about a draft. toReportData builds one list per content category (stickers, effects,
 * filters, music, sound effects, text, transitions, TTS, masks), turns each into JSON with
 * JsonUtils, then merges in the "1"/"0" flags from buildEditStateFlags. buildEditStateFlags embeds
 * the keyframe tab array from buildTabIds. isEmpty calls canExport first, and canExport asks the
 * MediaProvider service from Router whether the model is a transparent placeholder. Every function
 * reads only its receiver and keeps no shared state.
 */
package app.report.util

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.tencent.tav.router.core.Router
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.StickerModel
import app.clip.convert.getSpeed
import app.clip.convert.isReverse
import app.clip.convert.isVoiceChange
import app.draft.media.MediaProvider
import app.mask.MaskTypeMapper
import app.ratio.switchmap.getRatioLabel
import app.ratio.switchmap.hasTransformApplied
import app.ratio.switchmap.toEffectReportData
import app.ratio.switchmap.toFilterReportData
import app.ratio.switchmap.toMusicReportData
import app.ratio.switchmap.toStickerReportData
import app.ratio.switchmap.toTextModeReportData
import app.ratio.switchmap.toTextReportData
import app.ratio.switchmap.toTransformReportData
import app.ratio.switchmap.toTtsReportData
import app.util.JsonUtils
import app.util.TimeUtil2

/**
 * 生成上报参数
 *
 * @param eventType     eventType
 * @param duration      video长度
 * @param videoId       video_id
 * @param videoFrom     video来源
 * @return 上报参数
 */
fun MediaModel.toReportData(
    eventType: String,
    duration: String,
    videoId: String = "",
    videoFrom: String
): Map<String, String> {
    // Fixed keys go in first and the flags are merged last with putAll, so a key that both define
    // ends up with the flag value.
    val mapping = mutableMapOf<String, String>()
    //贴纸
    val stickerDataList = mutableListOf<Any?>()
    this.stickers.forEach {
        // Only DEFAULT stickers are counted here; TEXT_TEMPLATE stickers are reported separately
        // under text_mode_ids, so the same stickers list is scanned twice with disjoint type
        // filters.
        if (it.type == StickerModel.Type.DEFAULT) {
            stickerDataList.add(it.toStickerReportData())
        }
    }
    // JsonUtils.toJson returns a nullable string, which is why each value put into the map below
    // falls back to an empty string.
    val stickerIds = JsonUtils.toJson(stickerDataList)
    //ai_effect
    val effectDataList = mutableListOf<Any?>()
    this.specialEffects.forEach {
        effectDataList.add(it.toEffectReportData())
    }
    val effectIds = JsonUtils.toJson(effectDataList)
    //滤镜
    val lutList = mutableListOf<Any?>()
    this.filterModels.forEach {
        // One entry is added per filter model; a model without a lut contributes null rather than
        // being skipped.
        lutList.add(it.lut?.toFilterReportData())
    }
    val filterIds = JsonUtils.toJson(lutList)
    //音乐
    val audioList = mutableListOf<Any?>()
    this.audios.forEach {
        // Music and sound effects both go through toMusicReportData but land in separate lists,
        // split only by AudioModel type.
        if (it.type == AudioModel.Type.MUSIC) {
            audioList.add(it.toMusicReportData())
        }
    }
    val musicIds = JsonUtils.toJson(audioList)
    //音效
    val soundEffectList = mutableListOf<Any?>()
    this.audios.forEach {
        if (it.type == AudioModel.Type.SOUND) {
            soundEffectList.add(it.toMusicReportData())
        }
    }
    val soundEffectIds = JsonUtils.toJson(soundEffectList)
    //文字
    val textJson = this.toTextReportData()
    val textDataList = JsonUtils.toJson(textJson)
    //文字模板
    val textModelList = mutableListOf<Any?>()
    this.stickers.forEach {
        if (it.type == StickerModel.Type.TEXT_TEMPLATE) {
            textModelList.add(it.toTextModeReportData())
        }
    }
    val textModelJson = JsonUtils.toJson(textModelList)
    //画面尺寸
    val ratioType = this.backgroundModel?.ratioType?.getRatioLabel() ?: ""
    //画布类型
    val bgType = this.backgroundModel?.bgFillMode?.value?.toString() ?: ""
    //模板id
    val tplIds = this.backgroundModel?.materialId ?: ""
    val transformDataList = mutableListOf<Any?>()
    this.transitions.forEach {
        transformDataList.add(it.toTransformReportData())
    }
    val transformIds = JsonUtils.toJson(transformDataList)
    //tts
    val ttsList = mutableListOf<Any?>()
    // A TTS audio with no ttsInfo still adds a null entry, so the list keeps one slot per TTS
    // audio.
    this.audios.filter { it.type == AudioModel.Type.TTS }.forEach {
        ttsList.add(it.ttsInfo?.toTtsReportData())
    }
    val ttsIds = JsonUtils.toJson(ttsList)

    //更新时间
    var updateTime = this.updateTime
    // A zero updateTime is replaced with the current time in microseconds, so pre_upload_session
    // never reports 0.
    if (updateTime == 0L) {
        updateTime = TimeUtil2.nowMicros()
    }

    val maskTypeList = mutableListOf<String>()
    // Mask ids come from main-track clips first, then from pips; a clip with no mask, or whose
    // type maps to null, adds nothing, so the list can be shorter than the clip count.
    this.mediaClips.forEach {
        it.maskModel?.type?.let { type -> MaskTypeMapper.toMaterialId(type) }?.let { id ->
            maskTypeList.add(id)
        }
    }
    this.pips.forEach {
        it.mediaClip?.maskModel?.type?.let { type -> MaskTypeMapper.toMaterialId(type) }?.let { id ->
            maskTypeList.add(id)
        }
    }
    val maskName = JsonUtils.toJson(maskTypeList) ?: ""

    mapping["video_event_type"] = eventType
    mapping["vb_video_id"] = videoId
    mapping["video_length"] = duration
    mapping["sticker_ids"] = stickerIds ?: ""
    mapping["innervation_effect_ids"] = effectIds ?: ""
    mapping["filter_ids"] = filterIds ?: ""
    mapping["music_ids"] = musicIds ?: ""
    mapping["sound_effect_ids"] = soundEffectIds ?: ""
    mapping["text_ids"] = textDataList ?: ""
    mapping["text_mode_ids"] = textModelJson ?: ""
    mapping["size_type"] = ratioType
    mapping["bg_type"] = bgType
    mapping[""] = tplIds
    mapping["trans_ids"] = transformIds ?: ""
    mapping[""] = ttsIds ?: ""
    mapping["vb_video_from"] = videoFrom
    // The map value is the decimal form of the timestamp.
    mapping["pre_upload_session"] = updateTime.toString()
    mapping["MASK_NAME"] = maskName

    val flags = this.buildEditStateFlags()
    mapping.putAll(flags)
    return mapping
}

/**
 * Each derived flag is "1" when at least one main-track clip (or, for is_text_import, a sticker
 * with captionInfo) matches the test, else "0"; pips are not consulted here, unlike in the mask
 * list and buildTabIds. A few keys are fixed to "0", and keyframe_from carries the JSON string
 * from buildTabIds.
 */
fun MediaModel.buildEditStateFlags(): Map<String, String> {
    return mapOf(
        // 倍速
        "is_edit_speed" to (if (mediaClips.any { it.resource?.getSpeed() != 1.0F } == true) "1" else "0"),
        // 美化-滤镜
        "is_edit_filter" to (if (mediaClips.any { it.filter?.lut != null } == true) "1" else "0"),
        // 美化-调节
        "is_edit_adjust" to (if (mediaClips.any { it.filter?.color != null } == true) "1" else "0"),
        // 变声
        "is_edit_voice" to (if (mediaClips.any { it.resource?.isVoiceChange() == true }) "1" else "0"),
        // 倒放
        "is_edit_invert" to (if (mediaClips.any { it.resource?.isReverse() == true } == true) "1" else "0"),
        // 文字导入
        "is_text_import" to (if (stickers.any { it.captionInfo != null } == true) "1" else "0"),
        // 剪辑-拖动
        "is_edit_cut_drag" to (if (mediaClips.any { it.hasTransformApplied() } == true) "1" else "0"),
        // 调节-对比度
        "is_filter_adjust_contrast" to (if (mediaClips.any { it.filter?.color?.contrast != 0F } == true) "1" else "0"),
        // 调节-阴影
        "is_filter_adjust_shade" to (if (mediaClips.any { it.filter?.color?.shadow != 0F } == true) "1" else "0"),
        // 调节-清晰度
        "is_filter_adjust_definition" to "0",
        // 调节-色调
        "is_filter_adjust_hue" to (if (mediaClips.any { it.filter?.color?.hue != 0F } == true) "1" else "0"),
        // 调节-鲜明度
        "is_filter_adjust_vibrance" to "0",
        // 调节-曝光度
        "is_filter_adjust_exposure" to (if (mediaClips.any { it.filter?.color?.brightness != 0F } == true) "1" else "0"),
        // 调节-锐化
        "is_filter_adjust_sharpness" to (if (mediaClips.any { it.filter?.color?.sharpen != 0F } == true) "1" else "0"),
        // 调节-暗角
        "is_filter_adjust_vignette" to "0",
        // 调节-高光
        "is_filter_adjust_highlight" to (if (mediaClips.any { it.filter?.color?.highlight != 0F } == true) "1" else "0"),
        // 调节-颗粒感
        "is_filter_adjust_noise" to "0",
        // 调节-饱和度
        "is_filter_adjust_saturation" to (if (mediaClips.any { it.filter?.color?.saturation != 0F } == true) "1" else "0"),
        // 调节-色温
        "is_filter_adjust_warmth" to (if (mediaClips.any { it.filter?.color?.colorTemperature != 0F } == true) "1" else "0"),
        // 调节-自然饱和度
        "is_filter_adjust_vibrance" to (if (mediaClips.any { it.filter?.color?.vibrance != 0F } == true) "1" else "0"),
        // 调节-暗角
        "is_filter_adjust_vignette" to (if (mediaClips.any { it.filter?.color?.vignetting != 0F } == true) "1" else "0"),
        // 调节-颗粒感
        "is_filter_adjust_noise" to (if (mediaClips.any { it.filter?.color?.grainSmudge != 0F } == true) "1" else "0"),
        // 调节-清晰度
        "is_filter_adjust_definition" to (if (mediaClips.any { it.filter?.color?.highlightShadow != 0F } == true) "1" else "0"),
        // 关键帧
        "keyframe_from" to buildTabIds(),
        // 淡入淡出
        "is_edit_fade" to "0"
    )
}

/**
 * Builds a JSON array of {"tabid": ...} objects in the fixed order video, sticker, text, each at
 * most once. For example, one pip with keyframes plus one TEXT sticker with keyframes gives
 * [{"tabid":"video"},{"tabid":"text"}]. With no keyframes anywhere the result is "[]".
 */
fun MediaModel.buildTabIds(): String {
    val tabIdArray = JsonArray()
    // A missing keyFrame or frames list counts as no keyframes through the `?: false` fallback;
    // main-track clips and pip clips both count as video.
    val existVideoKeyframe = mediaClips.any { it.keyFrame?.frames?.isNotEmpty() ?: false }
            || pips.any { it.mediaClip?.keyFrame?.frames?.isNotEmpty() ?: false }
    if (existVideoKeyframe) {
        val videoTabJson = JsonObject()
        videoTabJson.addProperty("tabid", "video")
        tabIdArray.add(videoTabJson)
    }
    // Stickers are narrowed to those with keyframes first; DEFAULT then maps to the sticker tab,
    // TEXT or TEXT_TEMPLATE to the text tab, and any other type to neither.
    val filteredStickerList = stickers.filter { it.keyFrame?.frames?.isNotEmpty() ?: false }
    val existStickerKeyframe = filteredStickerList.any { it.type == StickerModel.Type.DEFAULT  }
    val existTextKeyframe = filteredStickerList.any { it.type == StickerModel.Type.TEXT || it.type == StickerModel.Type.TEXT_TEMPLATE }
    if (existStickerKeyframe) {
        val stickerTabJson = JsonObject()
        stickerTabJson.addProperty("tabid", "sticker")
        tabIdArray.add(stickerTabJson)
    }
    if (existTextKeyframe) {
        val textTabJson = JsonObject()
        textTabJson.addProperty("tabid", "text")
        tabIdArray.add(textTabJson)
    }
    return tabIdArray.toString()
}

/**
 * True unless some pip or main-track clip has isVolumeOff exactly false; clips whose resource or
 * flag is null are not treated as audible, so a model with no clips returns true.
 */
fun MediaModel.isAllResourceMute(): Boolean {
    return !pips.any { it.mediaClip?.resource?.isVolumeOff == false } && !mediaClips.any { it.resource?.isVolumeOff == false }
}

/**
 * Every condition must hold. canExport is checked first, so the remaining checks are skipped by
 * short-circuiting whenever the model can export. A null backgroundModel makes the material-id
 * comparison false, so such a model is never empty.
 */
fun MediaModel.isEmpty(): Boolean {
    return !this.canExport() && this.uuid.isEmpty()
            && this.backgroundModel?.materialId == "DEFAULT_EMPTY_TRACK_COLOR_BACKGROUND_ID"
            && this.lightTemplateJson.isEmpty() && !filterModels.any() && !specialEffects.any()
            && !transitions.any() && !beautyModel.any() && !stretchModel.any() && !smoothModel.any() && !aiModels.any()
            && !fontModels.any() && !paintModels.any() && contributeInfo == null
            && !(globalConfig?.teleprompterText?.isNotEmpty() ?: false)
}

/**
 * True when the main content is not a transparent placeholder according to MediaProvider, or when
 * any pip, audio or sticker exists. The service is fetched from Router on each call, and the lists
 * are only checked when the model is a placeholder.
 */
fun MediaModel.canExport(): Boolean {
    return !Router.getService(MediaProvider::class.java).isTransparentPlaceholder((this))
            || pips.any()
            || audios.any()
            || stickers.any()
}
