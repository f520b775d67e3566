/*
 * Shows a panel with two lists, one of actions and one of state entries, fed by observed histories
 * from TestEditReduceViewModel. It also has show/hide, clean and save buttons. When the view is
 * created, it binds the layout, sets up the adapters and click listeners, then passes the view
 * model's reduxListener to CollectReduxInformationHelper. Save sends the action picked in one list
 * and the entry pair picked in the other to the view model.
 */
package com.tencent.videocut.module.edit.testreduce.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import video.report.api.ui.base.BaseFragment
import app.resources.LayoutIds
import app.ui.binding4.ActionButtonsBinding
import app.util.ClickThrottleListener
import com.tencent.videocut.module.edit.testreduce.CollectReduxInformationHelper
import com.tencent.videocut.module.edit.testreduce.TestEditReduceViewModel
import com.tencent.videocut.module.edit.testreduce.adapter.TestEditActionViewAdapter
import com.tencent.videocut.module.edit.testreduce.adapter.TestEditStateViewAdapter

class TestEditReduceFragment : BaseFragment(LayoutIds.fragment_test_reduce_edit) {

    /**
     * Assigned in onViewCreated; any call to updateVisibility before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActionButtonsBinding

    /**
     * Scoped to this fragment, so the histories and the toggle survive the view being recreated.
     */
    private val viewModel by viewModels<TestEditReduceViewModel>()

    /**
     * The adapters are fragment fields, so their selections outlive the view; initView attaches
     * them again to the new RecyclerViews.
     */
    val actionAdapter = TestEditActionViewAdapter()
    val stateAdapter = TestEditStateViewAdapter()

    private fun updateVisibility() {
        // When the value is null, neither branch runs and the views keep their layout visibility.
        when (viewModel.toggleEnabled.value) {
            true -> {
                binding.actionRecyclerView.visibility = View.VISIBLE
                binding.stateRecyclerView.visibility = View.VISIBLE
                binding.start.visibility = View.VISIBLE
                binding.clean.visibility = View.VISIBLE
                binding.save.visibility = View.VISIBLE
                binding.show.text = "hide"
            }
            false -> {
                binding.actionRecyclerView.visibility = View.GONE
                binding.stateRecyclerView.visibility = View.GONE
                binding.start.visibility = View.GONE
                binding.clean.visibility = View.GONE
                binding.save.visibility = View.GONE
                binding.show.text = "show"
            }
            else -> return
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned first because initView and updateVisibility use it.
        binding = ActionButtonsBinding.bind(view)
        initView()
        collectInformation()
    }

    private fun collectInformation() {
        CollectReduxInformationHelper.setListener(viewModel.reduxListener)
    }

    private fun initView() {
        // Runs first so the panel matches the current toggle before any data arrives.
        updateVisibility()

        binding.actionRecyclerView.adapter = actionAdapter
        // A span count of 1 gives a single-column vertical list.
        val actionLayoutManager = GridLayoutManager(requireContext(), 1)
        binding.actionRecyclerView.layoutManager = actionLayoutManager

        binding.stateRecyclerView.adapter = stateAdapter
        val stateLayoutManager = GridLayoutManager(requireContext(), 1)
        binding.stateRecyclerView.layoutManager = stateLayoutManager

        binding.show.setOnClickListener(ClickThrottleListener {
            viewModel.toggleEnabled()
            // Visibility is not observed, so it is applied right after toggling.
            updateVisibility()
        })
        binding.clean.setOnClickListener(ClickThrottleListener {
            // The lists change only when the histories observed below emit.
            viewModel.reset()
        })

        // Tied to viewLifecycleOwner, so these observers are removed with the view and added again
        // on the next initView.
        viewModel.actionHistory.observe(viewLifecycleOwner, Observer {
            actionAdapter.setActions(it)
        })
        viewModel.stateHistory.observe(viewLifecycleOwner, Observer {
            stateAdapter.setStates(it)
        })
        binding.save.setOnClickListener(ClickThrottleListener {
            // The guard is needed because selectedAction throws on an empty list; selectedPair is
            // read without a check of its own.
            if (actionAdapter.itemCount > 0) {
                viewModel.saveStateSnapshot(actionAdapter.selectedAction, stateAdapter.selectedPair)
            }
        })
    }

    companion object
}
