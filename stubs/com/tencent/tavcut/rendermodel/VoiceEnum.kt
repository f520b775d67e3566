// Stand-in for the render SDK's voice changer preset enum: the preset names the app's clips refer to.
package com.tencent.tavcut.rendermodel

/**
 * The render SDK's voice changer presets; a clip's local voice material id is one of these names.
 */
enum class VoiceEnum {
    LOLI,
    UNCLE,
    ETHEREAL,
    FAT_MAN,
    FOREIGNER,
    NAUGHTY_KID
}
