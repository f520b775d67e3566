/*
 * Turns preview events into Redux actions: each creator returns a lambda that the store calls with
 * the current state and itself. The text creator compares stored text layer sizes with those
 * measured by the render layer, recomposes backgrounds on the IO pool, and refits scales through
 * computeAdjustedScale, which clamps caption stickers per axis with getMaxScale.
 */
package com.tencent.videocut.template.edit.quaverio.actioncreator

import android.graphics.BitmapFactory
import com.tencent.videocut.model.SizeF
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.render.ComposeRenderLayer
import app.editor.state.TemplateEditState
import app.edit.action.AdjustTextScaleAction
import app.edit.action.InitPlayerDurationAction
import app.edit.action2.ChangePlayerTimeRangeAction
import app.edit.action2.UpdateStickerBgAction
import app.edit.core2.Action
import app.edit.effect.StickerUtils
import app.util.DensityUtils
import app.thread.MainThreadDispatcher
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Adds the widths of the first and last images of a three-entry background config, decoding image
 * bounds only; any other config size adds nothing.
 */
private fun Float.addImageWidths(bgConfig: List<String>): Float {
    var result = 0
    if (bgConfig.size == 3) {
        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true
        BitmapFactory.decodeFile(bgConfig.first(), opts)
        result += opts.outWidth
        BitmapFactory.decodeFile(bgConfig.last(), opts)
        result += opts.outWidth
    }
    return this + result
}

/**
 * With autoplay the total duration initialises the player; otherwise only the time range's total
 * time changes.
 */
fun createPlayerSourceReadyAction(totalDurationUs: Long): (TemplateEditState, Store<TemplateEditState>) -> Action = { state, _ ->
    if (state.previewState.autoPlay) {
        InitPlayerDurationAction(totalDurationUs)
    } else {
        ChangePlayerTimeRangeAction(totalTime = totalDurationUs)
    }
}

/**
 * Yields null when the background has no render size.
 */
fun createAdjustTextScaleAction(renderLayerHelper: ComposeRenderLayer): (TemplateEditState, Store<TemplateEditState>) -> Action? = { state, store ->
    val renderSize = state.mediaModel.backgroundModel?.renderSize
    if (renderSize == null) {
        null
    } else {
        // Changed stickers replace their copy by index, while the rest pass through unchanged.
        val stickers = state.mediaModel.stickers.toMutableList()
        state.mediaModel.stickers.forEachIndexed { index, sticker ->
            val width = sticker.textItems.firstOrNull()?.layerSize?.width
            val height = sticker.textItems.firstOrNull()?.layerSize?.height
            val boundsList = renderLayerHelper.getTextPlaceInfos(sticker.uuid)
            val bounds = boundsList?.firstOrNull()
            if (bounds != null) {
                val renderWidth = bounds.layerWidth.toInt()
                val renderHeight = bounds.layerHeight.toInt()
                // The measured floats are truncated first, so a stored 300x80 matches bounds of
                // 300.7x80.2 and that sticker is skipped.
                if (width != null && width == renderWidth && height != null && height == renderHeight) {
                    return@forEachIndexed
                }

                if (sticker.bgConfig.isNotEmpty()) {
                    // The background is rebuilt for the new width off the main thread and
                    // dispatched separately from the returned action; an empty path is dropped.
                    MainThreadDispatcher.executeOnIoPool {
                        val newStickerBgPath = StickerUtils.composeBackground(
                            sticker.materialId, sticker.bgConfig, renderWidth
                        )
                        if (newStickerBgPath.isNotEmpty()) {
                            store.dispatch(UpdateStickerBgAction(sticker.uuid, newStickerBgPath))
                        }
                    }
                }

                val newTextItems = sticker.textItems.map {
                    it.copy(
                        layerSize = Size(
                            renderWidth,
                            renderHeight
                        )
                    )
                }
                val scale = computeAdjustedScale(sticker, bounds.layerWidth.addImageWidths(sticker.bgConfig), bounds.layerHeight, renderSize)
                // The fit gives only the magnitude, and the old signs are kept, so mirrored
                // stickers stay mirrored.
                stickers[index] = sticker.copy(
                    textItems = newTextItems,
                    scaleX = scale * StickerUtils.getScaleSign(sticker.scaleX),
                    scaleY = scale * StickerUtils.getScaleSign(sticker.scaleY)
                )
            }
        }
        AdjustTextScaleAction(stickers)
    }
}

