/*
 * Declares three constant values with no fields or behaviour attached.
 */
package com.tencent.videocut.template.edit.quaverio

enum class EditTextFrom {
    FROM_RECORD,
    FROM_VIDEO,
    FROM_OTHER
}
