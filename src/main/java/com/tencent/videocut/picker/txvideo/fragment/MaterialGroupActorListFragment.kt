/*
 * Shows a bottom-anchored actor picker dialog for one material tag, with a five-column grid of
 * actors and a done button that shows a clip count. The starting list and count come from the
 * activity-scoped group view model. Actor clicks go to the fragment-scoped actor list view model,
 * whose LiveData then refreshes the adapter and button, and whose clip-count cache is copied back
 * into the group view model. Done writes the adapter's current list back for the tag, reset clears
 * the tag's selection, and both then dismiss. The slide animation is turned off in onStop and
 * turned back on 300 ms after each onResume.
 */
package com.tencent.videocut.picker.txvideo.fragment

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import app.base.editor.picker.R
import app.picker.binding.ActorListDialogBinding as FragmentMaterialGroupActorListBinding
import app.picker.material.adapter.MaterialGroupActorWrapper
import app.report7.ElementReporter
import app.material.ui.HotMaterialReporter
import app.report7.ReportListener
import app.util.ClickThrottleListener
import app.util.DensityUtils
import app.thread.MainThreadDispatcher
import lib.shared.base.core.android.ui.fragment.BaseDialogFragment
import video.report.api.ui.fragment.FragmentViewHelper
import app.ui.dialog.LoadingDialogFragment
import app.ui.spacing.GridEdgeDecoration

import com.tencent.videocut.picker.txvideo.adapter.MaterialGroupActorAdapter
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialGroupActorListViewModel
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialGroupViewModel

class MaterialGroupActorListFragment : BaseDialogFragment(R.layout.fragment_material_group_actor_list) {
    private lateinit var binding: FragmentMaterialGroupActorListBinding
    /**
     * Scoped to the activity, so actor selections saved through it outlive this dialog;
     * actorListViewModel lives only as long as this fragment and handles edits while it is open.
     */
    private val groupViewModel: MaterialGroupViewModel by activityViewModels()
    private val actorListViewModel: MaterialGroupActorListViewModel by viewModels()
    private val adapter = MaterialGroupActorAdapter()
    private var loadingFragment: LoadingDialogFragment? = null
    /**
     * Kept as a single field so the same instance can be removed before it is posted again, which
     * leaves at most one pending call.
     */
    private val animationRunnable = Runnable { setWindowAnimation(true) }

