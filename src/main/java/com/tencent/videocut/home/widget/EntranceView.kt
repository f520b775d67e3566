/*
 * Shows one entrance tile whose name and background always come from an EntranceModel, with either
 * an icon or a number text depending on the model's showType. bind stores the model, fills the
 * views and picks which child is visible. dispatchSetPressed reuses that stored model to reload
 * the icon for the pressed or normal state, so press feedback only starts after bind has been
 * called. loadIcon takes the icon from a resource id when one is set, and from a URL otherwise.
 */
package com.tencent.videocut.home.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.libui.utils.FontUtils
import base.common.app.databinding.ViewEntranceBinding
import base.common.app.home.entrance.EntranceModel
import app.image.ImageLoader2 as ImageLoader
class EntranceView @JvmOverloads constructor(
        context: Context,
        attr: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attr, defStyle) {

    private val viewBinding: ViewEntranceBinding = ViewEntranceBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This holds the model from the last bind so that press changes can reload its icon; while it
     * is null, pressing reloads nothing.
     */
    private var model: EntranceModel? = null

    /**
     * Sizes are in pixels both ways, because TextView.textSize also reports pixels, so a value
     * read here can be written back unchanged.
     */
    var nameTextSize: Float
        get() = viewBinding.tvName.textSize
        set(value) {
            viewBinding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }

    var numberTextSize: Float
        get() = viewBinding.tvNumber.textSize
        set(value) {
            viewBinding.tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }

    fun bind(entranceModel: EntranceModel) {
        model = entranceModel
        viewBinding.tvName.text = entranceModel.name
        setBackgroundResource(entranceModel.backgroundRes)
        // For any other show type, neither child's visibility is changed, so both keep whatever
        // state they had before.
        when (entranceModel.showType) {
            ShowType.ICON -> {
                viewBinding.ivIcon.visibility = View.VISIBLE
                // Override the layout size only when the model provides one
                if (entranceModel.iconSize.width > 0 && entranceModel.iconSize.height > 0) {
                    setIconWidth(entranceModel.iconSize.width)
                    setIconHeight(entranceModel.iconSize.height)
                }
                viewBinding.tvNumber.visibility = View.GONE
                loadIcon(entranceModel)
            }
            ShowType.TEXT -> {
                viewBinding.tvNumber.visibility = View.VISIBLE
                viewBinding.ivIcon.visibility = View.GONE
                viewBinding.tvNumber.typeface = FontUtils.forName(context)
                viewBinding.tvNumber.text = entranceModel.numberText
            }
            else -> {
            }
        }
    }

    /**
     * Each time the pressed state is passed down to the children, the icon is reloaded for that
     * state, even in TEXT mode where the icon is hidden.
     */
    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        model?.run {
            loadIcon(this, pressed)
        }
    }

    /**
     * Both values are 0 until the icon has gone through its first measure pass.
     */
    fun getIconSize(): Size {
        return Size(viewBinding.ivIcon.measuredWidth, viewBinding.ivIcon.measuredHeight)
    }

    fun setIconHeight(height: Int) {
        val params = viewBinding.ivIcon.layoutParams
        params.height = height
        // Assigning the params back, rather than only changing them, makes the view request a new
        // layout with the new size.
        viewBinding.ivIcon.layoutParams = params
    }

    fun setIconWidth(width: Int) {
        val params = viewBinding.ivIcon.layoutParams
        params.width = width
        viewBinding.ivIcon.layoutParams = params
    }

    fun loadIcon(
            entranceModel: EntranceModel,
            pressed: Boolean = false
    ) {
        // A resource id of 0 means there is no resource. When pressed and pressedIconRes is 0,
        // iconRes is used instead. On the URL path, pressedIconUrl is used as it is, with no
        // fallback to iconUrl.
        if (entranceModel.iconRes != 0) {
            var iconRes =
                    if (pressed) {
                        if (entranceModel.pressedIconRes == 0) {
                            entranceModel.iconRes
                        } else {
                            entranceModel.pressedIconRes
                        }
                    } else {
                        entranceModel.iconRes
                    }
            ImageLoader.with(context).load(iconRes).into(viewBinding.ivIcon)
        } else {
            var iconUrl =
                    if (pressed) {
                        entranceModel.pressedIconUrl
                    } else {
                        entranceModel.iconUrl
                    }
            ImageLoader.with(context).load(iconUrl).into(viewBinding.ivIcon)
        }
    }

    /**
     * This changes only the text, not visibility, so the number shows only while the view is in
     * TEXT mode.
     */
    fun setNumberText(text: CharSequence) {
        viewBinding.tvNumber.text = text
    }
}
