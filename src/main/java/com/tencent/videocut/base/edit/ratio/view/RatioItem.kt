/*
 * A list cell that inflates its layout into itself and renders one ratio entry. Assigning data
 * stores it and, when non-null, sets the icon, title, an optional icon top margin and an optional
 * fixed size. Selection is mirrored onto the background child view.
 */
package com.tencent.videocut.base.edit.ratio.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.enummap.DataHolder
import app.ui.binding2.RatioItemBinding as LayoutRatioItemBinding
import ratio.icon.RatioIconData

class RatioItem : FrameLayout, DataHolder<RatioIconData> {
    private val mBinding = LayoutRatioItemBinding.inflate(LayoutInflater.from(context), this)
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Forwarded so the background's selected-state drawable follows the cell's own selection.
        mBinding.background.isSelected = selected
    }

    private var itemData: RatioIconData? = null

    override var data: RatioIconData?
        get() = itemData
        set(value) = bindData(value)

    private fun bindData(data: RatioIconData?) {
        itemData = data
        // Null clears the stored item but leaves the previous icon, title and sizes on screen.
        val ratioData = data ?: return
        mBinding.image.setImageResource(ratioData.iconResId)
        mBinding.title.setText(ratioData.titleResId)

        // A negative iconMarginTop keeps the layout's margin; zero or more replaces it.
        if (ratioData.iconMarginTop >= 0) {
            (mBinding.image.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = ratioData.iconMarginTop
        }

        // Without a size the item keeps its inflated layout params.
        ratioData.size?.apply {
            mBinding.item.layoutParams = LayoutParams(width, height)
        }
    }

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr)
}
