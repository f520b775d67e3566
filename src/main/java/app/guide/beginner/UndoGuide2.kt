/*
 * Describes the beginner bubble for undo: a single bubble with the undo text, anchored on top,
 * start-aligned, with target value 0 and gravity 0.
 */
package app.guide.beginner

import android.view.LayoutInflater
import android.view.View
import app.edit.core.StringResources
import app.guide.api.GuideContent
import app.ui.binding4.GuideSingleBubbleBinding
import com.tencent.guide.AnchorPosition
import com.tencent.guide.FitMode
import com.tencent.libui.widget.bubble.BubbleView

class UndoGuide2 : GuideContent {

    override fun inflateContent(inflater: LayoutInflater): View {
        val binding = GuideSingleBubbleBinding.inflate(inflater)
        binding.guideBubble.run {
            // The bubble's triangle is set to FIT_START, matching the FitMode.FIT_START that
            // getFitMode reports.
            setTriangleFitType(BubbleView.TriangleFitType.FIT_START)
            setBubbleContent(context.getString(StringResources.guide_undo))
        }

        return binding.root
    }

    override fun getAnchorPosition() = AnchorPosition.ANCHOR_TOP

    override fun getFitMode(): FitMode {
        return FitMode.FIT_START
    }

    /**
     * 0 is also what SingleClipGuide returns when its clip's visible part starts past the left
     * edge.
     */
    override fun getTargetId(): Int = 0

    override fun getGravity() = 0
}
