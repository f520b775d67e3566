/*
 * Sets up one shared text paint for labels: bold, 11dp, white, anti-aliased and centered, with a
 * 2dp shadow. The paint is configured once in init and read through the public property.
 */
package app.timeline.thumb.style

import android.graphics.Paint
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import app.config2.AppContextHolder
import app.res.anim2.ColorResources
import app.util.DensityUtils.DpConverter

class LabelStyle{
    val textPaint = Paint()
    private val textColor = ColorResources.white
    private val shadowColor = ColorResources.thumb_indicator_shadow
    /**
     * This init must follow the color fields, since Kotlin runs initializers in order; both colors
     * are resource ids resolved through the app context.
     */
    init {
        textPaint.setColor(ContextCompat.getColor(AppContextHolder.appContext,textColor))
        textPaint.textSize = DpConverter.dp2pxF(11f)
        // With CENTER alignment, the x passed to drawText is the middle of the text, not its left
        // edge.
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.isAntiAlias = true
        textPaint.setShadowLayer(DpConverter.dp2pxF(2f), 0f, 0f, ContextCompat.getColor(AppContextHolder.appContext,shadowColor))
    }

    companion object {
    }
}
