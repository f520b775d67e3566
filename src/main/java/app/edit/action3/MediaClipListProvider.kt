/*
 * Requires implementers to expose their media clips as a read-only list.
 */
package app.edit.action3

import com.tencent.videocut.model.MediaClip

interface MediaClipListProvider {
    val mediaClips: List<MediaClip>
}
