/*
 * Selects the whole mediaModel from EditState, the same read that ViewCreatedMediaModelSelector
 * performs.
 */
package com.tencent.videocut.module.edit.main.preview

import com.tencent.videocut.model.MediaModel
import app.edit.state.EditState

internal object FixPlayDurationMediaModelSelector : (EditState) -> MediaModel {
    override fun invoke(it: EditState): MediaModel {
        return it.mediaModel
    }
}
