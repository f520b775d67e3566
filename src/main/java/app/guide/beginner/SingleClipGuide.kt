/*
 * Describes the beginner bubble asking the user to select a clip, anchored above the clip view.
 * getTargetId and getFitMode both compare the view's width in dp against 170. A narrower clip
 * centres the arrow; a wider one aligns it to the start.
 */
package app.guide.beginner

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import app.clip.convert.getDimenInt
import app.edit.core.EditDimenIds
import app.edit.core.StringResources
import app.guide.api.GuideContent
import app.ui.binding4.GuideSingleBubbleBinding
import app.util.DensityUtils
import app.util.ScreenUtils
import com.tencent.guide.AnchorPosition
import com.tencent.guide.FitMode

class SingleClipGuide(private val targetView: View) : GuideContent {

    override fun inflateContent(inflater: LayoutInflater): View {
        val binding = GuideSingleBubbleBinding.inflate(inflater)
        val guideText = binding.root.context.getString(StringResources.guide_select_clip_to_edit)
        binding.guideBubble.run {
            setBubbleContent(guideText)
        }

        return binding.root
    }

    override fun getAnchorPosition() = AnchorPosition.ANCHOR_TOP

    override fun getTargetId(): Int {
        val targetRect = Rect()
        // Global visible rect coordinates are window-based, so left > 0 means the visible part
        // starts right of the window's left edge.
        targetView.getGlobalVisibleRect(targetRect)
        // Despite the name, this is the view's full width in dp, not its visible width.
        val visibleViewWidth = DensityUtils.pxToDp(targetView.width)

        // Returns 0 when the visible part starts past the left edge. Otherwise a 100 dp clip on a
        // 360 dp screen gives 50 + 180 = 230. A clip 170 dp or wider gives half the screen plus
        // the d24 dimension, converted to dp.
        return if (targetRect.left > 0) {
            0                       // 正常可见时
        } else if (visibleViewWidth < 170) {
            (visibleViewWidth / 2 + DensityUtils.pxToDp(ScreenUtils.getScreenWidth() / 2).toInt()).toInt()
        } else {            // 屏幕宽度的一半加上 d24 间距
            DensityUtils.pxToDp(ScreenUtils.getScreenWidth() / 2 + getDimenInt(targetView.context, EditDimenIds.d24)).toInt()
        }
    }

    /**
     * 箭头和文案在指定view上方的对齐方式
     */
    override fun getFitMode(): FitMode {
        val targetViewWidth = DensityUtils.pxToDp(targetView.width)
        return if (targetViewWidth < 170f) {
            FitMode.FIT_CENTER
        } else {
            FitMode.FIT_START
        }
    }

    override fun getGravity() = 0
}
