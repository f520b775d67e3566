/*
 * Builds the text-editing guide bubble shown over a sticker on the player. From the player
 * rectangle, the sticker size, the scale factors and the rotation, it derives a horizontal and a
 * vertical pixel position, which getTargetId and getGravity return. It also picks the alignment
 * and the side of the bubble's triangle. All of these are computed from fields that are set once
 * when the component is built. The Entrance selects both the tip text and the key that Once
 * tracks.
 */
package com.tencent.videocut.template.edit.main.guide

import android.view.LayoutInflater
import android.view.View
import app.res.anim.StringResources
import app.template.ui.binding2.GuideTextBinding
import app.edit.guide.toPxFloat
import app.edit.guide.toPxInt
import app.guide.api.GuideContent
import com.tencent.guide.AnchorPosition
import com.tencent.guide.FitMode
import com.tencent.libui.widget.bubble.BubbleView.TriangleFitType
import com.tencent.libui.widget.bubble.BubbleView.TrianglePositionType
import com.tencent.logger.Logger
import com.tencent.tavcut.composition.model.component.Rect
import com.tencent.videocut.lib.once.Once
import com.tencent.tavcut.composition.model.component.Size
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class EditTextGuideComponent(
    private val playerRec: Rect,
    private val stickerSize: Size,
    private val scaleX: Float,
    private val scaleY: Float,
    private val rotation: Float,
    val entrance: Entrance
) : GuideContent {

    enum class Entrance(val key: String) {
        FIRST_ENTER("has_show_template_edit_text_first_enter_guide"),
        MULTI_TEXT("has_show_template_edit_text_guide");

        /**
         * Passes a count of 1 and this entrance's key to Once.shouldShow, so each entrance is
         * tracked separately.
         */
        fun needToDo(): Boolean {
            return Once.shouldShow(1, key)
        }
    }

    private var stickerWidth: Float = stickerSize.width.toFloat()
    private var stickerHeight: Float = stickerSize.height.toFloat()

    private var playerWidth: Float = playerRec.right - playerRec.left
    /**
     * A horizontal coordinate measured from the player's left edge, found by scaling the player
     * width: a width of 1000 with scaleX 0.3 gives 300.
     */
    private var scaledWidth: Float = playerWidth * scaleX

    private var playerHeight: Float = playerRec.bottom - playerRec.top
    private var scaledHeight: Float = playerHeight * scaleY

    override fun getAnchorPosition(): AnchorPosition {
        return AnchorPosition.ANCHOR_TOP
    }

    override fun inflateContent(inflater: LayoutInflater): View {
        val inflate = GuideTextBinding.inflate(inflater)
        val context = inflate.root.context
        val tip = when(entrance) {
            Entrance.FIRST_ENTER -> context.getString(StringResources.edit_template_text_first_enter_tip)
            Entrance.MULTI_TEXT -> context.getString(StringResources.edit_template_text_tip)
        }
        inflate.guideBubble.setBubbleContent(tip)
        inflate.guideBubble.setTriangleFitType(getTriangleFitType(scaledWidth, scaleX, playerWidth))
        inflate.guideBubble.setTrianglePositionType(getTrianglePositionType(scaledHeight, stickerHeight))

        return inflate.root
    }

    override fun getTargetId(): Int {
        return calcLeftOffset(playerRec, scaledWidth, playerWidth, scaleX).toPxInt()
    }

    override fun getGravity(): Int {
        return calcTopOffset(playerRec, scaledHeight, stickerHeight).toPxInt()
    }

    override fun getFitMode(): FitMode {
        return FitMode.FIT_START
    }

    private fun getTrianglePositionType(scaledHeight: Float, stickerHeight: Float): TrianglePositionType {
        // This must stay identical to the test in calcTopOffset, so that the triangle side matches
        // where the bubble is placed. A value above 38f.toPxFloat() means the bubble goes above
        // the sticker, so the triangle points down from its bottom.
        val topWithRotateOffset = scaledHeight - stickerHeight / 2 - stickerSize.width * (abs(sin(rotation)) / 2)
        return if (topWithRotateOffset > 38f.toPxFloat()) {
            TrianglePositionType.BOTTOM
        } else {
            TrianglePositionType.TOP
        }
    }

    private fun calcTopOffset(
        playerRect: Rect,
        scaledHeight: Float,
        stickerHeight: Float
    ): Float {
        // The rotation term adds half the sticker width times |sin|, and sin takes radians.
        // Example: scaledHeight 400, stickerHeight 100 and rotation 0 give 400 - 50 - 0 = 350,
        // which places the bubble above at 350 minus 7f.toPxFloat().
        val topWithRotateOffset = scaledHeight - stickerHeight / 2 - stickerSize.width * (abs(sin(rotation)) / 2)
        val top = if (topWithRotateOffset > 38f.toPxFloat()) {
            Logger.d(TAG, "展示在顶部  转角偏移：${stickerSize.width * (abs(sin(rotation)) / 2)}")
            scaledHeight - stickerHeight / 2 - stickerSize.width * (abs(sin(rotation)) / 2) - 7f.toPxFloat()
        } else {
            // When there is no room above, the bubble goes below the sticker's lower half, past
            // the 38 and 7 margins and the rotation term.
            Logger.d(TAG, "展示在底部")
            scaledHeight + stickerHeight / 2 + 38f.toPxFloat() + stickerSize.width * (abs(sin(rotation)) / 2) + 7f.toPxFloat()
        }
        val offset = playerRect.top + top
        // If the result falls past the player's bottom, or at or above zero, the bubble is centred
        // vertically instead: top 100 and bottom 900 give 500.
        return if (offset > playerRect.bottom || offset <= 0) {
            (playerRect.top + playerRect.bottom) / 2f
        } else {
            offset
        }
    }

    private fun calcLeftOffset(
        playerRect: Rect,
        scaledWidth: Float,
        playerWidth: Float,
        scaleX: Float
    ): Float {
        // When centred, the bubble is shifted left by half of 122f.toPxFloat() from scaledWidth.
        // Otherwise the edge formula subtracts half the sticker width times |cos| and the full
        // sticker height times |sin|. It is then clamped to at least 8f.toPxFloat() near the left,
        // or to at most the player width minus the 122 and 8 margins elsewhere.
        val left = if (isPositionCentered(playerWidth, scaleX)) {
            scaledWidth - 122f.toPxFloat() / 2
        } else {
            if (scaledWidth - 122f.toPxFloat() / 2 <= 0) {
                max(8f.toPxFloat(), (scaledWidth - (stickerWidth / 2) * abs(cos(rotation.toDouble())) - stickerHeight * abs(sin(rotation.toDouble()))).toFloat())
            } else {
                min(playerRect.right - playerRect.left - 122f.toPxFloat() - 8f.toPxFloat(), (scaledWidth - (stickerWidth / 2) * abs(cos(rotation.toDouble())) - stickerHeight * abs(sin(rotation.toDouble()))).toFloat())
            }
        }
        return playerRect.left + left
    }

    /**
     * Centred only when both the space to the left (playerWidth * scaleX) and the space to the
     * right (playerWidth * (1 - scaleX)) are at least half of 122f.toPxFloat().
     */
    private fun isPositionCentered(playerWidth: Float, scaleX: Float): Boolean {
        return if (playerWidth * scaleX < 122f.toPxFloat () / 2) {
            false
        } else if (playerWidth * (1 - scaleX) < 122f.toPxFloat () / 2) {
            false
        } else {
            true
        }
    }

    /**
     * Mirrors the branches in calcLeftOffset, so the triangle is centred, at the start or at the
     * end to match how the bubble was shifted.
     */
    private fun getTriangleFitType(scaledWidth: Float, scaleX: Float, playerWidth: Float): TriangleFitType {
        return if (isPositionCentered(playerWidth, scaleX)) {
            TriangleFitType.FIT_CENTER
        } else {
            if (scaledWidth < 122f.toPxFloat() / 2) {
                TriangleFitType.FIT_START
            } else {
                TriangleFitType.FIT_END
            }
        }
    }

    companion object {
        private const val TAG = "EditTextGuideComponent"
    }
}
