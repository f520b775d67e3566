/*
 * Base picker controller that keeps the selection in MediaSelectViewModel and delegates each list
 * change to a SelectionStrategy. isSelected toggles: media not yet found by path are added through
 * selectMedia, and media already present are removed through selectRange. Both paths refresh the
 * next-button state from isSelectionValid. reset first drops entries whose files are gone, then
 * normalizes the rest. Subclasses override these hooks to change the behavior.
 */
package g.i.y.w.media.select

import app.res4.MediaData
import app.res4.MediaDataWrapper
import app.res4.MediaFileChecker
import app.picker.callback.PickerController
import app.picker.selection.SelectionStrategy
import com.tencent.tav.router.core.Router
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import com.tencent.videocut.utils.FileUtils

open class MediaSelectOperator(
    protected val selectViewModel: MediaSelectViewModel,
    protected val pickerViewModel: MediaPickerViewModel,
    protected val selector: SelectionStrategy
) : PickerController {

    override fun reset() {
        val filterList = filterValidItems(selectViewModel.selectedList)
        selectViewModel.selectedList = selector.normalizeSelection(filterList)
    }

    /**
     * mediaIndex is ignored; removal goes by the item through selectRange.
     */
    override fun onMediaCancelSelected(itemData: MediaData, mediaIndex: Int) {
        selectRange(itemData)
    }

    override fun removeMedia(itemData: MediaData?) {
    }

    override fun replaceMedia(showDataList: List<MediaData>, itemData: MediaData?) {
        pickerViewModel.postShowData(showDataList, itemData)
    }

    override fun isSelected(mediaData: MediaData): Boolean {
        // An index of -1 means the path is not in the selection yet.
        return if (selectViewModel.indexOfMediaPath(mediaData) == -1) {
            selectMedia(mediaData)
        } else {
            selectRange(mediaData)
        }
    }

    protected open fun selectMedia(mediaData: MediaData): Boolean {
        // The copy is taken before the add, so its size is the count before selection; with two
        // items already selected, the page index becomes 2.
        val curSelectedList = selectViewModel.selectedList.toMutableList()
        // A full selection returns false and changes nothing.
        if (!selector.canSelectMore(curSelectedList)) {
            return false
        }

        val newSelectedList = selector.selectMediaData(curSelectedList, mediaData)
        selectViewModel.selectedList = newSelectedList
        pickerViewModel.getPageIndexLiveData().value = curSelectedList.size
        pickerViewModel.setNextBtnEnabled(pickerViewModel.isSelectionValid(newSelectedList.map(MediaDataWrapper::data)))
        return true
    }

    /**
     * This always returns true, and the view model's list is replaced by the strategy's result.
     */
    protected open fun selectRange(mediaData: MediaData): Boolean {
        val newSelectedList = selector.unselectMediaData(selectViewModel.selectedList, mediaData)
        selectViewModel.selectedList = newSelectedList
        pickerViewModel.setNextBtnEnabled(pickerViewModel.isSelectionValid(newSelectedList.map(MediaDataWrapper::data)))
        return true
    }

    /**
     * An entry is kept only if its file exists and MediaFileChecker finds it in the media store.
     * The resolver is null when no app context is available.
     */
    private fun filterValidItems(sortedSelections: List<MediaDataWrapper>): List<MediaDataWrapper> {
        val resolver = Router.getAppContext()?.contentResolver

        return sortedSelections.filter {
            FileUtils.exists(it.data.mediaPath) && MediaFileChecker.existsInMediaStore(it.data, resolver)
        }
    }
}
