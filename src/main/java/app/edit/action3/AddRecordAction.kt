/*
 * Carries one AudioModel as the whole payload of an Action.
 */
package app.edit.action3

import com.tencent.videocut.model.AudioModel

data class AddRecordAction(
    val audioModel: AudioModel
) : Action
