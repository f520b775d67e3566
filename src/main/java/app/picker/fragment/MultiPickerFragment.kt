/*
 * Multi-select picker variant: its selector wraps a MultiMediaSelector built from the picker
 * config in an EditReplaceMediaSelectOperator, which also receives the hosting activity and both
 * view models. It reports picker type 1.
 */
package app.picker.fragment

import app.res4.PickersConfig
import app.picker.callback.PickerController
import g.i.y.w.media.select.EditReplaceMediaSelectOperator
import com.tencent.videocut.picker.PickersFromScence
import com.tencent.videocut.picker.fragment.MediaPickerFragment
import com.tencent.videocut.picker.selector.MultiMediaSelector
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel

class MultiPickerFragment : MediaPickerFragment() {

    override fun createMediaSelector(
        jumpParams: PickersFromScence,
        selectViewModel: MediaSelectViewModel,
        pickerViewModel: MediaPickerViewModel,
        config: PickersConfig

    ): PickerController {
        return EditReplaceMediaSelectOperator(
            activity,
            selectViewModel,
            pickerViewModel,
            MultiMediaSelector(config)
        )
    }

    override fun getPickerType(): Int {
        return 1
    }
}
