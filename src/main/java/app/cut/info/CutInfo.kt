/*
 * Holds the crop geometry of one media file and can make a copy whose crop covers the full source
 * size.
 */
package app.cut.info

import android.graphics.RectF
import android.util.SizeF
import com.tencent.videocut.base.edit.ratio.RatioTypeEnum

data class CutInfo(
    val mediaFilePath: String,
    val size: SizeF,
    val fillSize: SizeF,
    val clipRect: RectF,
    val enableCutFrame: Boolean,
    val rotate: Float = 0f,
    val ratioType: RatioTypeEnum = RatioTypeEnum.ORIGINAL
) {
    fun withFullClipRect(): CutInfo {
        // With the crop frame off, clipRect becomes 0,0 to size with no rotation.
        if (enableCutFrame) return this

        return copy(
            fillSize = size,
            clipRect = RectF(0f, 0f, size.width, size.height),
            rotate = 0f
        )
    }
}
