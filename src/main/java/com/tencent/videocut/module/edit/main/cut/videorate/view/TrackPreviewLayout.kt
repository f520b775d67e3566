/*
 * Shows a before-and-after preview of a clip's speed change: a thumbnail strip, the selected
 * source duration, the scaled result duration and an optional speed label. The view binding is
 * created on first use, so every setter inflates the layout the first time it runs.
 */
package com.tencent.videocut.module.edit.main.cut.videorate.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.libui.utils.FontUtils
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.ResourceModel
import shared.lib.app.model.ext.getSelectRangeRes
import shared.lib.app.module.edit.databinding.LayoutCurveVideoTrackPreviewBinding
import app.util.TimeUtil2 as TimeUtils

class TrackPreviewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Inflating with this as the parent attaches the layout's views to this ConstraintLayout, and
     * the speed label gets its asset font once, at inflation.
     */
    private val viewBindingLazy = lazy {
        LayoutCurveVideoTrackPreviewBinding.inflate(LayoutInflater.from(context), this).also {
            it.speedText.typeface = FontUtils.createFromAsset(context)
        }
    }
    private val viewBinding: LayoutCurveVideoTrackPreviewBinding by viewBindingLazy

    /**
     * Using GONE instead of INVISIBLE lets the label stop taking space; the text is only rewritten
     * while it is shown, so a hidden label keeps its last value.
     */
    fun setSpeed(speed: Float, showSpeed: Boolean) {
        viewBinding.speedText.visibility = if (showSpeed) View.VISIBLE else View.GONE
        if (showSpeed) {
            // One decimal place, so a speed of 2.0 reads "2.0x".
            viewBinding.speedText.text = String.format("%.1fx", speed)
        }
    }

    fun setFinalDuration(duration: Long) {
        viewBinding.dstTime.text = TimeUtils.formatDuration(duration)
    }

    /**
     * A null clip or resource shows a zero duration instead of leaving the old text.
     */
    fun setFinalDurationByMediaClip(mediaClip: MediaClip?) {
        val resource: ResourceModel? = mediaClip?.resource
        setFinalDuration(resource?.scaleDuration ?: 0L)
    }

    /**
     * A null clip leaves every view as it was; srcTime shows the selected range's length, while
     * dstTime shows the resource's scaled duration.
     */
    fun setTrackRes(mediaClip: MediaClip?) {
        mediaClip ?: return
        viewBinding.trackPreview.setData(mediaClip)
        viewBinding.srcTime.text = TimeUtils.formatDuration(mediaClip.resource?.getSelectRangeRes()?.selectDuration ?: 0L)
        setFinalDurationByMediaClip(mediaClip)
    }
}
