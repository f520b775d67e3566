/*
 * Audio action carrying the audio model of a recording to merge.
 */
package app.edit.action3

import com.tencent.videocut.model.AudioModel

data class MergeRecordAction(val audioModel: AudioModel) : AudioAction
