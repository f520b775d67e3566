/*
 * Describes a tag's text and background look plus its padding. applyTextStyle writes bold, color
 * and size to a paint, while applyBgColor writes only the color. A paint shared between text and
 * background must therefore be styled again before each use, as Tag's draw methods do.
 * createDefault builds the fallback style: white text at a resource-defined size on gray, with no
 * padding.
 */
package app.tagview

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import app.R

data class TagStyle(
    val textColor: Int = Color.WHITE,
    val bold: Boolean = false,
    val textSize: Float, val bgColor: Int,
    var paddingLeft: Int = 0,
    var paddingRight: Int = 0,
    var paddingTop: Int = 0,
    var paddingBottom: Int = 0,
) {

    fun applyTextStyle(paint: Paint) {
        paint.isFakeBoldText = bold
        paint.color = textColor
        paint.textSize = textSize
    }

    fun applyBgColor(paint: Paint) {
        paint.color = bgColor
    }

    companion object {
        fun createDefault(res: Resources): TagStyle {
            return TagStyle(
                textSize = res.getDimension(R.dimen.tagview_tag_default_text_size),
                bgColor = Color.GRAY,
                paddingLeft = 0,
                paddingRight = 0,
                paddingBottom = 0,
                paddingTop = 0
            )
        }
    }
}
