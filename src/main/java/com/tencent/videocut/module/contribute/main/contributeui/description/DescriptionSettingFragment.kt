/*
 * Shows the unlocked video materials of a template contribution in a horizontal list and keeps
 * that list in step with state held in two activity-scoped view models. Observers on
 * ContributeViewModel fill the adapter, open the description input dialog when editing starts and
 * hide the list on other pages. Adapter callbacks flow back as dispatched actions, plus a seek and
 * a player status change on TemplatePreviewViewModel. A thumbnail listener is added in
 * onViewCreated and removed in onDestroyView, and it redraws the list when template thumbnails
 * arrive. The binding is assigned before any setup step runs, because every helper reads it.
 */
package com.tencent.videocut.module.contribute.main.contributeui.description

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import video.report.api.ui.base.BaseFragment
import app.edit.action2.ChangePlayerStatusAction
import timeline.frameDurationUs
import app.page.PageSource
import app.core.module.contribute.ui.R
import video.export.listener.ItemChangeListener
import videocut.contribute.binding.MaterialListBinding as FragmentDescriptionSettingBinding
import app.contribute.model.TemplateMaterialModel
import quaverio.action.EditDescriptionClickAction
import com.tencent.tavcut.thumbnail.ThumbnailListener
import app.ui.spacing.HorizontalSpacingDecoration
import com.tencent.libui.iconlist.CenterLayoutManager
import com.tencent.tavcut.thumbnail.ThumbnailProviderManager
import com.tencent.videocut.module.contribute.main.ContributeViewModel
import com.tencent.videocut.module.contribute.quaverio.TemplatePageType
import com.tencent.videocut.module.contribute.quaverio.reaction.creator.createMaterialPreviewChangeAction
import com.tencent.videocut.module.edit.contribute.preview.TemplatePreviewViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DescriptionSettingFragment : BaseFragment(R.layout.fragment_description_setting), PageSource {
    override fun getPageId(): String = "10200008"

    /**
     * Activity-scoped, so this state is shared with other fragments of the same activity rather
     * than owned by this fragment.
     */
    private val contributeViewModel by activityViewModels<ContributeViewModel>()
    private val templatePreviewViewModel by activityViewModels<TemplatePreviewViewModel>()

    private val descriptionSettingAdapter by lazy { DescriptionSettingAdapter() }
    /**
     * Resolved through viewLifecycleOwner on each access, so it is usable only while the view
     * exists, and work launched in it is cancelled when the view is destroyed.
     */
    private val coroutineScope get() = viewLifecycleOwner.lifecycleScope
    private lateinit var viewBinding: FragmentDescriptionSettingBinding

    override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with the registration in onViewCreated; a callback arriving after this point would
        // read viewLifecycleOwner when no view exists.
        ThumbnailProviderManager.removeListener(thumbListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding = FragmentDescriptionSettingBinding.bind(view)

        setupRecyclerView()
        setupMaterialListener()
        initObserver()

        ThumbnailProviderManager.addListener(thumbListener)
    }

    private fun hideMaterialViews() {
        viewBinding.rvMaterial.visibility = View.GONE
        viewBinding.tvTip.visibility = View.GONE
    }

    private fun setupMaterialListener() {
        descriptionSettingAdapter.setListener(object : ItemChangeListener {
            override fun onItemUpdated(templateMaterialModel: TemplateMaterialModel) {
                contributeViewModel.dispatch(
                    createMaterialPreviewChangeAction(templateMaterialModel)
                )
                // Seek target example: a transition material starting at 10,000,000 us with a
                // duration of 2,000,000 us seeks to 11,000,000 us plus one frame, while a material
                // without a transition seeks to its start plus one frame.
                val adjustUs =
                    if (templateMaterialModel.hasTransition) templateMaterialModel.duration / 2
                    else 0L
                templatePreviewViewModel.updateProgress(
                    templateMaterialModel.startTime + adjustUs + frameDurationUs
                )
                templatePreviewViewModel.dispatch(ChangePlayerStatusAction(false))
            }

            override fun onItemRemoved(templateMaterialModel: TemplateMaterialModel) {
                contributeViewModel.dispatch(
                    EditDescriptionClickAction(
                        templateMaterialModel,
                        true
                    )
                )
            }
        })
    }

    private fun initObserver() {
        contributeViewModel.selectLiveData { it.templateContributeState.videoMaterial }
            .observe(viewLifecycleOwner) {
                // A null list is ignored, so the adapter keeps its previous items.
                it ?: return@observe
                // Locked materials are dropped, so adapter positions index this filtered list, and
                // scrollToSelected is given the same list for that reason.
                val modifiableMaterials = it.filterNot { it.isLocked }
                descriptionSettingAdapter.setItems(modifiableMaterials)

                // Tests the unfiltered list, so if every material is locked this branch still runs
                // with zero items: the width is set to wrap, and the scroll finds no target and
                // does nothing.
                if (it.isNotEmpty()) {
                    // Three or fewer items make the list wrap its content; nothing here restores
                    // the previous width when more items arrive later.
                    val adjustSuit = modifiableMaterials.size <= 3
                    if (adjustSuit) {
                        viewBinding.rvMaterial.updateLayoutParams {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }

                    // Posted so the scroll runs after the new items and the changed layout params
                    // have been laid out.
                    viewBinding.root.post {
                        scrollToSelected(modifiableMaterials)
                    }
                }
            }
        contributeViewModel.selectLiveData { it.templateContributeState.descriptionSettingState.isEditing }
            .observe(viewLifecycleOwner) {
                // Only true opens the dialog, and every true emission shows a new dialog instance;
                // false is not handled here.
                if (it) {
                    showInputDescriptionDialog()
                }
            }
        contributeViewModel.selectLiveData { it.templateContributeState.page }
            .observe(viewLifecycleOwner) {
                // Any page other than description setting hides the views, and nothing in this
                // fragment shows them again.
                if (it != TemplatePageType.DESCRIPTION_SETTING) {
                    hideMaterialViews()
                }
            }
    }

    private fun setupRecyclerView() {
        viewBinding.rvMaterial.let {
            (it.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            it.adapter = descriptionSettingAdapter
            it.layoutManager = CenterLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            // Both ends use the same edge margin, and a separate gap is set between neighbouring
            // items.
            it.addItemDecoration(
                HorizontalSpacingDecoration(
                    leadingSpacing = it.resources.getDimensionPixelSize(R.dimen.video_material_edge_margin),
                    trailingSpacing = it.resources.getDimensionPixelSize(R.dimen.video_material_edge_margin),
                    spacing = it.resources.getDimensionPixelSize(R.dimen.video_material_gap)
                )
            )
        }
    }

    private fun showInputDescriptionDialog() {
        InputDescriptionDialog().show(
            childFragmentManager,
            InputDescriptionDialog::class.java.name
        )
    }

    private fun scrollToPosition(index: Int) {
        if (index == -1) {
            return
        }

        viewBinding.rvMaterial.let {
            (it.layoutManager as? LinearLayoutManager)?.smoothScrollToPosition(
                it,
                RecyclerView.State(),
                index
            )
        }
    }

    private fun scrollToSelected(modifiableMaterials: List<TemplateMaterialModel>) {
        // For materials [A, B(previewing), C] the target is 1, and with no previewing item the
        // result is -1, so no scroll happens.
        val targetIndex = modifiableMaterials.indexOfFirst { it.isPreviewing }
        if (targetIndex != -1) {
            scrollToPosition(targetIndex)
        }
    }

    private val thumbListener = object : ThumbnailListener {
        override fun onThumbnailLoaded(tag: Any?, time: Long, bitmap: Bitmap?) {
            // Only template thumbnails affect this list
            if (tag == "TemplateThumbnail") {
                // The tag and time are ignored, and the whole list is redrawn; launching in the
                // view lifecycle scope drops the redraw if the view is destroyed first.
                coroutineScope.launch(Dispatchers.Main) {
                    descriptionSettingAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
