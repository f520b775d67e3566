/*
 * Holds the settings for one guide overlay step: the target view, its bounds and radius, highlight
 * and alpha, anchor, offset, hole style, background colour and the touch and dismiss flags. Only
 * the var fields can change after construction.
 */
package app.guide.api

import android.view.View
import com.tencent.guide.TargetHoleStyle

class GuideConfig internal constructor() {
    var view: View? = null

    val left: Int = 0

    val top: Int = 0

    val right: Int = 0

    val bottom: Int = 0

    val radius: Int = 0

    var highlight: Boolean = false

    var alpha: Int = 255

    val anchorIndex: Int = -1

    val offset: Int = 0

    val holeStyle: TargetHoleStyle = TargetHoleStyle.ROUND_RECT

    val backgroundColor: Int = android.R.color.black
    var touchable: Boolean = true
    var dismissible: Boolean = false
    var targetId: Int = -1
    var contentGravity: Int = -1
}
