/*
 * Maps a radius to the id of the nearest item whose xOffset lies within a window around it. The
 * window extends FUZZY_RANGE plus the range's upper bound on each side. When no item qualifies,
 * the result is an empty string.
 */
package radius.lookup

import android.util.Range
import g.i.y.v.c.t.k.radius.BaseRadiusScale
import kotlin.math.abs

internal class RadiusLookup(
    radiusRange: Range<Float>, slot: Int = 0
) : BaseRadiusScale(radiusRange) {

    private companion object {
        const val FUZZY_RANGE = 3
    }

    // 在 radius 附近（半径上限加容差范围内）找距离最近的点，返回其 id
    override fun findLabel(radius: Float): String {
        // With an upper bound of 10, the window reaches 13 on each side of the radius.
        val range = FUZZY_RANGE + radiusRange.upper
        val point = items?.filter {
            radius >= it.xOffset - range && radius <= it.xOffset + range
        }?.minByOrNull {
            abs(it.xOffset - radius)
        }

        return point?.id.orEmpty()
    }

}
