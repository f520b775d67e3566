/*
 * Shows an export's cover image under a shader strip, with a percentage label, a rotating
 * indicator and a track. setCoverBitmap fits the cover inside the view after layout, records its
 * orientation and whether the indicator fits, then adjusts margins. setProgress updates the label,
 * narrows the shader in step with the remaining percentage, and turns the indicator.
 * startCoverAnimation and hideShader animate the cover shrinking and the shader collapsing. The
 * fields coverWidth, coverHeight, isPortrait and showIndicator are written by the cover setup and
 * read by the layout, animation and shader code.
 */
package com.tencent.videocut.base.edit.export

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.edit.common.AnimRes
import app.res5.ColorRes
import app.res4.IdRes
import app.res.anim2.StringRes
import app.base.module.edit.common.databinding.ExportProgressViewBinding
import app.config2.AppContextHolder
import app.util.DensityUtils
import app.util.ThemeUtil
import app.thread.MainThreadDispatcher
import com.tencent.libui.utils.FontUtils
import com.tencent.videocut.model.SizeF

/**
 * 导出进度组件
 */
public class ExportProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var viewBinding: ExportProgressViewBinding
    /**
     * Fitted cover size in pixels, set by updateCoverSize. startCoverAnimation scales from these
     * values, so before a cover is set it animates the cover to zero size.
     */
    private var coverWidth = 0
    private var coverHeight = 0
    private var rotation = 0f
    private var isPortrait = false
    /**
     * Last progress shown. init sets it to -1 so a first setProgress(0) is not dropped by the
     * equality check.
     */
    private var progress = 0
    /**
     * Set true only in init. updateCoverSize can turn it off, and no code turns it back on.
     */
    private var showIndicator = false

    init {
        initViews(context)
        progress = -1
        showIndicator = true
    }

    private fun initViews(context: Context) {
        viewBinding = ExportProgressViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Grouping these ids lets setProgressVisibility toggle the label, indicator and track
        // through one group.
        viewBinding.groupExportProgress.referencedIds = intArrayOf(
            IdRes.tv_export_progress,
            IdRes.iv_indicator,
            IdRes.view_track
        )
        viewBinding.tvExportProgress.typeface = FontUtils.loadTypeface(context)
        // Bold is faked only when the theme string parses to 1. toInt throws on a string that is
        // not an integer.
        viewBinding.tvExportProgress.paint.isFakeBoldText =
            isFeatureEnabled(StringRes.te_export_page_progress_font_typeface)
    }

    private fun isFeatureEnabled(attr: Int): Boolean {
        return ThemeUtil.getThemeAttrString(attr, context).toInt() == 1
    }

    fun setCoverBitmap(bitmap: Bitmap, size: SizeF?) {
        if (size == null) return
        val cover = viewBinding.ivExportCover
        // post runs after layout, so this.width and this.height are real when fitting. The
        // recycled check sits inside because the bitmap may be recycled before the posted block
        // runs.
        post {
            if (bitmap.isRecycled) return@post
            updateCoverSize(size)
            cover.setImageBitmap(bitmap)
            applyLayoutMargins()
        }
    }

    private fun updateCoverSize(size: SizeF) {
        // Example: a 1080x1920 cover in a 1000x800 view has ratio 0.5625 against 1.25, so it fits
        // to 450x800, and isPortrait becomes true.
        val fitSize = fitSize(size, SizeF(this.width.toFloat(), this.height.toFloat()))
        coverWidth = fitSize.width.toInt()
        coverHeight = fitSize.height.toInt()
        viewBinding.ivExportCover.layoutParams = viewBinding.ivExportCover.layoutParams.apply {
            width = coverWidth
            height = coverHeight
        }
        isPortrait = size.width < size.height
        // A fitted cover under 90dp wide or 100dp tall leaves no room for the indicator, so it is
        // disabled.
        if(coverWidth <= DensityUtils.dpToPx(90f) || coverHeight <= DensityUtils.dpToPx(100f)){
            showIndicator = false
        }
    }

    private fun applyLayoutMargins() {
        if (isPortrait) {
            // 指示器
            viewBinding.ivIndicator.run {
                (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    marginStart = DensityUtils.dpToPx(10f)
                    layoutParams = this
                }
            }

            // 轨道
            viewBinding.viewTrack.run {
                (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    marginEnd = DensityUtils.dpToPx(10f)
                    layoutParams = this
                }
            }
        }

        // Without the indicator, the label turns colour c1 and moves below the cover, aligned to
        // the shader's start with a -5dp margin.
        if (!showIndicator) {
            viewBinding.ivIndicator.visibility = GONE
            viewBinding.viewTrack.visibility = GONE
            viewBinding.tvExportProgress.run {
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.main_color_c1
                    )
                )
                (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    topToBottom = viewBinding.ivExportCover.id
                    startToStart = -1
                    endToEnd = -1
                    startToStart = viewBinding.viewShader.id
                    topMargin = DensityUtils.dpToPx(0f)
                    marginStart = DensityUtils.dpToPx(-5f)
                    layoutParams = this
                }
            }
        }
    }

    /**
     * Over 500ms the cover shrinks from 100% to 90% of its fitted size. Each frame recomputes the
     * shader, treating the initial -1 progress as 0.
     */
    fun startCoverAnimation() {
        val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(1.0f, 0.9f).apply {
            duration = 500
            addUpdateListener {
                (it.animatedValue as? Float ?: 0f).run {
                    viewBinding.ivExportCover.layoutParams?.apply {
                        width = (coverWidth * this@run).toInt()
                        height = (coverHeight * this@run).toInt()
                        viewBinding.ivExportCover.layoutParams = this
                    }
                }
                updateShaderWidth(if (progress >= 0) progress else 0)
            }
        }
        valueAnimator.start()
    }

    fun hideShader() {
        // The indicator and track share one slide-out Animation instance.
        AnimationUtils.loadAnimation(AppContextHolder.getAppContext(),AnimRes.view_right_out_anim).apply {
            viewBinding.ivIndicator.startAnimation(this)
            viewBinding.viewTrack.startAnimation(this)
        }
        // The shader's width animates from its measured width to 0 over 500ms, and the shader is
        // hidden on the final frame.
        ValueAnimator.ofInt(viewBinding.viewShader.measuredWidth, 0).apply {
            duration = 500
            addUpdateListener {
                (it.animatedValue as? Int ?: 0).run {
                    viewBinding.viewShader.layoutParams?.apply {
                        width = this@run
                        viewBinding.viewShader.layoutParams = this
                    }
                    if (this@run == 0) viewBinding.viewShader.visibility = GONE
                }
            }
        }.start()
    }

    private fun rotateIndicator() {
        // Each progress change turns the indicator 10 degrees, wrapping so that 350 becomes 0.
        rotation = (rotation + 10f) % 360f
        viewBinding.ivIndicator.rotation = rotation
    }

    fun setProgressVisibility(visibility: Int) {
        viewBinding.groupExportProgress.visibility = visibility
        viewBinding.tvExportProgress.visibility = visibility
        // The indicator and track follow the requested visibility only while showIndicator holds.
        viewBinding.ivIndicator.visibility = if (showIndicator) visibility else GONE
        viewBinding.viewTrack.visibility = if (showIndicator) visibility else GONE
        if (visibility == GONE) {
            viewBinding.viewShader.visibility = GONE
            hideShader()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setProgress(progress: Int) {
        // An unchanged value is skipped, so the indicator does not spin without new progress.
        if (progress == this.progress) return

        viewBinding.tvExportProgress.text = "$progress%"
        updateShaderWidth(progress)
        rotateIndicator()
        this.progress = progress
    }

    /**
     * The shader always keeps addWidth pixels for the indicator area and also covers the
     * unfinished share of the rest. Example: a 600px cover, portrait, density 3 gives addWidth
     * 162. At 25%, (600-162)*0.75 = 328.5, so the width is 490. At 100% the width equals addWidth.
     */
    private fun updateShaderWidth(progress: Int) {
        val width = viewBinding.ivExportCover.measuredWidth
        val addWidth = when {
            !showIndicator -> 0
            isPortrait -> DensityUtils.dpToPx(24f + 30f)
            else -> DensityUtils.dpToPx(40f + 34f)
        }
        // When the cover is narrower than addWidth, the remaining span clamps to 0.
        val newValue = (width - addWidth).run { if (this < 0) 0 else this } * (1 - progress / 100f)
        viewBinding.viewShader.run {
            layoutParams?.apply {
                this.width = (addWidth + newValue).toInt()
                viewBinding.viewShader.layoutParams = this
            }
        }
    }

    /**
     * Keeps the source aspect ratio inside the target. A relatively wider target matches the
     * height, otherwise the width is matched. A ratio that is not positive returns the size
     * unchanged.
     */
    private fun fitSize(size: SizeF, fitTargetSize: SizeF): SizeF {
        val ratio = size.width / size.height
        val fitTargetRatio = fitTargetSize.width / fitTargetSize.height
        return when {
            fitTargetRatio >= ratio -> {
                val fitHeight = fitTargetSize.height
                val fitWidth = fitHeight * ratio
                SizeF(fitWidth, fitHeight)
            }

            // Example: 1920x1080 (ratio 1.78) into 1000x800 (ratio 1.25) gives 1000x562.5.
            ratio > 0 -> {
                val fitWidth = fitTargetSize.width
                val fitHeight = fitWidth / ratio
                SizeF(fitWidth, fitHeight)
            }

            else -> size
        }
    }

    companion object
}
