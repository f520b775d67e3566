/*
 * Shows a single "go next" button for the media picker and hands the current selection onward when
 * it is pressed. The button can take its label from the picker config that was passed in the host
 * activity's intent. On a throttled click, the selected items are unwrapped to their data and
 * checked by the picker view model. They are forwarded only if that check passes. Both view models
 * are activity-scoped, so they hold the same selection state as the rest of the picker.
 */
package com.tencent.videocut.picker.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.res4.PickersConfig
import com.tencent.videocut.picker.R
import app.picker.binding.GoNextBinding as SingleBtSelectedFragmentBinding
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import app.util.ClickThrottleListener

class SingleBtSelectedFragment : SelectedFragment(R.layout.single_bt_selected_fragment){
    private lateinit var binding: SingleBtSelectedFragmentBinding
    private val pickerViewModel: MediaPickerViewModel by activityViewModels()
    private val selectViewModel: MediaSelectViewModel by activityViewModels()

    /**
     * Returns true only after onViewCreated has bound the view, so callers can avoid reaching the
     * binding too early.
     */
    override fun isViewInit(): Boolean {
        return this::binding.isInitialized
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = SingleBtSelectedFragmentBinding.bind(view).also { binding = it }
        // The intent may carry no config, or one without a label resource; either way the layout's
        // own button text is kept.
        val pickersConfig: PickersConfig? = activity?.intent?.getParcelableExtra("pickers_config")
        binding.goNext.apply {
            pickersConfig?.singleBtTextResId?.let {
                setText(it)
            }
            setOnClickListener(ClickThrottleListener {
                // The selection is read at click time, not when the listener is set, so later
                // changes are included.
                val selectedMediaDataList = selectViewModel.selectedList.map { it.data }
                if (pickerViewModel.isSelectionValid(selectedMediaDataList)) { // 验证选中内容
                    pickerViewModel.onMediaSelected(selectedMediaDataList)
                }
            })
        }
    }

    /**
     * Layout type changes are ignored by this panel.
     */
    override fun setLayoutType(type: ListLayoutType) {
    }

    override fun isSelectionEnabled(): Boolean {
        return false
    }
}
