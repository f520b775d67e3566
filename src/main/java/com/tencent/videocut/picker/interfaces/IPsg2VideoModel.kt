/*
 * Serializable model for the Psg2Video input screen. Implementers must give only
 * reportArticleType. The title, subtitle, cover URL, config and hint string resources all have
 * defaults.
 */
package com.tencent.videocut.picker.interfaces

import androidx.annotation.StringRes
import app.base.videocut.picker.R
import app.base.videocut.picker.feature.psg2video.Psg2VideoConfig
import java.io.Serializable

interface IPsg2VideoModel : Serializable {
    val IPTitle: String
        get() = ""
    val IPSubtitle: String
        get() = ""
    val IPCoverUrl: String
        get() = ""
    val reportArticleType: String
    /**
     * Declared as a getter, so each read builds a new Psg2VideoConfig unless an implementer
     * overrides it.
     */
    val config: Psg2VideoConfig
        get() = Psg2VideoConfig()
    /**
     * The annotation sits on the getter so lint can check that overrides return a string resource
     * id.
     */
    @get:StringRes
    val inputTitleHintTextResourceId: Int
        get() = R.string.input_psg_title_hint_default
    @get:StringRes
    val inputContentHintTextResourceId: Int
        get() = R.string.input_psg_content_hint_default
}
