/*
 * Wraps a color group with a title. setData fills the title text and passes the same data to the
 * color container. The remaining methods forward selection and listener calls to that container
 * unchanged.
 */
package com.tencent.libui.widget.colorselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.loading.model.SingleColorSelectorData
import app.core.ui.widget.color.OnColorSelectedListener
import app.ui.binding.ColorGroupSelectorBinding as LayoutColorGroupSelectorBinding

class ColorGroupLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutColorGroupSelectorBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Returns the container's answer, which tells whether the color was found and selected.
     */
    fun selectColor(color: String): Boolean {
        return binding.colorContainer.selectColor(color)
    }

    /**
     * 清除颜色组选中态
     */
    fun clearSelection() {
        binding.colorContainer.clearSelection()
    }

    fun setData(data: SingleColorSelectorData) {
        binding.title.text = data.title
        binding.colorContainer.setData(data)
    }

    fun setLongPressListener(listener: ColorGroupView.LongPressListener) {
        binding.colorContainer.setLongPressListener(listener)
    }

    fun setOnColorSelectedListener(listener: OnColorSelectedListener) {
        binding.colorContainer.setOnColorSelectedListener(listener)
    }
}
