/*
 * Holds one speed-curve material and supplies its curve points on demand. Points passed to the
 * constructor are used as they are. Otherwise they are parsed from config.json under savePath on
 * first access. A successful parse is cached in points; a disabled config returns an empty list
 * without caching, so parsing repeats on every access.
 */
package com.tencent.videocut.base.edit.cut.videorate.model

import android.graphics.PointF
import com.tencent.libui.widget.sticker.StickerEntry
import com.tencent.videocut.entity.MaterialEntity
import kotlinx.coroutines.runBlocking
import shared.app.base.edit.effect.speed.curve.model.CurvePoint
import shared.app.ui.icon.IconSource

/**
 * 曲线变速数据
 */
data class CurveRateModel(
    val materialId: String,
    val name: String,
    val cover: IconSource,
    val categoryId: String,
    val savePath: String,
    var downloadState: StickerEntry.DownloadState = StickerEntry.DownloadState.DOWNLOADED,
    val materialEntity: MaterialEntity? = null,
    private var points: List<CurvePoint>? = null,
) {

    /**
     * Exposes points without triggering a parse, which lets available() test for explicit points
     * cheaply.
     */
    val rawPoints: List<CurvePoint>?
        get() = points

    val curvePoints: List<CurvePoint>
        get() {
            return points ?: run {
                // runBlocking blocks the calling thread until parse finishes its file work on the
                // IO dispatcher.
                val parsed = runBlocking {
                    val model = parse(savePath)
                    if (model.enabled) {
                        // Each config item's x and y become one point position, in item order.
                        return@runBlocking model.items.map {
                            CurvePoint(position = PointF(it.x, it.y))
                        }
                    }
                    return@runBlocking null
                }
                // Only a parse from an enabled config is stored, so later reads skip the file.
                if (parsed != null) {
                    points = parsed
                    parsed
                } else {
                    emptyList()
                }
            }
        }
}
