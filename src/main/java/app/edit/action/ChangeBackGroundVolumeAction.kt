/*
 * Bundles one volume with lists of media clips, pip models and audio models, as an Action and
 * ToastProvider; data-class equality compares all four fields.
 */
package app.edit.action

import app.edit.action2.ToastProvider
import app.edit.core2.Action
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.PipModel

data class ChangeBackGroundVolumeAction(
    val mediaClips: List<MediaClip>,
    val pips: List<PipModel>,
    val audios: List<AudioModel>,
    val volume: Float
) : Action, ToastProvider
