/*
 * Builds a title bar by inflating a layout attached to itself through a view binding. At
 * construction it styles the back button, the title text and the bottom line from XML attributes.
 * The public setters change those same child views later.
 */
package com.tencent.libui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.libui.R
import app.ui.binding.CommonTitleBarBinding

class CommonTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * attachToParent is true, so the inflated views become children of this layout right away.
     */
    private val viewBinding = CommonTitleBarBinding.inflate(LayoutInflater.from(context), this, true)

    val leftBtn: View
        get() = viewBinding.backBtn

    init {
        val dimen = context.resources
        // Runs only when attributes are supplied, so a bar created in code keeps the inflated
        // layout's own settings.
        attrs?.run {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar)

            viewBinding.backBtn.setImageDrawable(typedArray.getDrawable(R.styleable.CommonTitleBar_defaultLeftIcon))

            // The title stays hidden unless the attribute is explicitly true.
            if (typedArray.getBoolean(R.styleable.CommonTitleBar_defaultTitleTextVisible, false)) {
                viewBinding.titleTv.visibility = View.VISIBLE
            } else {
                viewBinding.titleTv.visibility = View.GONE
            }

            // -0x01 is the ARGB int for opaque white, used when no color is given.
            viewBinding.titleTv.setTextColor(typedArray.getColor(R.styleable.CommonTitleBar_defaultTitleTextColor, -0x01))

            // getDimension returns pixels, so the size is applied in pixel units, with the d16
            // resource as the default.
            viewBinding.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(
                    R.styleable.CommonTitleBar_defaultTitleTextSize,
                    dimen.getDimension(R.dimen.d16)
            ))
            if (typedArray.getBoolean(R.styleable.CommonTitleBar_defaultTitleTextBold, false)) {
                viewBinding.titleTv.typeface = Typeface.DEFAULT_BOLD
            }

            // When the attribute is missing, getText returns null and the title is cleared.
            viewBinding.titleTv.text = typedArray.getText(R.styleable.CommonTitleBar_defaultTitleText)

            val isBottomLineVisible = typedArray.getBoolean(R.styleable.CommonTitleBar_defaultBottomLineVisible, false)
            viewBinding.bottomLineV.visibility = if (isBottomLineVisible) View.VISIBLE else View.GONE

            // -1 means the attribute is absent, and the layout's maxEms is left unchanged.
            typedArray.getInt(R.styleable.CommonTitleBar_defaultTitleMaxEms, -1).takeUnless { it == -1 }?.run { viewBinding.titleTv.maxEms = this }

            // Recycled only after all reads, since the array cannot be used afterwards.
            typedArray.recycle()
        }
    }

    fun setBottomLineVisibility(visible: Int) {
        // visible takes View.VISIBLE, View.INVISIBLE or View.GONE.
        viewBinding.bottomLineV.visibility = visible
    }

    fun setLeftBtnClickListener(listener: View.OnClickListener?) {
        viewBinding.backBtn.setOnClickListener(listener)
    }

    fun setLeftIcon(@DrawableRes icon: Int) {
        viewBinding.backBtn.setImageResource(icon)
    }

    fun setTitleText(text: String?) {
        viewBinding.titleTv.text = text
    }

    fun setTitleTextColor(@ColorInt color: Int) {
        viewBinding.titleTv.setTextColor(color)
    }

    fun setTitleTextMaxEms(maxEms: Int) {
        viewBinding.titleTv.maxEms = maxEms
    }

    fun setTitleTextVisibility(visibilityFlag: Int) {
        viewBinding.titleTv.visibility = visibilityFlag
    }
}
