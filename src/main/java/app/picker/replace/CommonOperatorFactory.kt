/*
 * Factory that reuses the base download and binding behaviour but builds the operator with a
 * SingleSelectionStrategy, ignoring the picker config. It titles the panel with text_pip_add, the
 * same title PipOperatorFactory uses, and keeps the inherited type 0.
 */
package app.picker.replace

import android.content.Context
import app.config2.AppContextHolder
import app.res4.PickersConfig
import app.res4.StringResources
import app.picker.callback.PickerController
import app.picker.selection.SingleSelectionStrategy
import com.tencent.videocut.picker.txvideo.operator.CommonDownloadMediaOperator
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel

class CommonOperatorFactory(context: Context): BaseOperatorFactory(context) {
    override fun createOperator(
        selectViewModel: MediaSelectViewModel,
        pickerViewModel: MediaPickerViewModel,
        config: PickersConfig
    ): PickerController {
        return CommonDownloadMediaOperator(selectViewModel, pickerViewModel, SingleSelectionStrategy())
    }

    override fun getTitle(): String {
        return AppContextHolder.getAppContext().getString(StringResources.text_pip_add)
    }

}
