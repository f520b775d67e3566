/*
 * Supplies the redo guide as one text bubble. inflateContent inflates GuideSingleBubbleBinding and
 * sets its bubble text to the guide_cancel_undo string, read through the root view's context.
 * Target id and gravity are zero, with top anchor and centered fit.
 */
package app.guide.beginner

import android.view.LayoutInflater
import android.view.View
import app.edit.core.StringResources
import app.guide.api.GuideContent
import app.ui.binding4.GuideSingleBubbleBinding
import com.tencent.guide.AnchorPosition
import com.tencent.guide.FitMode

class RedoGuide : GuideContent {

    override fun getTargetId(): Int = 0

    override fun getAnchorPosition(): AnchorPosition {
        return AnchorPosition.ANCHOR_TOP
    }

    override fun getFitMode(): FitMode {
        return FitMode.FIT_CENTER
    }

    override fun getGravity(): Int = 0

    override fun inflateContent(inflater: LayoutInflater): View {
        val contentViewBinding = GuideSingleBubbleBinding.inflate(inflater)
        val bubbleStr = contentViewBinding.root.context.getString(StringResources.guide_cancel_undo)

        contentViewBinding.guideBubble.setBubbleContent(bubbleStr)
        return contentViewBinding.root
    }
}
