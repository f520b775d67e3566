/*
 * A ConstraintLayout for choosing a custom background picture: the upload button opens a picker
 * route, and once showSelectedPic gets a non-empty path or URL, a thumbnail with a clear control
 * replaces the button. Tapping the thumbnail marks it selected and notifies picUseCallback, while
 * the clear control notifies, unmarks it and hides the thumbnail. setCropSize has to be called
 * before the button is tapped for the size to reach the picker. Nothing here reads the picker's
 * result, so a chosen picture is only shown once showSelectedPic is called with it.
 */
package com.tencent.videocut.module.edit.main.background.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.OutlineHelper
import app.clip.convert.getDimenFloat
import app.shared.video.edit.module.R
import app.shared.video.edit.module.databinding.BackgroundPicLayoutBinding
import app.image.ImageLoader2 as ImageLoader
import app.res4.PickersConfig
import app.report7.ElementReporter
import app.shared.video.report.element.setReportVisibility
import app.util.ClickThrottleListener
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.picker.PickersFromScence

class PicTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated views directly to this layout, with no
     * extra wrapper.
     */
    private val binding: BackgroundPicLayoutBinding = BackgroundPicLayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until setCropSize is called; it is put into the picker bundle as is.
     */
    private var cropSize: SizeF? = null

    interface PicUseCallback {

        fun onPicSelected()

        fun onPicCleared()
    }

    /**
     * When null, taps on the thumbnail or clear control still change the view state but notify no
     * one.
     */
    internal var picUseCallback: PicUseCallback? = null

    init {
        // Lets the thumbnail and clear control be shown or hidden together through groupSelect.
        binding.groupSelect.referencedIds = intArrayOf(R.id.iv_selected, R.id.view_clear)
        OutlineHelper.setRoundedOutline(binding.ivSelected, context.getDimenFloat(R.dimen.d05))
        binding.picBtn.setOnClickListener(
            ClickThrottleListener {
                launchPicker(context)
            },
        )

        binding.viewClear.setOnClickListener(
            ClickThrottleListener {
                // The callback runs before the view resets, so isPicSelected still returns the old
                // state inside onPicCleared.
                picUseCallback?.onPicCleared()
                setSelectPic(false)
                showSelectedPic(null)
            },
        )

        binding.ivSelected.setOnClickListener(
            ClickThrottleListener {
                // The callback runs before the thumbnail is marked, so isPicSelected still returns
                // the old state inside onPicSelected.
                picUseCallback?.onPicSelected()
                setSelectPic(true)
            },
        )

        ElementReporter.report(
            binding.picBtn,
            "bg_custom_upload",
            params = mapOf("action_id" to "1000002"),
        )
    }

    fun showSelectedPic(pathOrUrl: String?) {
        // A null and an empty string both count as no picture.
        if (pathOrUrl.isNullOrEmpty()) {
            binding.groupSelect.isGone = true
            binding.picBtn.setReportVisibility(View.VISIBLE)
        } else {
            ImageLoader.load(context, pathOrUrl).into(binding.ivSelected)
            binding.groupSelect.isVisible = true
            binding.picBtn.setReportVisibility(View.INVISIBLE)
        }
    }

    /**
     * Called from init with the view's own context.
     */
    private fun launchPicker(context: Context) {
        Router.build(UriBuilder.scheme("tvc").host("picker").build())
            .withAll(
                Bundle().apply {
                    putSerializable("pickers_from_scene", PickersFromScence.PIC_BACKGROUND)
                    putParcelable("pickers_config", PickersConfig(selectType = 1, selectNumLimit = 1))
                    putParcelable("pic_crop_config", cropSize)
                },
            )
            // 8 is the request code of the picture picker result
            .navigate(context, 8)
    }

    fun setCropSize(size: SizeF?) {
        cropSize = size
    }

    /**
     * Reads only the selection mark, not whether a thumbnail is loaded, and showSelectedPic does
     * not reset that mark.
     */
    fun isPicSelected(): Boolean = binding.viewSelected.isVisible

    fun setSelectPic(selected: Boolean) {
        binding.viewSelected.isVisible = selected
    }
}
