/*
 * Declares how callers drive album loading, from registering a callback to fetching and release.
 */
package picker.fetch

import app.picker.callback.PickerDataCallback

interface AlbumFetchContract {

    fun reset()

    fun setCallback(callback: PickerDataCallback)

    fun fetchAlbums(refresh: Boolean = false)

    fun release()
}
