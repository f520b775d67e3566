/*
 * Multi-select picker variant that differs from MultiPickerFragment only in its selector: the
 * MultiMediaSelector built from the config is wrapped in a DirectMediaSelectOperator, which
 * receives the two view models but no activity. It reports the same picker type, 1.
 */
package app.picker.fragment

import app.res4.PickersConfig
import app.picker.callback.PickerController
import g.i.y.w.media.select.DirectMediaSelectOperator
import com.tencent.videocut.picker.PickersFromScence
import com.tencent.videocut.picker.fragment.MediaPickerFragment
import com.tencent.videocut.picker.selector.MultiMediaSelector
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel

class MultiPickerFragmentV2 : MediaPickerFragment() {

    override fun createMediaSelector(
        jumpParams: PickersFromScence,
        selectViewModel: MediaSelectViewModel,
        pickerViewModel: MediaPickerViewModel,
        config: PickersConfig
    ): PickerController {
        return DirectMediaSelectOperator(
            selectViewModel,
            pickerViewModel,
            MultiMediaSelector(config)
        )
    }

    override fun getPickerType(): Int {
        return 1
    }
}
