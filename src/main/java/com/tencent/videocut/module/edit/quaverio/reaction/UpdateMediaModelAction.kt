/*
 * Action carrying a new MediaModel. It passes its two flags to DualFlagAction and uses Refer,
 * which defaults to Unknown, to tag where the update came from.
 */
package com.tencent.videocut.module.edit.quaverio.reaction

import app.edit.action3.DualFlagAction
import com.tencent.videocut.model.MediaModel

class UpdateMediaModelAction(
    val mediaModel: MediaModel,
    isInitiallyStartProject: Boolean = false,
    isCommandInit: Boolean = false,
    val refer: Refer = Refer.Unknown
) : DualFlagAction(isInitiallyStartProject, isCommandInit) {
    enum class Refer {
        Unknown,
        Initial,
        Undo,
        Redo
    }
}
