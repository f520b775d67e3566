/*
 * Selector returning the media clip list held by the template edit state's media model.
 */
package com.tencent.videocut.template.edit.main.record

import app.editor.state.TemplateEditState
import com.tencent.videocut.model.MediaClip

internal object MediaClipsSelector : (TemplateEditState) -> List<MediaClip> {
    override fun invoke(state: TemplateEditState): List<MediaClip> = state.mediaModel.mediaClips
}
