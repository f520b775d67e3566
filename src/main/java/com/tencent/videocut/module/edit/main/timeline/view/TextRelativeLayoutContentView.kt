/*
 * Shows one line of text, vertically centred and left-padded, inside a RelativeLayout that fills
 * this timeline content view over the theme's timeline text background colour. The constructor
 * adds the full-size root layout and then builds the text view into it. Subclasses restyle it by
 * overriding the colour, size and padding getters, and callers change the text through setText.
 */
package com.tencent.videocut.module.edit.main.timeline.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.edit.core.CommonColorIds
import app.edit.core.EditColorIds
import app.util.DensityUtils
import app.util.ThemeUtil

/**
 * 时间轴文本控件
 */
open class TextRelativeLayoutContentView : CommonContentView {
    companion object {
        /**
         * 文本字体大小
         */
        const val DEFAULT_TEXT_SIZE: Float = 11.0f

        /**
         * 文本与左边间距，单位dp
         */
        const val DEFAULT_TEXT_LEFT_PADDING_DP: Float = 8.0f
    }


    /**
     * Created on first use, which is initRootLayout in the constructor; getRelativeLayout returns
     * this same instance so callers can add further children to it.
     */
    private val rootRelativeLayout: RelativeLayout by lazy { RelativeLayout(context) }

    /**
     * Null only until initTextView assigns it during construction.
     */
    var textView: TextView? = null

    /**
     * 时间轴内容背景色
     */
    override val contentBackgroundColor: Int
        get() = resources.getColor(
            ThemeUtil.getThemeAttrResourceId(EditColorIds.tavcut_edit_timeline_text_backgroundColor, context)
        )

    /**
     * 时间轴内容文本颜色
     */
    open val textColor
        get() = resources.getColor(CommonColorIds.white_ffffff)

    /**
     * 时间轴内容字体大小
     */
    open val textSize: Float
        get() = DEFAULT_TEXT_SIZE

    /**
     * 时间轴内容左边间距
     */
    open val textLeftPadding: Int
        get() = DensityUtils.dp2px(DEFAULT_TEXT_LEFT_PADDING_DP)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initRootLayout()
        initTextView()
        // ViewGroups skip their own onDraw by default; clearing this flag lets draw code in this
        // class or a subclass run.
        setWillNotDraw(false)
    }


    private fun initTextView() {
        val textView = TextView(context)
        val rlLayoutParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        rlLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        // The open getters are read once here, during construction, so later changes to their
        // values do not restyle the existing text view; the size is applied in dp, so the default
        // gives 11dp text.
        textView.setPadding(textLeftPadding, 0, 0, 0)
        textView.setSingleLine()
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        textView.setTextColor(textColor)
        rootRelativeLayout.addView(
            textView,
            rlLayoutParams
        )
        this.textView = textView
    }

    private fun initRootLayout() {
        addView(
            rootRelativeLayout,
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    /**
     * 刷新文本内容
     */
    open fun setText(text: String) {
        this.textView?.text = text
    }


    fun getRelativeLayout() = rootRelativeLayout
}
