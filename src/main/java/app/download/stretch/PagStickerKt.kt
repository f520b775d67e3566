/*
 * Builds a built-in sticker model from PAG effect data. Image layers become image items and text
 * layers become styled text items. Optional edit parameters override the transform, timing and
 * action, and fixed defaults apply when they are absent. The effect's time-stretch mode picks the
 * animation mode.
 */
package app.download.stretch

import app.edit.effect.StickerUtils
import app.render.v0.StickerEditParams
import app.util.ColorParser
import app.util.JsonUtils
import app.util.TimeUtil2
import com.tencent.tavcut.composition.model.component.TimeStretchMode
import com.tencent.tavcut.model.PagEffectData
import com.tencent.videocut.model.AnimationMode
import com.tencent.videocut.model.ImageItem
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TextItem
import java.util.UUID

fun PagEffectData.generateStickerModel(
    tavStickerType: Int,
    params: StickerEditParams? = null
): StickerModel {
    // Image items carry only each layer's index and name, with no image path.
    val imageItemList = imageLayerList.map {
        ImageItem(
            index = it.layerIndex,
            layerName = it.layerName
        )
    }
    val textItemList = generateTextItems()

    // Each call gets a fresh random uuid and spans 0 to 4000000, the same cap applied to duration.
    // With params null, rotation is 0, position 0.5, spacing 10, alpha 0.2, scale 0.4 on both axes
    // and duration -1. Otherwise the converted duration is clamped to the range -1 to 4000000, so
    // anything above 4000000 becomes 4000000. An unknown stretch value gives LOOP, and only action
    // "replace_all" maps to REPLACE_ALL.
    return StickerModel(
        uuid = UUID.randomUUID().toString(),
        filePath = filePath,
        inPoint = 0L,
        outPoint = 4000000L,
        tavStickerType = tavStickerType,
        rotate = params?.transform?.rotation ?: 0f,
        position = StickerUtils.toSignedRange(params?.transform?.position ?: 0.5f),
        sticker2DMode = StickerUtils.toSignedRange(params?.transform?.position ?: 0.5f),
        isBuildInSticker = true,
        width = width,
        height = height,
        spacing = params?.transform?.spacing ?: 10f,
        alpha = params?.transform?.alpha ?: 0.2f,
        textItems = textItemList,
        textJson = "",
        fontStrength = 0,
        animationMode = timeStretchMode.let { TimeStretchMode.fromValue(it) }
            ?.toAnimationMode() ?: AnimationMode.LOOP,
        scaleX = params?.transform?.scale ?: 0.4f,
        scaleY = params?.transform?.scale ?: 0.4f,
        duration = (if (params == null) -1L else TimeUtil2.millisToMicros(params.durationMs))
            .coerceAtLeast(-1L) // 不小于 -1
            .coerceAtMost(4000000L), // max 4s
        actionType = when (params?.action ?: "") {
            "replace_all" -> StickerModel.ActionType.REPLACE_ALL
            else -> StickerModel.ActionType.NONE
        },
        pagExtraInfo = params?.extraText.orEmpty(),
        imageItems = imageItemList,
    )
}

/**
 * Maps text layers one-to-one and converts colors to hex. Background alpha goes from 0–255 to a
 * percentage: 128 gives 128/255*100 ≈ 50.2, truncated to 50. The layer name is parsed as a JSON
 * map, and only a Long maxLength is used; a missing value or any other type gives -1.
 */
private fun PagEffectData.generateTextItems(): List<TextItem> {
    return textLayerList.map { textLayerData ->
        TextItem(
            textLayerIndex = textLayerData.layerIndex,
            defaultText = textLayerData.defaultText,
            textColor = ColorParser.toHex(textLayerData.textColor),
            strokeEnable = textLayerData.applyStroke,
            strokeColor = ColorParser.toHex(textLayerData.strokeColor),
            strokeWidth = textLayerData.stokeWidth,
            fauxBold = textLayerData.fauxBold,
            fauxItalic = textLayerData.fauxItalic,
            fontFamily = textLayerData.fontFamily,
            fontStrength = textLayerData.fontStyle,
            lineSpace = textLayerData.leading,
            letterSpace = textLayerData.tracking,
            backgroundColor = ColorParser.toHex(textLayerData.backgroundColor),
            backgroundAlpha = (textLayerData.backgroundAlpha.toFloat() / 255 * 100).toInt(),
            layerName = textLayerData.layerName,
            textAlignment = textLayerData.justification,
            maxLength = (JsonUtils.toMap(textLayerData.layerName)["maxLength"] as? Long) ?: -1L,
        )
    }
}

/**
 * NONE maps to FREEZE, SCALE to SCALE_BOTH, and every other mode to LOOP.
 */
fun TimeStretchMode.toAnimationMode(): AnimationMode {
    return when (this) {
        TimeStretchMode.NONE -> AnimationMode.FREEZE
        TimeStretchMode.SCALE -> AnimationMode.SCALE_BOTH
        else -> AnimationMode.LOOP
    }
}
