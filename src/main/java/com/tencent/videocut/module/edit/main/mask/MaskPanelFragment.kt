/*
 * Hosts the mask editing panel by building a MaskPanelLayout whose user events go to a
 * MaskPanelViewModel that works on the EditViewModel's store. Once the view exists it dispatches a
 * loading player status. It then keeps the layout in step with two sources: timeline selection and
 * player progress. On destroy it dispatches a message action before the fragment is torn down.
 */
package com.tencent.videocut.module.edit.main.mask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper
import app.edit.viewmodel.ReducerViewModelFactory
import app.edit.action3.TimelineItem
import app.edit.state.getCurMask
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.mask.view.MaskPanelLayout

class MaskPanelFragment : BaseFragment() {

    private val editViewModel: EditViewModel by activityViewModels()
    /**
     * The factory is given the activity-scoped EditViewModel's store, so this panel reads and
     * dispatches against that same store.
     */
    private val maskViewModel: MaskPanelViewModel by viewModels {
        ReducerViewModelFactory(editViewModel.getStore())
    }

    /**
     * Kept so the observers below can push values into the panel; null until onCreateView runs.
     */
    private var layout: MaskPanelLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewLayout = MaskPanelLayout(inflater.context)
        // Selection, invert, seek and confirm events from the layout are routed to the view
        // model's callback object.
        viewLayout.setPageCallback(maskViewModel.pageCallback)
        layout = viewLayout
        FragmentViewHelper.attach(this, viewLayout)
        return viewLayout
    }

    override fun onDestroy() {
        maskViewModel.dispatchDefaultTextMask()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        maskViewModel.setLoading()
        // A null selection dispatches navigation to this panel; otherwise the selected clip's mask
        // type and feather are shown, and a clip without a mask leaves the layout unchanged.
        maskViewModel.observeState { it.timeLineState.selectedItem }.observe(viewLifecycleOwner) { item: TimelineItem<*>? ->
            if (item == null) {
                maskViewModel.openPanel()
            } else {
                val clip = maskViewModel.findTargetClip()
                clip?.maskModel?.let {
                    layout?.selectMaskType(it.type, it.feather)
                }
            }
        }
        // On each progress update the current mask is read from state again and its type and
        // feather are pushed to the layout; a null mask leaves it unchanged.
        PlayerProgressRepository.getInstance().progress.observe(viewLifecycleOwner) {
            val mask = maskViewModel.select { it.getCurMask() }
            mask?.let {
                layout?.updateMaskValue(it.type, it.feather)
            }
        }
    }
}
