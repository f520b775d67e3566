package g.i.y.v.c.t.k.radius

import android.util.Range
import video.cut.audio.voice.AudioPointForDraw
import kotlin.math.abs

/**
 * The audio points drawn on a track ([items], x in px) and the radius of each dot: the lower end
 * of [radiusRange], the upper end for the selected point ([getLabel]).
 */
open class BaseRadiusScale(val radiusRange: Range<Float>) {

    var items: List<AudioPointForDraw>? = null

    /** The radius of the largest dot: the dots' centre line lies this far below the top. */
    val maxRadius: Float
        get() = radiusRange.upper

    /** The id of the selected point, or "" when none is. */
    open fun getLabel(): String = ""

    /** The radius of the dot of item [index] at [xOffset]. */
    open fun snap(xOffset: Int, index: Int): Float =
        if (items?.getOrNull(index)?.id == getLabel()) radiusRange.upper else radiusRange.lower

    /** The id of the point whose dot is at [x] (within twice the largest radius), or null. */
    open fun findLabel(x: Float): String? =
        items?.filter { abs(it.xOffset - x) <= 2 * maxRadius }?.minByOrNull { abs(it.xOffset - x) }?.id
}
