/*
 * Declares how the picker drives a media selector: reset, remove, cancel, replace and query
 * selected media.
 */
package app.picker.callback

import app.res4.MediaData

interface PickerController {
    fun reset()
    fun removeMedia(mediaData: MediaData?)
    fun onMediaCancelSelected(mediaData: MediaData, index:Int = 0)

    fun replaceMedia(list: List<MediaData>, replaceReferData: MediaData?)
    fun isSelected(mediaData: MediaData): Boolean

}
