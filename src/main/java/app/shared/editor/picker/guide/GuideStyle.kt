package app.shared.editor.picker.guide

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.guide.api.GuideContent
import app.shared.editor.picker.R
import com.tencent.guide.AnchorPosition
import com.tencent.guide.FitMode

/**
 * Guide bubble under the picker's top bar that points at video to text; the offset is passed
 * through as targetId, like the other guide contents.
 */
class GuideStyle(private val offset: Int) : GuideContent {
    override fun inflateContent(inflater: LayoutInflater): View =
        TextView(inflater.context).apply { setText(R.string.video_text_select_tips) }

    override fun getFitMode(): FitMode = FitMode.FIT_START

    override fun getAnchorPosition(): AnchorPosition = AnchorPosition.ANCHOR_BOTTOM

    override fun getTargetId(): Int = offset

    override fun getGravity(): Int = 0
}
