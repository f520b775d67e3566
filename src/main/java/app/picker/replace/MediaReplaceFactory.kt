/*
 * Factory for the replace flow: it builds a ReplaceDownloadOperator with a config-driven
 * MultiMediaSelector and the given activity, and reports type 1. It calls the base constructor
 * with no context, so the base download holder receives null. A null activity makes the operator's
 * processing return false for every item.
 */
package app.picker.replace

import androidx.fragment.app.FragmentActivity
import app.config2.AppContextHolder
import app.res4.PickersConfig
import app.res4.StringResources
import app.picker.callback.PickerController
import com.tencent.videocut.picker.selector.MultiMediaSelector
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel

class MediaReplaceFactory(private val activity: FragmentActivity?) : BaseOperatorFactory() {
    override fun createOperator(
        selectViewModel: MediaSelectViewModel,
        pickerViewModel: MediaPickerViewModel,
        config: PickersConfig
    ): PickerController {
        return ReplaceDownloadOperator(activity, selectViewModel, pickerViewModel, MultiMediaSelector(config))
    }

    override fun getTitle(): String {
        return AppContextHolder.getAppContext().getString(StringResources.media_replace_tv_title)
    }

    override fun getType(): Int {
        return 1
    }

}
