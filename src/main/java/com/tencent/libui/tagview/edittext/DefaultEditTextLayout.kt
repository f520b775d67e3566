package com.tencent.libui.tagview.edittext

import android.content.Context
import android.view.LayoutInflater
import app.ui.binding.MultiEditTextBinding

/** The plain multi-line input layout that a MultiEditText starts with. */
class DefaultEditTextLayout private constructor(binding: MultiEditTextBinding) :
    EditTextLayout(binding.rootView, binding.userInput, binding.clearAllIcon, binding.descCount) {

    constructor(context: Context) : this(MultiEditTextBinding.inflate(LayoutInflater.from(context)))
}
