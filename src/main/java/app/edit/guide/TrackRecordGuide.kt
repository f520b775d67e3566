/*
 * Guide content for the record-track layout, anchored at the top and fitted to the start. Unlike
 * the other record guides, it takes no constructor values and reports 0 for both target id and
 * gravity.
 */
package app.edit.guide

import android.view.LayoutInflater
import android.view.View
import app.main.editor.template.edit.R
import app.guide.api.GuideContent
import com.tencent.guide.AnchorPosition
import com.tencent.guide.FitMode

class TrackRecordGuide : GuideContent {
    override fun inflateContent(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.guide_template_record_track, null)
    }

    override fun getTargetId(): Int =
        0

    override fun getGravity(): Int =
        0

    override fun getFitMode(): FitMode =
        FitMode.FIT_START

    override fun getAnchorPosition(): AnchorPosition =
        AnchorPosition.ANCHOR_TOP
}
