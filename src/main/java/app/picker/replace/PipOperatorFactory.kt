/*
 * Factory whose operator is a TemplateCutOperator that receives the context and the optional
 * target size and picks one item at a time; the picker config is ignored. The title matches
 * CommonOperatorFactory, and binding and type 0 are inherited from BaseOperatorFactory.
 */
package app.picker.replace

import android.content.Context
import app.config2.AppContextHolder
import app.res4.PickersConfig
import app.res4.StringResources
import app.picker.callback.PickerController
import app.picker.selection.SingleSelectionStrategy
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel

class PipOperatorFactory(private val context: Context, val size: SizeF?) : BaseOperatorFactory(context) {
    override fun createOperator(selectViewModel: MediaSelectViewModel, pickerViewModel: MediaPickerViewModel, config: PickersConfig): PickerController {
        return TemplateCutOperator(context, selectViewModel, pickerViewModel, SingleSelectionStrategy(), size)
    }

    override fun getTitle(): String {
        return AppContextHolder.getAppContext().getString(StringResources.text_pip_add)
    }

}
