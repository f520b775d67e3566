/*
 * Selection operator that passes every select or remove straight to the picker view model. Both
 * paths run selector.selectMediaData on the current list and hand the result's data to
 * onMediaSelected. The new list is not written back to selectViewModel.selectedList, and the
 * canSelectMore check is skipped.
 */
package g.i.y.w.media.select

import app.res4.MediaData
import app.res4.MediaDataWrapper
import app.picker.selection.SelectionStrategy
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel

class DirectMediaSelectOperator(
    selectViewModel: MediaSelectViewModel,
    pickerViewModel: MediaPickerViewModel,
    selector: SelectionStrategy
) : MediaSelectOperator(selectViewModel, pickerViewModel, selector) {
    override fun removeMedia(itemData: MediaData?) {
        itemData?.let { selectAndUpdate(it) }
    }

    /**
     * This returns true for every media item; the selector alone decides what the new list
     * contains.
     */
    override fun isSelected(mediaData: MediaData): Boolean {
        selectAndUpdate(mediaData)
        return true
    }

    private fun selectAndUpdate(mediaData: MediaData) {
        val newSelectedList = selector.selectMediaData(selectViewModel.selectedList, mediaData)
        pickerViewModel.onMediaSelected(newSelectedList.map(MediaDataWrapper::data))
    }

}
