/*
 * Contract that every picker flow factory implements: it supplies the operator, the panel title
 * and the flow type, and receives both view models when the picker binds.
 */
package app.picker.replace

import app.res4.PickersConfig
import app.picker.callback.PickerController
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel

/**
 * 可以进行选择的操作
 */
interface MediaOperatorFactory {

    /**
     * 进行选择操作的对象
     */
    fun createOperator(
        selectViewModel: MediaSelectViewModel,
        pickerViewModel: MediaPickerViewModel,
        config: PickersConfig
    ): PickerController

    /**
     * In BaseOperatorFactory this starts reporting and either delivers the selection or starts
     * downloading it.
     */
    fun bindViewModels(
        selectViewModel: MediaSelectViewModel,
        pickerViewModel: MediaPickerViewModel
    )

    /**
     * 选择面板标题
     */
    fun getTitle(): String

    /**
     * 选择流程类型，
     * 0-普通选择
     * 1-替换素材流程
     */
    fun getType(): Int
}
