/*
 * Picker controller for a sequence of slots, backed by a LimitedSelectionStrategy. Selecting
 * always goes through selectMedia, with no toggle, and the page index then moves to the first free
 * slot reported by the strategy. Cancelling passes the slot index along with the item.
 * replaceMedia and removeMedia do nothing, and reset filters the selection and then normalizes it.
 */
package g.i.y.w.media.select

import app.res4.MediaData
import app.res4.MediaDataWrapper
import app.res4.MediaFileChecker
import app.picker.callback.PickerController
import app.picker.selection.LimitedSelectionStrategy
import com.tencent.tav.router.core.Router
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import com.tencent.videocut.utils.FileUtils

open class SequenceMediaSelectOperator(
    protected val selectViewModel: MediaSelectViewModel,
    protected val pickerViewModel: MediaPickerViewModel,
    private val selector: LimitedSelectionStrategy
) : PickerController {

    override fun reset() {
        // 清除无效的视频资源
        val validList = filterValidItems(selectViewModel.selectedList)
        // Filtering runs first, so normalization sees only files that still exist. The stored list
        // is the normalized list.
        val normalizedList = selector.normalizeSelection(validList)
        selectViewModel.selectedList = normalizedList
    }

    override fun replaceMedia(showDataList: List<MediaData>, itemData: MediaData?) {
        // no operate
    }

    override fun removeMedia(itemData: MediaData?) {
        // no operate
    }

    override fun onMediaCancelSelected(itemData: MediaData, mediaIndex: Int) {
        selectAt(itemData, mediaIndex)
    }

    override fun isSelected(mediaData: MediaData): Boolean {
        // The current selection is not searched, so selecting an item that is already chosen is
        // handled by the strategy like any other item.
        return selectMedia(mediaData)
    }

    private fun selectMedia(mediaData: MediaData): Boolean {
        // When no slot can take more media, this returns false and the list stays as it is.
        if (!selector.canSelectMore(selectViewModel.selectedList)) {
            return false
        }

        val newSelectedList = selector.selectMediaData(selectViewModel.selectedList, mediaData)
        selectViewModel.selectedList = newSelectedList

        // The page index points at the first free slot of the new list, not at the slot that was
        // just filled.
        val pageIndex = selector.findFirstFreeIndex(newSelectedList)
        pickerViewModel.getPageIndexLiveData().value = pageIndex
        pickerViewModel.setNextBtnEnabled(pickerViewModel.isSelectionValid(newSelectedList.map(MediaDataWrapper::data)))
        return true
    }

    private fun selectAt(itemData: MediaData, mediaIndex: Int): Boolean {
        // The strategy receives the slot position as well as the item.
        val newSelectedList =
            selector.unselectMediaData(selectViewModel.selectedList, itemData, mediaIndex)
        selectViewModel.selectedList = newSelectedList
        pickerViewModel.setNextBtnEnabled(pickerViewModel.isSelectionValid(newSelectedList.map(MediaDataWrapper::data)))
        return true
    }

    /**
     * This is public here, unlike the private filter in MediaSelectOperator, but it applies the
     * same file and media-store checks.
     */
    fun filterValidItems(list: List<MediaDataWrapper>): List<MediaDataWrapper> {
        val resolver = Router.getAppContext()?.contentResolver

        return list.filter {
            FileUtils.exists(it.data.mediaPath) && MediaFileChecker.existsInMediaStore(it.data, resolver)
        }
    }

}
