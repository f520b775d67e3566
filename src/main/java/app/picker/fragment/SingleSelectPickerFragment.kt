/*
 * Single-select picker variant: selection goes through a MediaSelectOperator with a
 * SingleSelectionStrategy, and the selected panel is a SingleBtSelectedFragment. Preview uses
 * circle check drawables.
 */
package app.picker.fragment

import app.res4.DrawableRes
import app.res4.PickersConfig
import app.picker.callback.PickerController
import g.i.y.w.media.select.MediaSelectOperator
import app.picker.selection.SingleSelectionStrategy
import app.util.DensityUtils
import com.tencent.videocut.picker.PickersFromScence
import com.tencent.videocut.picker.fragment.MediaPickerFragment
import com.tencent.videocut.picker.fragment.SelectedFragment
import com.tencent.videocut.picker.fragment.SingleBtSelectedFragment
import com.tencent.videocut.picker.preview.MediaPreviewFragment
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel

class SingleSelectPickerFragment : MediaPickerFragment() {

    /**
     * Applies the given bottom padding to each media list fragment that is currently added;
     * fragments not yet added are skipped and keep their previous padding.
     */
    override fun onIndex(bottom: Int) {
        for (mediaFragment in mediaFragments) {
            if (mediaFragment.value.isAdded) {
                mediaFragment.value.setMediaListPaddingBottom(bottom)
            }
        }
    }

    /**
     * Copies the base preview config and swaps only the two selection drawables, keeping every
     * other field of the base config.
     */
    override fun createPreviewConfig(): MediaPreviewFragment.MediaPreviewConfig {
        return super.createPreviewConfig().copy(
            selectTvResource = DrawableRes.bg_circle_check,
            selectTvUnSelectedResource = DrawableRes.bg_circle_uncheck
        )
    }

    override fun createSelectedFragment(): SelectedFragment {
        return SingleBtSelectedFragment()
    }

    /**
     * Peek and full heights are both 82dp, so the selected panel has a single height.
     */
    override fun getSelectedPeekHeight(): Int {
        return DensityUtils.toPx(82f)
    }

    override fun getSelectedAllHeight(): Int {
        return DensityUtils.toPx(82f)
    }

    override fun createMediaSelector(
        jumpParams: PickersFromScence,
        selectViewModel: MediaSelectViewModel,
        pickerViewModel: MediaPickerViewModel,
        config: PickersConfig
    ): PickerController {
        return MediaSelectOperator(
            selectViewModel, pickerViewModel, SingleSelectionStrategy()
        )
    }
}
