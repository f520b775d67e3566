/*
 * Turns editor models into flat report entities whose JSON keys come from their Gson annotations,
 * mostly copying a category id into tabId and a material id into id. It also derives labels for
 * export resolution and aspect ratio, and a flag for whether a clip's picture was transformed.
 * Each function reads only its receiver, plus two MaterialPathProvider paths for text, so call
 * order does not matter.
 */
package app.ratio.switchmap

import app.config2.MaterialPathProvider
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.ExportSettingModel
import com.tencent.videocut.model.LutFilterModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.RatioType
import com.tencent.videocut.model.SpecialEffectModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TransitionModel

/**
 * StickerModel 扩展函数：转换为贴纸上报数据
 */
fun StickerModel.toStickerReportData(): StickerReportData {
    return StickerReportData(
        tabId = categoryId,
        id = materialId
    )
}

/**
 * StickerModel 扩展函数：转换为文字模式上报数据
 */
fun StickerModel.toTextModeReportData(): TextModeReportData {
    return TextModeReportData(
        tabId = categoryId,
        id = materialId
    )
}

/**
 * MediaModel 扩展函数：转换为文字内容上报数据
 */
fun MediaModel.toTextReportData(): List<TextReportData> {
    // 里面可能有多个文字模型
    val result = mutableListOf<TextReportData>()

    // Flattens every text item of every sticker into one list, in sticker order and then item
    // order, so no stickers gives an empty list.
    this.stickers.forEach { s ->
        result.addAll(s.textItems.map {
            TextReportData(
                font = it.fontFamily,
                style = it.fontStrength.toString(),
                color = it.textColor,
                ornamented = if (s.categoryId == MaterialPathProvider.huaziPath || s.categoryId == MaterialPathProvider.zimuPath) {
                    s.categoryId
                } else {
                    ""
                },
                content = it.text
            )
        })
    }

    return result
}

/**
 * SpecialEffectModel 扩展函数：转换为特效上报数据
 */
fun SpecialEffectModel.toEffectReportData(): EffectReportData {
    return EffectReportData(
        tabId = categoryId,
        id = materialId
    )
}

/**
 * LutFilterModel 扩展函数：转换为滤镜上报数据
 */
fun LutFilterModel.toFilterReportData(): FilterReportData {
    return FilterReportData(
        tabId = categoryId,
        id = materialId,
        value = intensity * 100F
    )
}

/**
 * AudioModel 扩展函数：转换为音乐上报数据
 */
fun AudioModel.toMusicReportData(): MusicReportData {
    return MusicReportData(
        tabId = categoryId,
        id = materialId,
        subTabId = tagId
    )
}

/**
 * ExportSettingModel 扩展函数：获取分辨率对应的标签
 */
fun ExportSettingModel.getResolution(): String {
    return when (this.resolutionLevel) {
        100 -> "480P"
        200 -> "720P"
        300 -> "1080P"
        400 -> "2K"
        500 -> "4K"
        else -> "1080P"
    }
}

/**
 * TransitionModel 扩展函数：转换为转场上报数据
 */
fun TransitionModel.toTransformReportData(): TransformReportData {
    return TransformReportData(
        tabId = categoryId,
        id = materialId
    )
}

/**
 * AudioModel.TtsInfo 扩展函数：转换为语音合成上报数据
 */
fun AudioModel.TtsInfo.toTtsReportData(): TtsReportData {
    return TtsReportData(
        ttsFrom = this.from,
        id = this.toneId
    )
}

/**
 * RatioType 扩展函数：获取比例对应的标签
 */
fun RatioType.getRatioLabel(): String {
    return when (this) {
        RatioType.R16_9 -> "16:9"
        RatioType.R9_16 -> "9:16"
        RatioType.R1_1 -> "1:1"
        RatioType.R3_4 -> "3:4"
        RatioType.R4_3 -> "4:3"
        RatioType.R235_100 -> "2.35:1"
        RatioType.R1_2 -> "1:2"
        else -> ""
    }
}

/**
 * MediaClip 扩展函数：画面是否被缩放、旋转或移动过（无锚点也视为已移动）
 */
fun MediaClip.hasTransformApplied(): Boolean {
    // A null transform gives false; otherwise a scale other than 1, any rotation, or a non-zero
    // anchor coordinate gives true. The safe call turns a null anchor into null != 0f, which is
    // true.
    return transform?.let {
        it.scale != 1f ||
                it.rotate != 0f ||
                it.anchorPoint?.x != 0f || it.anchorPoint?.y != 0f
    } ?: false
}
