/*
 * Variant of MediaSelectOperator whose select and unselect only replace the stored list. Unlike
 * the base class, they do not update the page index or the next-button state. The toggle in
 * isSelected and the reset logic come unchanged from the base class.
 */
package g.i.y.w.media.select

import app.res4.MediaData
import app.picker.selection.SelectionStrategy
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel

class SingleMediaSelectOperator(
    selectViewModel: MediaSelectViewModel,
    pickerViewModel: MediaPickerViewModel,
    selector: SelectionStrategy
) : MediaSelectOperator(selectViewModel, pickerViewModel, selector) {

    override fun selectMedia(mediaData: MediaData): Boolean {
        // The stored list is passed to the strategy directly, without the copy the base class
        // makes.
        val curSelectedList = selectViewModel.selectedList
        if (!selector.canSelectMore(curSelectedList)) {
            return false
        }

        val newSelectedList = selector.selectMediaData(curSelectedList, mediaData)
        selectViewModel.selectedList = newSelectedList
        return true
    }

    override fun selectRange(mediaData: MediaData): Boolean {
        val newSelectedList = selector.unselectMediaData(selectViewModel.selectedList, mediaData)
        selectViewModel.selectedList = newSelectedList
        return true
    }
}
