package com.tencent.videocut.module.edit.main.mask.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.common.editor.base.edit.databinding.LayoutRatioItemBinding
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
    private var data: MaskResData? = null


    /**
     * Mirror the selection onto the background so its selected state follows the item.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        viewBinding.bg.isSelected = selected
    }

    override fun getData(): MaskResData? = data

    /**
     * Null is stored, but the icon and title set for the previous data stay shown.
     */
    override fun setData(data: MaskResData?) {
        this.data = data
        if (data == null) {
            return
        }
        viewBinding.image.setImageResource(data.iconResId)
        viewBinding.title.setText(data.titleResId)
    }
}
