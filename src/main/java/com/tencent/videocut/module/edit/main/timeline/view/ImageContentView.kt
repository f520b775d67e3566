package com.tencent.videocut.module.edit.main.timeline.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.image.ImageLoader2
import app.util.DensityUtils

/**
 * Timeline content that shows one image (a sticker's thumbnail) at the left of the item.
 */
open class ImageContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonContentView(context, attrs, defStyleAttr) {

    val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        val size = DensityUtils.dp2px(IMAGE_SIZE_DP)
        addView(imageView, LayoutParams(size, size).apply { leftMargin = DensityUtils.dp2px(IMAGE_LEFT_MARGIN_DP) })
    }

    /** Loads the image at [url]; an empty url clears it. */
    fun setImageUrl(url: String?) {
        if (url.isNullOrEmpty()) {
            ImageLoader2.clear(imageView)
            imageView.setImageDrawable(null)
        } else {
            ImageLoader2.load(context, url).into(imageView)
        }
    }

    companion object {
        const val IMAGE_SIZE_DP = 20f
        const val IMAGE_LEFT_MARGIN_DP = 4f
    }
}
