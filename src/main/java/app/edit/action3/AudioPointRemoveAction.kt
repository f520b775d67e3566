/*
 * Holds a list of audio points to remove, keyed by an id.
 */
package app.edit.action3

import com.tencent.videocut.model.AudioPoint

data class AudioPointRemoveAction(val id: String, val audioPointList: List<AudioPoint>) : AudioAction
