/*
 * Holds a list of audio points to add, keyed by an id.
 */
package app.edit.action3

import com.tencent.videocut.model.AudioPoint

/**
 * Equality, hashCode and copy come from the data class, compared by id and list.
 */
data class AudioPointAddAction(val id: String, val audioPointList: List<AudioPoint>) : AudioAction
