package app.render

import com.tencent.videocut.base.edit.ratio.RatioTypeEnum
import com.tencent.videocut.model.BackgroundModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.RatioType
import com.tencent.videocut.model.SizeF
import kotlin.math.abs
import kotlin.math.max

/**
 * Canvas sizes: the size the clips give, sizes for a ratio, fitting and nearest-ratio lookup.
 */
object SizeUtils {

    /** Colour of the background made for new media. */
    private const val DEFAULT_BACKGROUND_COLOR = "#ff121314"

    /**
     * The canvas size the clips give: the first clip with a known size, turned when it is rotated a
     * quarter turn. Null when no clip has a size.
     */
    fun calcSize(list: List<MediaClip>): SizeF? {
        val resource = list.firstOrNull { it.resource?.size.let { s -> s != null && s.width > 0 && s.height > 0 } }
            ?.resource ?: return null
        val size = resource.size ?: return null
        val quarterTurn = abs(Math.round(resource.rotation / 90f)) % 2 == 1
        return if (quarterTurn) SizeF(size.height, size.width) else size
    }

    /** The background for new media: solid colour at the clips' size and original ratio; null without a size. */
    fun createBackground(list: List<MediaClip>): BackgroundModel? {
        val size = calcSize(list) ?: return null
        return BackgroundModel(renderSize = size, color = DEFAULT_BACKGROUND_COLOR, ratioType = RatioType.ORIGINAL)
    }

    /**
     * The canvas size for [ratio] made from [orgSize]: ORIGINAL (or an empty size) keeps it,
     * otherwise the longer side of [orgSize] stays and the other side follows the ratio.
     */
    fun getRatioSize(ratio: RatioTypeEnum, orgSize: SizeF): SizeF {
        if (ratio == RatioTypeEnum.ORIGINAL || ratio.ratioValue <= 0f) return orgSize
        val longSide = max(orgSize.width, orgSize.height)
        if (longSide <= 0f) return orgSize
        return if (ratio.ratioValue >= 1f) {
            SizeF(longSide, longSide / ratio.ratioValue)
        } else {
            SizeF(longSide * ratio.ratioValue, longSide)
        }
    }

    /** [content] scaled to fit inside [bounds], keeping its aspect; an empty size gives SizeF(). */
    fun fit(bounds: SizeF, content: SizeF): SizeF {
        if (content.width <= 0f || content.height <= 0f || bounds.width <= 0f || bounds.height <= 0f) return SizeF()
        val scale = minOf(bounds.width / content.width, bounds.height / content.height)
        return SizeF(content.width * scale, content.height * scale)
    }

    /** Index of the value nearest [target] (the first on a tie); -1 for an empty list. */
    fun findNearestIndex(target: Float, values: List<Float>): Int {
        var best = -1
        values.forEachIndexed { index, value ->
            if (best < 0 || abs(value - target) < abs(values[best] - target)) best = index
        }
        return best
    }
}
