/*
 * Receives data-loading events: a refresh, loaded album categories, media inserted at an index,
 * and appended albums.
 */
package app.picker.callback

import app.res4.MediaData
import app.preview.model.AlbumData

interface PickerDataCallback {
    fun onRefresh()
    fun onCategoriesLoaded(categories: List<AlbumData>)
    fun onItemsInserted(it: List<MediaData>, index: Int)
    fun onItemsAppended(list: List<AlbumData>)
}
