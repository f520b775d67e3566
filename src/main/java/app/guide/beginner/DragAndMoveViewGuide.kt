/*
 * Builds the track-move guide: a ball animation from guide/icon_guide_sort.pag plus a bubble
 * re-attached below the ball row. The guide is placed at an offset from the center of the timeline
 * view's visible area. getTargetId derives that offset in dp from the visible rect, half of
 * BALL_RADIUS and ballGapPx; the other getters return constants.
 */
package app.guide.beginner

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.edit.core.StringResources
import app.guide.api.GuideContent
import app.ui.binding4.GuideMidBallBinding
import app.util.DensityUtils
import com.tencent.guide.AnchorPosition
import com.tencent.guide.FitMode
import com.tencent.libui.widget.bubble.BubbleView
import com.tencent.logger.Logger
import com.tencent.videocut.module.edit.main.timeline.view.StoreTimelineView

/**
 * 轨道拖动移动的导航气泡
 */
class DragAndMoveViewGuide(private val timelineView: StoreTimelineView, private val ballGapPx: Int) : GuideContent {

    companion object {
        private const val BALL_RADIUS = 70f
    }

    override fun getTargetId(): Int {
        val position = Rect()
        timelineView.getLocalVisibleRect(position)
        // The center is the integer average of the visible left and right in px (0 and 1080 give
        // 540), converted to dp and truncated.
        val visibleCenterX = DensityUtils.pxToDp((position.left + position.right) / 2).toInt()
        // Subtracts half the ball size (35) and the gap in dp. For example, a 180 dp center and a
        // 20 dp gap give 180 - 35 - 20 = 125; the result can go negative near the left edge.
        val guideOffset = visibleCenterX - (BALL_RADIUS / 2).toInt() - DensityUtils.pxToDp(ballGapPx)
        Logger.i("DragAndMoveViewGuideComponent", "偏移位置  ： $guideOffset")
        return guideOffset.toInt()
    }

    override fun getAnchorPosition(): AnchorPosition {
        return AnchorPosition.ANCHOR_BOTTOM
    }

    override fun getFitMode(): FitMode {
        return FitMode.FIT_START
    }

    override fun getGravity(): Int {
        return -72
    }

    override fun inflateContent(inflater: LayoutInflater): View {
        val contentViewBinding = GuideMidBallBinding.inflate(inflater)
        val resources = contentViewBinding.root.context.getString(StringResources.track_move_guide_string)

        with(contentViewBinding) {
            guideBallMid.visibility = View.VISIBLE
            guideBallMid.setAssetsPath("guide/icon_guide_sort.pag")
            guideBallMid.setRepeatCount(-1)
            guideBallMid.play()

            guideBubble.setBubbleContent(resources)
            guideBubble.setTrianglePositionType(BubbleView.TrianglePositionType.TOP)

            // 气泡改为约束在小球下方
            val bubbleLayoutParams = guideBubble.layoutParams as? ConstraintLayout.LayoutParams
            // If the bubble's params are not ConstraintLayout params, the bubble keeps the
            // layout's original constraints.
            bubbleLayoutParams?.let { params ->
                params.bottomToTop = -1
                params.topToBottom = guideBalls.id
                guideBubble.layoutParams = params
            }
        }
        return contentViewBinding.root
    }
}
