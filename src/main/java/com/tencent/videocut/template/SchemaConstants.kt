/*
 * Holds the template picker and preview host strings and the picker's orientation key.
 */
package com.tencent.videocut.template

object SchemaConstants {

    const val HOST_TEMPLATE_PICKER = "templatePicker"
    const val HOST_TEMPLATE_PREVIEW = "templatePreview"

    const val KEY_TEMPLATE_PICKER_ORIENTATION = "orientation"

}
