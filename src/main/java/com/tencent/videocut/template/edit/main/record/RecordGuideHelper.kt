/*
 * Shows a single tip bubble anchored over a given view of the record panel. The two public entry
 * points differ only in the string they show, and both go through show. It returns without showing
 * anything unless the fragment still has an activity and is added. It then builds a guide around
 * the target with one TipGuide component, which supplies the bubble view.
 */
package com.tencent.videocut.template.edit.main.record

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.guide.api.GuideContent
import app.template.ui.binding2.GuideTextBinding
import com.tencent.guide.AnchorPosition
import com.tencent.guide.FitMode
import com.tencent.guide.GuideBuilder
import com.tencent.videocut.template.edit.R

/**
 * Guides of the record panel: a bubble over the record button, and one over the record range of
 * the track. Nothing shows once the fragment has left its activity.
 */
object RecordGuideHelper {

    fun showButtonGuide(target: View, fragment: Fragment) =
        show(target, fragment, R.string.template_record_button_guide)

    fun showTrackGuide(target: View, fragment: Fragment) =
        show(target, fragment, R.string.template_record_track_guide)

    private fun show(target: View, fragment: Fragment, @StringRes tipRes: Int) {
        // The guide is attached to the fragment's activity, so it is read before anything is
        // built.
        val activity = fragment.activity ?: return
        if (!fragment.isAdded) return
        GuideBuilder()
            .setTargetView(target)
            .setAlpha(0)
            .setHighTargetCorner(true)
            .addComponent(TipGuide(tipRes))
            .createGuide()
            .show(activity)
    }

    /**
     * The tip text is resolved through the inflated root's context, so the component holds no
     * fragment or activity reference, only the resource id.
     */
    private class TipGuide(@StringRes private val tipRes: Int) : GuideContent {
        override fun inflateContent(inflater: LayoutInflater): View {
            val binding = GuideTextBinding.inflate(inflater)
            binding.guideBubble.setBubbleContent(binding.root.context.getString(tipRes))
            return binding.root
        }

        override fun getFitMode(): FitMode = FitMode.FIT_CENTER

        override fun getAnchorPosition(): AnchorPosition = AnchorPosition.ANCHOR_TOP

        override fun getTargetId(): Int = 0

        override fun getGravity(): Int = 0
    }
}
