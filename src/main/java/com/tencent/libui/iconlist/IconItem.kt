/*
 * Vertical item view that shows an icon and an optional title for one IconItemData. Each
 * constructor inflates the same binding into the view. Assigning data then refreshes both child
 * views and hands the image load to IconImageLoader, together with mLifecycleOwner and a colour
 * placeholder.
 */
package com.tencent.libui.iconlist

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.core.ui.R
import app.ui.enummap.DataHolder
import app.ui.enummap.IconImageLoader
import app.ui.enummap.IconItemData
import app.ui.binding.IconListItemBinding as LayoutIconlistItemBinding

class IconItem<DATA_TYPE : IconItemData> : LinearLayout, DataHolder<DATA_TYPE> {

    /**
     * Built once per view from a colour resource and passed as the placeholder to every image
     * load.
     */
    private val placeholder =
        ColorDrawable(resources.getColor(R.color.iconlist_item_placeholder_color))

    /**
     * Read on each data assignment, so set it before data if the loader should receive it. A null
     * value is passed through unchanged.
     */
    var mLifecycleOwner: LifecycleOwner? = null
    override var data: DATA_TYPE? = null
        get() = field
        set(value) {
            // The previous image is cleared before the new value is stored. Assigning null
            // therefore clears the image but leaves the title as it was.
            IconImageLoader.clearImage(mLifecycleOwner, binding.image)
            field = value
            value?.apply {
                if (name == null) {
                    // A null name hides the title instead of showing empty text.
                    binding.title.visibility = GONE
                } else {
                    binding.title.text = name
                    binding.title.visibility = VISIBLE
                }
                IconImageLoader.loadImage(
                    mLifecycleOwner,
                    binding.image,
                    resource,
                    placeholder,
                    null,
                    ImageView.ScaleType.CENTER_INSIDE
                )
            }
        }

    constructor(ctx: Context) : super(ctx) {
        orientation = LinearLayout.VERTICAL
        binding = LayoutIconlistItemBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Assigned in each constructor, because inflation needs this view as the parent.
     */
    private val binding: LayoutIconlistItemBinding

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        orientation = LinearLayout.VERTICAL
        binding = LayoutIconlistItemBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(
        ctx: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(ctx, attrs, defStyleAttr) {
        orientation = LinearLayout.VERTICAL
        binding = LayoutIconlistItemBinding.inflate(LayoutInflater.from(context), this)
    }
}
