/*
 * Builds the beginner guide that shows a text bubble and two looping swipe animations above a
 * timeline view, to teach scaling. At construction it measures the view's visible part. If the
 * visible width is under 170 it uses computeRightOffset, otherwise computeLeftOffset. The
 * resulting GuidePosition sets the gap between the two animated balls and the value returned from
 * getTargetId. isNarrow is re-read on each access, so the animation directions follow the view's
 * state at inflate time, while the offsets follow its state at construction.
 */
package app.guide.beginner

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.edit.core.StringResources
import app.guide.api.GuideContent
import app.guide.beginner.BeginnerGuideHelper.GuidePosition
import app.guide.util.getVisibleWidth
import app.ui.binding4.GuideSideBallBinding
import app.util.DensityUtils
import app.util.ScreenUtils
import com.tencent.guide.AnchorPosition
import com.tencent.guide.FitMode
import kotlin.math.max

/**
 * Margin in dp that computeLeftOffset uses as the horizontal offset or subtracts from the start
 * position.
 */
private const val GUIDESLIDER_OFFSET = 25f

private const val ANIMATION_INFINITE = -1

/**
 * 缩放时间轴引导
 */
class ScaleTimelineGuide(private val targetView: View) : GuideContent {
    /**
     * Evaluated once, when the guide is constructed. Later scrolling of the target view does not
     * change the ball gap or the target value.
     */
    private val offset = if (isNarrow) computeRightOffset(targetView) else computeLeftOffset(targetView)

    override fun inflateContent(inflater: LayoutInflater): View {
        val binding = GuideSideBallBinding.inflate(inflater)
        val guideText = binding.root.context.getString(StringResources.guide_scale_timeline)
        playPagAnimations(binding)
        binding.run {
            guideBubble.setBubbleContent(guideText)
            (guideBallRight.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // The gap between the two animated balls comes from the computed position and is
                // converted from dp to px.
                marginStart = DensityUtils.dpToPx(offset.guideBallGapDp)
                guideBallRight.layoutParams = this
            }
        }
        return binding.root
    }

    override fun getAnchorPosition() = AnchorPosition.ANCHOR_TOP

    /**
     * Returns the computed start position in dp, truncated to Int, rather than a view id.
     */
    override fun getTargetId() = offset.guideStartPosDp.toInt()

    override fun getFitMode() = FitMode.FIT_START

    /**
     * 是否为窄轨道(可见宽度小于 170)
     */
    val isNarrow: Boolean get() = targetView.getVisibleWidth() < 170f

    /**
     * (往右放气泡)计算往左滑动的引导气泡相对于指定 View 的位置
     */
    fun computeRightOffset(view: View): GuidePosition {
        val rect = Rect()
        // The local visible rect is in the view's own coordinates. left == 0 means the left edge
        // is shown, and right == width means the right edge is shown.
        view.getLocalVisibleRect(rect)
        val visibleWidthDp = DensityUtils.pxToDp(rect.width())
        return when {
            // A fully visible 100 dp track gives 100 / 2 - 60 = -10.
            rect.left == 0 && rect.right == view.width -> visibleWidthDp / 2 - 60f // 完全可见时引导气泡水平居中
            // Right side clipped: 40 dp visible gives -(60 - 40) = -20.
            rect.left == 0 -> -(60f - visibleWidthDp)
            // Both sides clipped: no shift.
            rect.right != view.width -> 0f
            else -> DensityUtils.pxToDp(rect.left) - (60f - visibleWidthDp)
        }.let {
            GuidePosition(it, 0f)
        }
    }

    /**
     * (往左放气泡)计算往右滑动的引导气泡相对于指定 View 的位置
     */
    fun computeLeftOffset(view: View): GuidePosition {
        val rect = Rect()
        view.getLocalVisibleRect(rect)
        val visibleWidthDp = DensityUtils.pxToDp(rect.width())
        var offsetX = 0f
        var startDp = 0f

        // Example, fully visible 300 dp: offsetX = 25, start = 300 - 120 - 50 = 130. At the third
        // branch the left edge is already known to be clipped, so it matches a visible span
        // exactly one screen wide. If no branch matches, both values stay 0.
        when {
            //完全可视(左侧和右侧都没有被隐藏)
            rect.left == 0 && rect.right == view.width -> {
                offsetX = GUIDESLIDER_OFFSET
                startDp = visibleWidthDp - 120f - GUIDESLIDER_OFFSET * 2
            }
            //右侧被隐藏
            rect.left == 0 -> {
                offsetX = GUIDESLIDER_OFFSET
                startDp = visibleWidthDp - GUIDESLIDER_OFFSET - 120f
            }
            rect.right - rect.left == ScreenUtils.getScreenWidth() -> {
                offsetX = DensityUtils.pxToDp(rect.left)
                startDp = visibleWidthDp - 120f
            }
            rect.right == view.width -> {
                offsetX = DensityUtils.pxToDp(rect.left)
                startDp = visibleWidthDp - 120f - GUIDESLIDER_OFFSET
            }

        }
        // Clamps negative starts. A fully visible 150 dp track gives 150 - 120 - 50 = -20, which
        // becomes 0.
        startDp = max(startDp, 0f)

        return GuidePosition(offsetX, startDp)
    }

    override fun getGravity() = 98

    /**
     * 播放pag动画
     */
    fun playPagAnimations(binding: GuideSideBallBinding) {
        // A narrow track swaps the two animation files, reversing the swipe direction each ball
        // shows.
        val isLeft = isNarrow

        binding.guideBallLeft.let {
            it.setVisibility(View.VISIBLE)
            it.setAssetsPath(if (isLeft) "guide/icon_guide_right_to_left.pag" else "guide/icon_guide_left_to_right.pag")
            it.setRepeatCount(ANIMATION_INFINITE)
            it.play()
        }

        binding.guideBallRight.let {
            it.setVisibility(View.VISIBLE)
            it.setAssetsPath(if (isLeft) "guide/icon_guide_left_to_right.pag" else "guide/icon_guide_right_to_left.pag")
            it.setRepeatCount(ANIMATION_INFINITE)
            it.play()
        }
    }

}
