package com.tencent.libui.dialog

/**
 * The button layouts of the dialogs that the dialog factories build.
 */
enum class DialogType {
    /** One confirm button. */
    OneBtn,

    /** A negative and a positive button side by side. */
    TwoHorizontalBtn
}
