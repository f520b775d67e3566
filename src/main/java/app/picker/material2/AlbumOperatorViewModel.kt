/*
 * Holds one MediaOperatorFactory in a ViewModel so it survives configuration changes, and
 * getAlbumOperator returns null until setAlbumOperator has run.
 */
package app.picker.material2

import app.picker.replace.MediaOperatorFactory
import androidx.lifecycle.ViewModel

class AlbumOperatorViewModel : ViewModel() {
    private var albumOperator: MediaOperatorFactory? = null

    fun setAlbumOperator(iTxVideoAlbumOperator: MediaOperatorFactory) {
        albumOperator = iTxVideoAlbumOperator
    }

    fun getAlbumOperator(): MediaOperatorFactory? {
        return albumOperator
    }
}
