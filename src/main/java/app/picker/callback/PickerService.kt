package app.picker.callback

import app.res4.MediaData
import app.res4.PickersConfig
import app.preview.model.AlbumData
import com.tencent.tav.router.core.IService
import f.n.t

/**
 * Service resolved through Router that holds picker items, title, selection and categories.
 */
interface PickerService : IService {

    val mediaItems: t<List<MediaData>>
    val title: t<String>
    val selectedItems: t<List<MediaData>>
    val categories: t<List<AlbumData>>
    fun setConfig(config: PickersConfig)
    fun clear()
    fun setSelectLimit(limit: Int)
    fun setSearchKeyword(query: String)
}
