package app.caption.switchmap

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.text.report.TextModeTracker
import app.video.ui.databinding.TextStickerEditTextLayoutBinding
import app.video.ui.widget.edit.TextEditView

class TextStickerEditHolder(context: Context) : TextEditView {

    /**
     * The one-argument inflate has no parent, so callers must attach getRootView themselves.
     */
    private var viewBinding: TextStickerEditTextLayoutBinding =
        TextStickerEditTextLayoutBinding.inflate(LayoutInflater.from(context))

    init {
        // Runs once per holder, at construction, reporting the clear-all icon with the default
        // identifier.
        TextModeTracker.reportElementWithIdentifier(viewBinding.ivClearAll, "text_edit_delete")
    }


    override fun getRootView(): View = viewBinding.root

    override fun getDescCount(): TextView = viewBinding.tvDescCnt

    override fun getUserInput(): EditText = viewBinding.etUserInput

    override fun getClearAllIcon(): ImageView = viewBinding.ivClearAll
}
