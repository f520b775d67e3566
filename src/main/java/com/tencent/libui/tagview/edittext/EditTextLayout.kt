package com.tencent.libui.tagview.edittext

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.TextStickerEditTextBinding

/**
 * The views that a MultiEditText drives: the input, its clear icon and its character count. Made
 * from a context, it is the text sticker's input layout.
 */
open class EditTextLayout protected constructor(
    val rootView: View,
    val editText: EditText,
    val deleteIcon: ImageView,
    val countText: TextView
) {
    private constructor(binding: TextStickerEditTextBinding) :
        this(binding.rootView, binding.userInput, binding.clearAllIcon, binding.descCount)

    constructor(context: Context) : this(TextStickerEditTextBinding.inflate(LayoutInflater.from(context)))
}