/**
 * The scale parameter holds the base width, and a zero width keeps the sticker's current scale.
 */
fun computeAdjustedScale(
    orgSticker: StickerModel,
    scale: Float,
    baseHeight: Float,
    renderSize: SizeF
): Float {
    // 当text为空时，默认调整比例为原调整比例
    if (scale == 0f) {
        return orgSticker.scale
    }
    val baseWidth = scale
    val scaleX = if (orgSticker.scaleX == 0f) 1f else abs(orgSticker.scaleX)
    val scaleY = if (orgSticker.scaleY == 0f) 1f else abs(orgSticker.scaleY)
    val maxWidth =
        (renderSize.width - DensityUtils.DpConverter.toPx(20f)) * 1280f
    // Both canvas extents are normalized to a render height of 1280 after a 20 dp margin: a
    // 720x1280 render with a 40 px margin gives 680 and 1240.
    val widthCanvas = maxWidth / renderSize.height
    val heightCanvas =
        (renderSize.height - DensityUtils.DpConverter.toPx(20f)) * 1280f / renderSize.height
    // Kept as the given height when the cosine of the rotation is zero
    var baseWidthRotate = baseHeight
    val rotateRadian = Math.toRadians(orgSticker.rotate.toDouble())
    if (cos(rotateRadian).toFloat() != 0f) {
        baseWidthRotate = abs(baseWidth * cos(rotateRadian)).toFloat()
    }
    // At 30 degrees a base width of 200 yields 173.2 horizontally and 100 vertically.
    val baseHeightRotate = abs(baseWidth * sin(rotateRadian)).toFloat()
    // Only caption stickers are fitted to the canvas; others return the smaller absolute axis
    // scale.
    if (orgSticker.captionInfo != null) {
        val scaleWidth = getMaxScale(
            orgSticker.centerX,
            baseWidthRotate,
            widthCanvas,
            scaleX,
            orgSticker.scale
        )
        val scaleHeight = getMaxScale(
            orgSticker.centerY,
            baseHeightRotate,
            heightCanvas,
            scaleY,
            orgSticker.scale
        )
        return min(scaleWidth, scaleHeight)
    }
    return min(scaleX, scaleY)
}

/**
 * The room is maxWidth times the distance from the center, an offset in (-1,1), to the nearer
 * edge.
 */
fun getMaxScale(
    centerX: Float,
    baseWidth: Float,
    maxWidth: Float,
    newScale: Float,
    orgScale: Float
): Float {
    // 当文字宽度烧穿时，调整比例
    if (baseWidth == 0f) return newScale
    // An overflow returns the clamped scale at once: with maxWidth 680, centerX 0.5, baseWidth 200
    // and newScale 2, the text needs 400 against 340 of room, giving 1.7.
    val isContain = when {
        centerX <= 0 && centerX > -1 -> {
            val projectWidth = maxWidth * (1 + centerX)
            if (baseWidth * newScale > projectWidth) {
                return projectWidth / baseWidth
            } else false
        }

        centerX > 0 && centerX < 1 -> {
            val projectWidth = maxWidth * (1 - centerX)
            if (baseWidth * newScale > projectWidth) {
                return projectWidth / baseWidth
            } else false
        }
        else -> false
    }

    // A fitting scale below the original grows back as far as room allows: in that example,
    // newScale 1 and orgScale 1.5 give min(1.7, 1.5) = 1.5.
    return if (!isContain && newScale < orgScale) {
        val scaleWidth = when {
            // These closed ranges reach the edges, where the room and so the scale fall to zero;
            // centers beyond them return the smaller of the two scales.
            centerX <= 0 && centerX >= -1 -> maxWidth * (1 + centerX) / baseWidth
            centerX > 0 && centerX <= 1 -> maxWidth * (1 - centerX) / baseWidth
            else -> return min(newScale, orgScale)
        }
        min(scaleWidth, orgScale)
    } else newScale
}
