/*
 * Holds a voice material id and a mutable audio list, implementing Action and ToastProvider.
 */
package app.edit.action

import app.edit.action2.ToastProvider
import app.edit.core2.Action
import com.tencent.videocut.model.AudioModel

data class ApplyLocalVoiceChangeAction(
    val voiceMaterialId: String,
    val modifyAudios: MutableList<AudioModel>
) : Action, ToastProvider
