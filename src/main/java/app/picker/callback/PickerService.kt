/*
 * Service contract exposing picker state as MutableLiveData (media, title, selection, categories)
 * and commands to configure, page-load video info, limit selection, search and clear.
 */
package app.picker.callback

import app.res4.MediaData
import app.res4.PickersConfig
import app.preview.model.AlbumData
import com.tencent.tav.router.core.IService
import androidx.lifecycle.MutableLiveData

interface PickerService : IService {

    fun getMediaItems(): MutableLiveData<List<MediaData>>
    fun getTitle(): MutableLiveData<String>
    fun getSelectedItems(): MutableLiveData<List<MediaData>>
    fun getCategories(): MutableLiveData<List<AlbumData>>
    fun loadVideoInfo(page: Int)
    fun setConfig(config: PickersConfig)
    fun clear()
    fun setSelectLimit(limit: Int)
    fun setSearchKeyword(query: String)
}
