/*
 * Supplies the drag-to-sort guide: a GuideMidBallBinding whose middle ball plays
 * guide/icon_guide_sort.pag, plus a bubble with the guide_drag_to_sort_clip string. Placement is
 * fixed and ignores the target view: target id 30, gravity 98, top anchor and centered fit.
 */
package app.guide.beginner

import android.view.LayoutInflater
import android.view.View
import app.edit.core.StringResources
import app.guide.api.GuideContent
import app.ui.binding4.GuideMidBallBinding
import com.tencent.guide.AnchorPosition
import com.tencent.guide.FitMode

/**
 * 拖动片段排序的导航气泡
 */
class DragToSortClipGuide : GuideContent {

    override fun getTargetId(): Int = 30

    override fun getAnchorPosition(): AnchorPosition {
        return AnchorPosition.ANCHOR_TOP
    }

    override fun getFitMode(): FitMode {
        return FitMode.FIT_CENTER
    }

    override fun getGravity(): Int {
        return 98
    }

    override fun inflateContent(inflater: LayoutInflater): View {
        val contentViewBinding = GuideMidBallBinding.inflate(inflater)
        val bubbleStr = contentViewBinding.root.context.getString(StringResources.guide_drag_to_sort_clip)

        playSortAnimation(contentViewBinding)

        contentViewBinding.guideBubble.setBubbleContent(bubbleStr)
        return contentViewBinding.root
    }

    /**
     * 播放拖动排序动画
     */
    private fun playSortAnimation(binding: GuideMidBallBinding) = with(binding) {
        // Unlike DragAndMoveViewGuide, this does not set guideBallMid's visibility, so the ball
        // keeps whatever visibility the layout gives it.
        guideBallMid.setAssetsPath("guide/icon_guide_sort.pag")
        guideBallMid.setRepeatCount(-1)
        guideBallMid.play()
    }

}
