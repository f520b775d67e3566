/*
 * Builds the drag-handles-to-cut guide: two ball animations at the ends of the target clip's
 * visible part, plus a text bubble. At construction it measures the target's visible rect once and
 * stores a narrow or wide placement in guidePosition. The start in dp becomes the target id, and
 * the ball gap in dp becomes the right ball's start margin during inflateContent. Later scrolling
 * does not move that placement, although playGuideAnimations checks narrowness again when
 * inflating.
 */
package app.guide.beginner

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.edit.core.StringResources
import app.guide.api.GuideContent
import app.guide.beginner.BeginnerGuideHelper.GuidePosition
import app.ui.binding4.GuideSideBallBinding
import app.guide.util.getVisibleWidth
import app.util.DensityUtils
import app.util.ScreenUtils
import com.tencent.guide.AnchorPosition
import com.tencent.guide.FitMode

/**
 * 提示：拖动把手快速剪切
 */
class DragToCutGuide(
    private val targetView: View
) : GuideContent {

    /**
     * Runs during construction; it reads only targetView, which is already assigned as a
     * constructor property.
     */
    private var guidePosition = if (isTargetNarrow()) {
        computeNarrowPosition(targetView)
    } else {
        computeWidePosition(targetView)
    }

    override fun getTargetId(): Int {
        return guidePosition.guideStartPosDp.toInt()
    }

    override fun getAnchorPosition(): AnchorPosition {
        return AnchorPosition.ANCHOR_TOP
    }

    override fun getFitMode(): FitMode {
        return FitMode.FIT_START
    }

    override fun getGravity(): Int {
        return 98
    }

    override fun inflateContent(inflater: LayoutInflater): View {
        val contentViewBinding = GuideSideBallBinding.inflate(inflater)
        val bubbleString = contentViewBinding.root.context.getString(StringResources.guide_drag_to_cut)

        playGuideAnimations(contentViewBinding)

        contentViewBinding.guideBubble.setBubbleContent(bubbleString)

        // 调整小球显示位置
        val rightBallLayoutParams = contentViewBinding.guideBallRight.layoutParams as? ConstraintLayout.LayoutParams
        rightBallLayoutParams?.let {
            // Both compute methods clamp the gap at zero, so this margin is never negative.
            val gapPx = DensityUtils.dpToPx(guidePosition.guideBallGapDp)
            it.marginStart = gapPx
            contentViewBinding.guideBallRight.layoutParams = it
        }
        return contentViewBinding.root
    }

    /**
     * 判断目标是否过窄
     * 如果View的可见区域小于170dp
     */
    private fun isTargetNarrow(): Boolean {
        // A visible width of exactly 170 dp counts as wide.
        return targetView.getVisibleWidth() < 170f
    }

    /**
     * 目标过窄的状况下的位置调整
     */
    private fun computeNarrowPosition(view: View): GuidePosition {
        val rect = Rect()
        view.getLocalVisibleRect(rect)
        val visibleWidth = DensityUtils.pxToDp(rect.right - rect.left)

        var guideStartPos: Float
        var guideBallGap: Float

        // state : Start
        if (rect.left == 0) {

            // Left edge visible: start 42 dp left of the view, and the gap is the visible width
            // minus 36 (100 dp gives 64).
            guideStartPos = -42f
            guideBallGap = visibleWidth - 36f

        } else if (rect.right == view.width) {

            // Only the right edge visible: start 42 dp before the visible left edge, with the same
            // gap rule.
            guideStartPos = DensityUtils.pxToDp(rect.left) - 42f
            guideBallGap = visibleWidth - 36f

        } else {
            guideStartPos = 0f
            guideBallGap = 0f
        }

        // For example, 30 dp visible gives 30 - 36 = -6, which is clamped to 0.
        if (guideBallGap < 0) guideBallGap = 0f
        return GuidePosition(guideStartPos, guideBallGap)
    }

    /**
     * 拖动小球动画
     */
    private fun playGuideAnimations(binding: GuideSideBallBinding) = with(binding) {
        // Re-measured at inflate time, independently of the choice stored in guidePosition; a
        // narrow target swaps the two ball assets.
        val isNarrowView = isTargetNarrow()
        guideBallLeft.visibility = View.VISIBLE
        guideBallLeft.setAssetsPath(if (isNarrowView) "guide/icon_guide_right_to_left.pag" else "guide/icon_guide_left_to_right.pag")
        guideBallLeft.setRepeatCount(-1)
        guideBallLeft.play()

        guideBallRight.visibility = View.VISIBLE
        guideBallRight.setAssetsPath(if (isNarrowView) "guide/icon_guide_left_to_right.pag" else "guide/icon_guide_right_to_left.pag")
        guideBallRight.setRepeatCount(-1)
        guideBallRight.play()
    }

    private fun computeWidePosition(view: View): GuidePosition {
        val rect = Rect()
        view.getLocalVisibleRect(rect)
        val visibleWidth = DensityUtils.pxToDp(rect.right - rect.left)

        // The 7 dp start is kept only when the left edge is visible.
        var guideStartPos: Float = 7f
        var guideBallGap: Float = 0f

        // 左边缘可见
        if (rect.left == 0) {

            // 左右边缘都可见
            if (rect.right == view.width) {
                // Both edges visible: subtract 120 and two 7 dp insets (300 dp gives 166).
                guideBallGap = (visibleWidth - 120f - 2 * 7f)
            } else {
                // Only the left edge visible: subtract one inset (300 dp gives 173).
                guideBallGap = (visibleWidth - 7f - 120f)
            }

            // 可见宽度等于屏幕宽度
        } else if (rect.right - rect.left == ScreenUtils.getScreenWidth()) {

            // The visible px width equals getScreenWidth(), tested before the right-edge case:
            // start at the visible left in dp with no inset (360 dp gives 240).
            guideStartPos = DensityUtils.pxToDp(rect.left)
            guideBallGap = visibleWidth - 120f

            // 右边缘可见
        } else if (rect.right == view.width) {

            // Right edge visible, left cut off: start at the visible left in dp and subtract one
            // inset from the gap.
            guideStartPos = DensityUtils.pxToDp(rect.left)
            guideBallGap = (visibleWidth - 120f - 7f)

            // 其他情况
        } else {
            guideStartPos = 0f
            guideBallGap = 0f
        }

        if (guideBallGap < 0) guideBallGap = 0f
        return GuidePosition(guideStartPos, guideBallGap)
    }
}
