/*
 * Hosts the material suite panel: it builds a MaterialSuitePanelLayout and sends its events to
 * MaterialSuiteViewModel, which runs on the session and store of the activity-scoped
 * EditViewModel. The store's selected effect group is read once to preselect its category and
 * material, then observed to set the none button. onViewCreated follows onCreateView, so the
 * default text is chosen after the layout is set up, and onDestroy resets the selection with that
 * text.
 */
package com.tencent.videocut.module.edit.main.materialsuite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.common.module.edit.main.factory.EditViewModelFactory
import app.edit.viewmodel.SessionStoreViewModelFactory as StoreViewModelFactory
import app.common.module.edit.main.material.data.entity.MaterialItem
import app.common.module.edit.main.state.selectedEffectGroup
import video.report.api.ui.base.BaseFragment
import app.common.ui.framework.base.fragment.panel.bindViewHelper
import com.tencent.videocut.model.EffectGroupModel
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.materialsuite.view.MaterialSuitePanelLayout

class MaterialSuitePanelFragment : BaseFragment() {
    private val editViewModel: EditViewModel by activityViewModels { EditViewModelFactory() }
    /**
     * Fragment-scoped, yet built over the shared session and store, so its dispatches change the
     * same editor state as the activity.
     */
    private val viewModel: MaterialSuiteViewModel by viewModels {
        StoreViewModelFactory(
            editViewModel.getTavSession(),
            editViewModel.getStore()
        )
    }

    private var panelLayout: MaterialSuitePanelLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return MaterialSuitePanelLayout(
            inflater.context,
        ).also { layout ->
            panelLayout = layout
            viewLifecycleOwner.lifecycle.addObserver(layout)
            val mediaSource = viewModel.selectState {
                it.selectedEffectGroup()
            }
            // Preselects only when a group is already selected; with none, no preselection is
            // made.
            mediaSource?.let { layout.selectMaterial(mediaSource.categoryId, mediaSource.materialId) }
            // Keeps the none button in step with later selection changes for as long as the view
            // lives.
            viewModel.selectLiveData { it.selectedEffectGroup() }
                .observe(viewLifecycleOwner, NoneBtnStateObserver(layout))
            layout.setPageCallback(
                object : MaterialSuitePanelLayout.PageCallback {
                    override fun onItemChosen(item: MaterialItem?) {
                        // The callback runs only when adding or replacing the suite fails, so the
                        // layout drops a selection that was not applied.
                        viewModel.selectSuite(item) {
                            panelLayout?.clearMaterialSelection()
                        }
                    }

                    override fun onRetry() {
                        viewModel.showPanel()
                    }

                }
            )
            this@MaterialSuitePanelFragment.bindViewHelper(layout)
        }
    }

    override fun onDestroy() {
        // Resets the store's selected item and dispatches the panel action, using the text chosen
        // in updateDefaultText.
        viewModel.clearSelection()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.updateDefaultText()
    }

    private class NoneBtnStateObserver(
        private val layout: MaterialSuitePanelLayout
    ) : Observer<EffectGroupModel> {
        override fun onChanged(t: EffectGroupModel?) {
            // Passes true only while a group is selected, false once it is cleared.
            layout.setNoneBtnState(t != null)
        }

    }
}
