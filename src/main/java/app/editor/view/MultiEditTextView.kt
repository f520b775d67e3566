package app.editor.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.tagview.contract.InputViewContract
import app.ui.binding4.TtsMultiEditTextLayoutBinding

class MultiEditTextView (context: Context) : InputViewContract {

    /**
     * Inflated with no parent, so the layout's root params are not applied until the caller adds
     * getRootView() to a container.
     */
    private val binding = TtsMultiEditTextLayoutBinding.inflate(LayoutInflater.from(context))

    override fun getRootView(): View {
        return binding.root
    }

    override fun getDescCountView(): TextView {
        return binding.tvDescCnt
    }

    override fun getInputView(): EditText {
        return binding.etUserInput
    }

    override fun getClearView(): ImageView {
        return binding.ivClearAll
    }
}
