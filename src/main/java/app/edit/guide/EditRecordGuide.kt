/*
 * Guide content that inflates the edit-record layout, anchored at the top and centred. The two
 * constructor values are returned unchanged: offsetX as the target id and offsetY as the gravity.
 */
package app.edit.guide

import android.view.LayoutInflater
import android.view.View
import app.main.editor.template.edit.R
import app.guide.api.GuideContent
import com.tencent.guide.AnchorPosition
import com.tencent.guide.FitMode

class EditRecordGuide(val offsetX: Int, val offsetY: Int) : GuideContent {

    override fun getTargetId(): Int =
        offsetX

    override fun getGravity(): Int =
        offsetY

    override fun getFitMode(): FitMode =
        FitMode.FIT_CENTER

    override fun inflateContent(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.guide_template_edit_record, null)
    }

    override fun getAnchorPosition(): AnchorPosition =
        AnchorPosition.ANCHOR_TOP
}
