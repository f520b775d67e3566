/*
 * Shows one LUT filter: a cover image, a title and a selected-state icon taken from an inflated
 * binding. Assigning data loads the cover through IconImageLoader, using lifecycleOwner or, if
 * that is null, the context. It also runs the entry's report callback with this view. setSelected
 * shows or hides the icon together with the view's selected state.
 */
package com.tencent.videocut.module.edit.main.filter.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.ui.enummap.IconImageLoader
import app.ui.enummap.IconResource
import app.edit.core.CommonColorIds
import app.ui.binding4.FilterItemBinding as LayoutFilterItemBinding
import com.tencent.libui.iconlist.ResourceTypeEnum
import com.tencent.videocut.module.edit.main.filter.model.LutResData

class FilterItem : FrameLayout {
    /**
     * 当前LUT滤镜数据
     */
    var data: LutResData? = null
        set(value) {
            // Assigning an equal value does nothing: the image is not reloaded and the report
            // callback is not repeated.
            if (field != value) {
                field = value
                if (value == null) {
                    // Null clears only the image; the title keeps its previous text.
                    binding.image.setImageDrawable(null)
                } else {
                    IconImageLoader.loadImage(
                        lifecycle, binding.image,
                        IconResource(ResourceTypeEnum.PATH, value.cover),
                        placeholder,
                        null,
                        ImageView.ScaleType.FIT_XY
                    )
                    binding.title.text = value.name
                    value.report?.let {
                        // Called each time a different entry is bound to this view.
                        it(this)
                    }
                }
            }
        }

    private val placeholder = ColorDrawable(resources.getColor(CommonColorIds.iconlist_item_placeholder_color))
    private val binding: LayoutFilterItemBinding = LayoutFilterItemBinding.inflate(LayoutInflater.from(context), this)
    var lifecycleOwner: LifecycleOwner? = null

    /**
     * Owner for image loading: an explicit lifecycleOwner wins, then the context if it is a
     * LifecycleOwner, otherwise null.
     */
    private val lifecycle: LifecycleOwner?
        get() = lifecycleOwner ?: context as? LifecycleOwner

    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr)

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Hidden with GONE rather than INVISIBLE when not selected.
        binding.selectedIcon.visibility = if (selected) View.VISIBLE else View.GONE
    }
}
