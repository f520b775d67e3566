/*
 * List cell for one mask entry: assigning data stores it and fills the icon and title, while
 * selection is mirrored onto the background view.
 */
package com.tencent.videocut.module.edit.main.mask.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding2.RatioItemBinding as LayoutRatioItemBinding
import mask.model.MaskResData
import app.ui.enummap.DataHolder

/**
 * item view of mask list
 */
class MaskItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), DataHolder<MaskResData?> {

    private val viewBinding = LayoutRatioItemBinding.inflate(LayoutInflater.from(context), this)
    private var itemData: MaskResData? = null


    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Forwards selection to the inner background so its selected-state drawable follows the
        // cell.
        viewBinding.background.isSelected = selected
    }

    override var data: MaskResData?
        get() = itemData
        set(value) = bindData(value)

    private fun bindData(data: MaskResData?) {
        itemData = data
        // A null entry is stored but leaves the previous icon and title on screen.
        if (data == null) {
            return
        }
        viewBinding.image.setImageResource(data.iconResId)
        viewBinding.title.setText(data.titleResId)
    }
}
