/*
 * Reports the border as visible exactly when the media cut state holds a selected media item.
 */
package com.tencent.videocut.template.edit.main.record

import app.editor.state.TemplateEditState

internal object BorderVisibleCondition : (TemplateEditState) -> Boolean {
    override fun invoke(state: TemplateEditState): Boolean {
        return state.mediaCutState.selectedMediaData != null
    }
}
