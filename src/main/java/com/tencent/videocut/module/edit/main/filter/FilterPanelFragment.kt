/*
 * Fragment that hosts the filter panel. It builds a FilterPanelLayout with the filter and adjust
 * tabs that the app feature config does not ban. It then binds that layout to LiveData and
 * callbacks from a fragment-scoped FilterPanelViewModel. That view model is built from the
 * activity-scoped EditViewModel's store. Its action subscription and selection reset run on every
 * view creation, and its record is committed when the fragment is destroyed.
 */
package com.tencent.videocut.module.edit.main.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.config2.AppConfigStore
import app.edit.common.Checkable
import app.edit.viewmodel.ReducerViewModelFactory
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.filter.view.FilterPanelLayout
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper

class FilterPanelFragment : BaseFragment(), Checkable {

    private var panelLayout: FilterPanelLayout? = null

    private val editViewModel: EditViewModel by activityViewModels()

    // 目前有两个viewModel,一个全局的EditViewModel，一个本地的filterViewModel
    private val filterViewModel: FilterPanelViewModel by viewModels {
        // The factory is given the shared store of the activity-wide EditViewModel rather than a
        // store of its own.
        ReducerViewModelFactory(editViewModel.store)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = FilterPanelLayout(
            inflater.context,
            tabTypes = excludeTabs(AppConfigStore.featureConfig.menuBannedList),
        ).also {
            // Hands the fragment's arguments on to the layout.
            it.arguments = arguments
            panelLayout = it
        }
        FragmentViewHelper.attach(this, layout)

        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        panelLayout?.apply {
            bind(
                viewLifecycleOwner,
                filterResProvider = filterViewModel.filterResProvider,
                filterOperate = filterViewModel.lutLiveData,
                adjustOperate = filterViewModel.colorLiveData,
                tabType = filterViewModel.tabTypeLiveData,
                globalApply = filterViewModel.filterSelectedLiveData,
                globalEnable = filterViewModel.tabSelectLiveData
            )
            setPageCallback(filterViewModel.layoutCallbacks)
        }
        filterViewModel.apply {
            subscribeActions(viewLifecycleOwner)
        }
        // Runs after bind and subscribeActions on every view creation, including when the view is
        // recreated.
        filterViewModel.resetSelection()
    }

    override fun onDestroy() {
        // Committed in onDestroy rather than onDestroyView, so this happens once per fragment
        // instance and not on each view recreation.
        filterViewModel.commitRecord()
        super.onDestroy()
    }

    private fun excludeTabs(excludeTabNames: List<String>): List<String> {
        val list = arrayListOf<String>()
        // Keeps the fixed tab order. Example: banning only the adjust name leaves just the filter
        // tab, and banning both gives an empty list.
        listOf("filter_tab_filter_name", "filter_tab_adjust_name").forEach { tab ->
            if (!excludeTabNames.contains(tab)) {
                list.add(tab)
            }
        }
        return list
    }

    override fun isChecked(): Boolean {
        // Back handling is delegated to the view model, and this always returns true whatever
        // handleBack does.
        filterViewModel.handleBack()
        return true
    }

}