    /**
     * Falls back to an empty tag when no arguments were set; newInstance stores the value under
     * this same key.
     */
    private val materialTag: String
        get() = arguments?.getString("material_tag") ?: ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
        }
        // A transparent background, zero dim amount and a cleared dim flag leave the screen behind
        // the dialog undimmed, so only the inflated layout is drawn.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.dimAmount = 0f
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            isCancelable = true
        }
        val view = super.onCreateView(inflater, container, savedInstanceState)
        FragmentViewHelper.attach(this, view)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Re-enable the bottom slide animation shortly after the dialog is shown again.
        MainThreadDispatcher.removeFromMainThread(animationRunnable)
        MainThreadDispatcher.postToMainThreadDelayed(
            animationRunnable,
            300L
        )
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, so each time the window is shown it spans the full width and
        // sits at the bottom of the screen.
        setupWindowLayout()
    }

    override fun onStop() {
        super.onStop()
        setWindowAnimation(enable = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: binding must exist before anything else, and the adapter must be
        // attached before loadActors submits the first list.
        binding = FragmentMaterialGroupActorListBinding.bind(view)
        setupRecyclerView()
        loadActors()
        setupListeners()
        observeViewModel()
        setupExposureReporting()
    }

    private fun loadActors() {
        binding.tvActorListTitle.text = getString(R.string.material_group_actor_list_title)
        val actors = groupViewModel.getActorWrappers(materialTag)
        adapter.submitList(actors)
        // The first count is computed directly from the cached clip numbers, so the button is
        // correct before any LiveData emits.
        val clipNum = actorListViewModel.getClipNum(
            clipNumCacheList = groupViewModel.clipNumCache,
            actorWrapperList = actors,
            tag = materialTag
        )
        updateDoneText(actors, clipNum)
    }

    private fun setupListeners() {
        // Neither callback touches the adapter itself; the grid and the button change only when
        // the actor list LiveData emits. When ip is null, cid and lid are sent as empty strings.
        adapter.listener = (object : MaterialGroupActorAdapter.OnActorClickListener {
            override fun onActorClick(data: MaterialGroupActorWrapper, position: Int) {
                actorListViewModel.updateActor(
                    clipNumCacheList = groupViewModel.clipNumCache,
                    actorWrapperList = adapter.currentList,
                    tag = materialTag,
                    data = data,
                    isSelect = true,
                    cid = groupViewModel.ip?.cid ?: "",
                    lid = groupViewModel.ip?.lid ?: "",
                )
            }

            override fun onActorSelectedClick(data: MaterialGroupActorWrapper, position: Int) {
                actorListViewModel.updateActor(
                    clipNumCacheList = groupViewModel.clipNumCache,
                    actorWrapperList = adapter.currentList,
                    tag = materialTag,
                    data = data,
                    isSelect = false,
                    cid = groupViewModel.ip?.cid ?: "",
                    lid = groupViewModel.ip?.lid ?: "",
                )
            }
        })
        // Close dismisses without writing anything back, so edits made since opening are dropped.
        binding.ivActorListClose.setOnClickListener(ClickThrottleListener {
            dismiss()
        })
        binding.tvActorListDone.setOnClickListener(ClickThrottleListener {
            // Saves whatever list the adapter last received, including all selection changes,
            // under this tag.
            groupViewModel.setActorWrappers(
                tag = materialTag,
                materialGroupActorWrapperList = adapter.currentList
            )
            dismiss()
        })
        binding.tvActorListReset.setOnClickListener(ClickThrottleListener {
            groupViewModel.clearTagSelection(tag = materialTag)
            dismiss()
        })
    }

    private fun observeViewModel() {
        actorListViewModel.getActorListLiveData().observe(viewLifecycleOwner, Observer {
            // The emission is a triple of tag, actor list and clip count; results for any other
            // tag are ignored.
            if (it.first != materialTag) {
                return@Observer
            }
            adapter.submitList(it.second)
            updateDoneText(it.second, it.third)
        })
        // Keeps the shared cache in step, so the next dialog opened for any tag starts from the
        // updated counts.
        actorListViewModel.getClipNumCacheLiveData().observe(viewLifecycleOwner, Observer {
            groupViewModel.setClipNumCache(it)
        })
        actorListViewModel.getLoadingLiveData().observe(viewLifecycleOwner, Observer {
            if (it) {
                // A single loading dialog is created lazily and reused for every later true value;
                // false dismisses it if it exists.
                if (loadingFragment == null) {
                    loadingFragment = LoadingDialogFragment()
                }
                loadingFragment?.show(parentFragmentManager, "tag_full_screen_loading_fragment")
            } else {
                loadingFragment?.dismiss()
            }
        })
    }

    private fun setupExposureReporting() {
        ElementReporter.bindFragmentPage(this)
        HotMaterialReporter.reportButton(binding.tvActorListDone, object : ReportListener {
            // Evaluated when the report fires, so actor_id holds the ids of the actors selected at
            // that moment, not the ones selected when the dialog opened.
            override fun getParam(): Map<String, Any> {
                return mapOf(
                    "title" to "finish",
                    "actor_id" to adapter.currentList.filter {
                        it.isSelected
                    }.map {
                        it.actor.id
                    }
                )
            }
        })
        HotMaterialReporter.reportButtonTitle(binding.ivActorListClose, title = "close")
        HotMaterialReporter.reportButtonTitle(binding.tvActorListReset, title = "reset")
        HotMaterialReporter.reportChooseToast(binding.root)
    }

    private fun setupRecyclerView() {
        binding.rvMaterialGroupActor.apply {
            // Turned off so that a submitted list with changed selection flags redraws
            // immediately, without change animations.
            itemAnimator = null
            adapter = this@MaterialGroupActorListFragment.adapter

            val spanCount = 5
            val mLayoutManager = GridLayoutManager(context, spanCount)
            layoutManager = mLayoutManager

            val spacingHorizontal = DensityUtils.dp2px(16.0f)
            val spacingVertical = DensityUtils.dp2px(8.0f)
            // An empty Rect is passed, so the decoration adds only the 16 dp horizontal and 8 dp
            // vertical gaps.
            val padding = Rect()
            addItemDecoration(
                GridEdgeDecoration(
                    spacingHorizontal,
                    spacingVertical,
                    padding
                )
            )
        }
    }

    private fun setupWindowLayout() {
        dialog?.window?.run {
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.BOTTOM
            attributes = lp
        }
    }

    private fun setWindowAnimation(enable: Boolean) {
        dialog?.window?.run {
            val lp = attributes
            lp.windowAnimations =
                if (enable) R.style.BottomDialogAnimation else 0
            attributes = lp
        }
    }

    private fun updateDoneText(
        actorsWrappers: List<MaterialGroupActorWrapper>,
        childMaterialsCount: Int
    ) {
        // For example, with two actors selected and a count of 7, the formatted string receives 7;
        // with none selected, the plain text is shown whatever the count.
        val titleStringId =
            if (actorsWrappers.any { it.isSelected }) {
                getString(R.string.btn_actor_list_text_done_with_actors).format(
                    childMaterialsCount
                )
            } else {
                getString(R.string.btn_actor_list_text_done)
            }
        binding.tvActorListDone.text = titleStringId
    }

    companion object {
        fun newInstance(tag: String): MaterialGroupActorListFragment {
            // Passes the tag through arguments, so the fragment can read it again after being
            // recreated.
            return MaterialGroupActorListFragment().apply {
                arguments = Bundle().apply {
                    putString("material_tag", tag)
                }
            }
        }
    }
}
