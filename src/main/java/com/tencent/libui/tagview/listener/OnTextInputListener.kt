package com.tencent.libui.tagview.listener

/**
 * Input events of a MultiEditText: the text after each change, and an input cut back because it
 * went over the length limit.
 */
interface OnTextInputListener {
    fun onTextChanged(text: String)

    fun onOutOfLimit()
}
