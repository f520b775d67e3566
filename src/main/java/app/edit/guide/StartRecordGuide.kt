/*
 * Guide content for the start-record layout, anchored at the top and fitted to the start. As in
 * EditRecordGuide, offsetX is returned as the target id and offsetY as the gravity, both
 * unchanged.
 */
package app.edit.guide

import android.view.LayoutInflater
import android.view.View
import app.main.editor.template.edit.R
import app.guide.api.GuideContent
import com.tencent.guide.AnchorPosition
import com.tencent.guide.FitMode

class StartRecordGuide(val offsetX: Int, val offsetY: Int) : GuideContent {

    override fun getTargetId(): Int =
        offsetX

    override fun getGravity(): Int =
        offsetY

    override fun getFitMode(): FitMode =
        FitMode.FIT_START

    override fun inflateContent(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.guide_template_start_record, null)
    }

    override fun getAnchorPosition(): AnchorPosition =
        AnchorPosition.ANCHOR_TOP

}
