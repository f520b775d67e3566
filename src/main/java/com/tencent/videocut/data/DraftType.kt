package com.tencent.videocut.data

enum class DraftType(val value: Int) {
    TYPE_VIDEO_EDIT(1),
    TYPE_PIC_EDIT(2),
TYPE_TEMPLATE(3),
TYPE_TEMPLATE_TO_VIDEO_EDIT(4),
TYPE_TEXT_TO_VIDEO(5),
TYPE_TEXT_TO_VIDEO_INPUT(6);

    companion object {
        /**
         * Unknown codes fall back to TYPE_VIDEO_EDIT instead of throwing, so any stored value
         * outside 1..6 loads as a video edit.
         */
        fun fromValue(value: Int) : DraftType {
            return when (value) {
                TYPE_VIDEO_EDIT.value -> TYPE_VIDEO_EDIT
                TYPE_PIC_EDIT.value -> TYPE_PIC_EDIT
                TYPE_TEMPLATE.value -> TYPE_TEMPLATE
                TYPE_TEMPLATE_TO_VIDEO_EDIT.value -> TYPE_TEMPLATE_TO_VIDEO_EDIT
                TYPE_TEXT_TO_VIDEO.value -> TYPE_TEXT_TO_VIDEO
                TYPE_TEXT_TO_VIDEO_INPUT.value -> TYPE_TEXT_TO_VIDEO_INPUT
                else -> TYPE_VIDEO_EDIT
            }
        }
    }
}
