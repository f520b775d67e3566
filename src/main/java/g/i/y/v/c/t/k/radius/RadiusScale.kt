package g.i.y.v.c.t.k.radius

import android.util.Range
import kotlin.math.abs

/**
 * Audio points on a scrolled track whose play head stands [padding] px from the left edge: the
 * point under the play head ([scrollOffset], in track px) is the selected one and grows to the
 * largest radius.
 */
class RadiusScale(radiusRange: Range<Float>, val padding: Int) : BaseRadiusScale(radiusRange) {

    var scrollOffset: Int = 0

    override fun getLabel(): String =
        items?.firstOrNull { abs(it.xOffset - scrollOffset) <= maxRadius }?.id.orEmpty()

    override fun snap(xOffset: Int, index: Int): Float =
        if (abs(xOffset - scrollOffset) <= maxRadius) radiusRange.upper else radiusRange.lower
}
