/*
 * Supplies guide content for the add-transition hint as one text bubble. inflateContent inflates
 * GuideSingleBubbleBinding, reads guide_add_transition through the root view's context and sets it
 * as the bubble text. The placement getters return constants: zero target id and gravity, top
 * anchor and centered fit.
 */
package app.guide.beginner

import android.view.LayoutInflater
import android.view.View
import app.edit.core.StringResources
import app.guide.api.GuideContent
import app.ui.binding4.GuideSingleBubbleBinding
import com.tencent.guide.AnchorPosition
import com.tencent.guide.FitMode

class AddTransitionGuide : GuideContent {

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
        val bubbleStr = contentViewBinding.root.context.getString(StringResources.guide_add_transition)

        contentViewBinding.guideBubble.setBubbleContent(bubbleStr)
        return contentViewBinding.root
    }
}
