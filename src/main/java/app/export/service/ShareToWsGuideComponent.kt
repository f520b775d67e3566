/*
 * Content for a guide bubble that inflates GuideShareBinding, shows an image or a default bubble,
 * and sets a label. Placement is fixed: fit centre, gravity -4, anchored at the top, target id 0.
 */
package app.export.service

import android.view.LayoutInflater
import android.view.View
import app.export.R
import app.guide.api.GuideContent
import app.image.ImageLoader2
import app.ui.binding2.GuideShareBinding
import com.tencent.guide.AnchorPosition
import com.tencent.guide.FitMode
import com.tencent.logger.Logger

class ShareToWsGuideComponent(
    private val bubbleUrl: String,
    private val bubbleGuideText: String
) : GuideContent {

    override fun inflateContent(inflater: LayoutInflater): View {
        Logger.d(TAG, "拉取到的封面： $bubbleUrl")
        val viewBinding = GuideShareBinding.inflate(inflater)
        // Without a URL the icon is left as the layout defines it, and the text view gets the
        // bubble drawable as its background.
        if (bubbleUrl.isNotEmpty()) {
            ImageLoader2.load(inflater.context, bubbleUrl).into(viewBinding.guideIcon)
        } else {
            viewBinding.guideText.setBackgroundResource(R.drawable.icon_bubble)
        }
        // The default string is used only when both the URL and the text are empty. A URL with
        // empty text leaves the label blank.
        val tips =
            if (bubbleUrl.isNotEmpty() || bubbleGuideText.isNotEmpty()) bubbleGuideText else inflater.context.getString(
                R.string.default_guide_to_share_ws
            )
        viewBinding.guideText.text = tips
        return viewBinding.root
    }

    override fun getFitMode(): FitMode {
        return FitMode.FIT_CENTER
    }

    override fun getGravity(): Int {
        return -4
    }

    override fun getAnchorPosition(): AnchorPosition {
        return AnchorPosition.ANCHOR_TOP
    }

    override fun getTargetId(): Int {
        return 0
    }

    companion object {
        private const val TAG = "ShareToWsGuideComponent"
    }
}
