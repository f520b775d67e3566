/*
 * Shows a non-cancelable, centered progress dialog over a dimmed window, with a percentage label,
 * an optional description and a cancel button. createView inflates the layout, onViewCreated binds
 * it and styles the progress bar from theme attributes, and onDialogCreated sets up the window.
 * The binding is lateinit and assigned only in onViewCreated, so every setter that reads it throws
 * UninitializedPropertyAccessException if called earlier, while setCornerRadius does nothing until
 * then. A custom contentLayoutId must still contain the views the binding reads.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.res5.ColorRes
import app.draft.DraftLayoutRes
import app.res.StyleRes
import app.ui.binding.ProgressDialogBinding as DialogLoadingProgressBinding
import app.util.DensityUtils
import app.util.ThemeUtil
import com.tencent.libui.utils.FontUtils

/**
 * 进度加载框
 */
class LoadingDialog2(context: Context, @LayoutRes private val contentLayoutId: Int
                     = DraftLayoutRes.dialog_loading_progress):
    BaseDialog<Any?>(context) {

    private lateinit var binding: DialogLoadingProgressBinding

    /**进度条的最大值，默认100*/
    private var maxProgress = 100

    companion object {
    }

    override fun createView(layoutInflater: LayoutInflater): View {
        // Inflating with a null parent means layout params declared on the layout's root are not
        // applied; the window attributes set in onDialogCreated decide placement instead.
        return layoutInflater.inflate(contentLayoutId, null)
    }

    /** The inflated content, kept for setCornerRadius. */
    private var contentRoot: View? = null

    override fun onViewCreated(rootView: View) {
        contentRoot = rootView
        binding = DialogLoadingProgressBinding.bind(rootView)
        binding.apply {
            val context = rootView.context
            initViews(context)
        }
    }

    fun initViews(context: Context) {
        binding.progressTv.typeface = FontUtils.loadTypeface(context)
        binding.progressBar.apply {
            // Sizes are converted from dp and then truncated, e.g. 6dp at density 3 gives 18f and
            // so 18 px.
            setProgressWidth(DensityUtils.DpConverter.dp2pxF(6f).toInt())
            setIndicatorRadius(DensityUtils.DpConverter.dp2pxF(2f).toInt())
            // 颜色从主题属性中读取，读取不到时使用默认色值
            setProgressForegroundColor(
                Color.parseColor(
                    context.getString(
                        ThemeUtil.getThemeAttrResourceId(ColorRes.te_base_loading_progress_foreground_color, context)
                    ) ?: "#FEE545"
                )
            )
            setProgressBackgroundColor(
                Color.parseColor(
                    context.getString(
                        ThemeUtil.getThemeAttrResourceId(ColorRes.te_base_loading_progress_background_color, context)
                    ) ?: "#33ffffff"
                )
            )
            setIndicatorColor(
                Color.parseColor(
                    context.getString(
                        ThemeUtil.getThemeAttrResourceId(ColorRes.te_base_loading_progress_dot_color, context)
                    ) ?: "#0b0e12"
                )
            )
        }
        // Starts the bar empty, with the label reading 0%.
        setProgress(0f)
    }

    override fun onDialogCreated(dialog: Dialog) {
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.run {
                // A fully transparent window background lets only the content view show, so
                // corners rounded by setCornerRadius are not covered by a rectangle.
                setBackgroundDrawable(ColorDrawable(0x00000000))
                decorView.setPadding(0, 0, 0, 0)
                val layoutParams = attributes.apply {
                    gravity = Gravity.CENTER
                    dimAmount = 0.3f
                }
                // dimAmount only takes effect while FLAG_DIM_BEHIND is set, and the modified
                // attributes are written back so the window applies them.
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                attributes = layoutParams
                setWindowAnimations(StyleRes.dialogWindowAnim)
            }
            // Back presses and outside touches do not dismiss it, so closing is left to the cancel
            // button's listener or the caller.
            setCancelable(false)
        }
    }

    /**
     * 设置加载进度
     * @param progress 具体进度 0~100%
     * @param progressText 显示的文字，默认进度百分比：34%
     */
    fun setProgress(
        progress: Float,
        progressText: String = "${progress.toInt()}%"
    ) {
        // The default label truncates, so 34.9f shows 34%, while the bar receives the unrounded
        // value.
        binding.progressBar.setProgress(progress)
        binding.progressTv.text = progressText
    }

    /**添加加载描述*/
    fun setDescription(description: String) {
        binding.descriptionTv.text = description
    }

    fun setDescriptionColor(color: Int) {
        binding.descriptionTv.setTextColor(color)
    }

    /** Shows or hides the description (tip) under the progress. */
    fun setTipVisibility(visibility: Int) {
        binding.descriptionTv.visibility = visibility
    }

    /** Rounds the corners of the dialog's content by [radius] pixels. */
    fun setCornerRadius(radius: Float) {
        contentRoot?.apply {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The outline reads the view's size each time it is queried, so the rounding
                    // follows later size changes, and clipToOutline makes the content clip to it.
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                }
            }
            clipToOutline = true
        }
    }

    fun setCancelClickListener(listener: View.OnClickListener) {
        binding.cancelBtn.setOnClickListener(listener)
    }

    fun getCancelButton() : TextView {
        return binding.cancelBtn
    }

    fun getMaxProgress(): Int {
        return maxProgress
    }

    override fun onDataChanged(data: Any?) {

    }

    override fun onClick(v: View?) {

    }
}
