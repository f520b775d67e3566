/*
 * List cell that shows one adjustment item as an optional title above a circular value control,
 * refilled each time data is assigned. The binding is inflated in init, which runs after the
 * superclass constructor and before any secondary constructor body. Selection state is copied onto
 * both child views.
 */
package com.tencent.videocut.module.edit.main.filter.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.filter.model.AdjustFilterItem
import app.ui.binding4.AdjustItemBinding
import app.ui.enummap.DataHolder

class AdjustItem : LinearLayout, DataHolder<AdjustFilterItem> {
    private lateinit var binding: AdjustItemBinding

    init {
        orientation = VERTICAL
        binding = AdjustItemBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)

    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle)

    override var data: AdjustFilterItem? = null
        set(value) {
            field = value
            // A null item leaves the previous title and circle as they were; nothing is cleared.
            if (value == null) return

            value.name?.let {
                binding.title.visibility = View.VISIBLE
                binding.title.text = it
            } ?: run {
                binding.title.visibility = View.GONE
            }

            (value.resource?.getResource() as? Int)?.let {
                binding.circle.setImage(it)
            }
            // The same default, max and min triple is passed twice, in that order.
            binding.circle.setRange(
                value.defaultValue, value.maxValue, value.minValue,
                value.defaultValue, value.maxValue, value.minValue
            )
            binding.circle.setValue(value.intensity)
            // The listener runs with this view on every bind, not when the view is tapped.
            value.clickListener?.invoke(this)
        }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.circle.isSelected = selected
        binding.title.isSelected = selected
    }
}
