package app.editor.view

import android.content.Context
import android.view.LayoutInflater
import app.ui.binding4.TtsMultiEditTextBinding
import com.tencent.libui.tagview.edittext.EditTextLayout

/**
 * The text-to-speech input layout for a MultiEditText. Inflated with no parent, so the layout's
 * root params are not applied until the MultiEditText adds its root view.
 */
class MultiEditTextView private constructor(binding: TtsMultiEditTextBinding) :
    EditTextLayout(binding.rootView, binding.userInput, binding.clearAll, binding.descCount) {

    constructor(context: Context) : this(TtsMultiEditTextBinding.inflate(LayoutInflater.from(context)))
}
