/*
 * Guide content for template selection, inflated from guide_template_select and placed with
 * ANCHOR_TOP and FIT_START. getTargetId returns the width value and getGravity the height value.
 */
package app.picker.guide

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import app.guide.api.GuideContent
import app.res4.LayoutRes
import com.tencent.guide.AnchorPosition
import com.tencent.guide.FitMode

class TemplateSelectGuide(val width: Int, val height: Int) : GuideContent {
    /**
     * Inflated with a null parent, so the XML root's layout params are not applied; SuppressLint
     * silences the warning about that.
     */
    @SuppressLint("InflateParams")
    override fun inflateContent(inflater: LayoutInflater): View {
        return inflater.inflate(
            LayoutRes.guide_template_select,
            null
        )
    }

    override fun getAnchorPosition(): AnchorPosition {
        return AnchorPosition.ANCHOR_TOP
    }

    override fun getTargetId(): Int {
        return width
    }

    override fun getGravity(): Int {
        return height
    }

    override fun getFitMode(): FitMode {
        return FitMode.FIT_START
    }
}
