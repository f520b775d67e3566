/*
 * Lists the editable texts of the active text sticker in a cover panel and lets the user pick one
 * to edit. On view creation it records the active sticker id, fills the adapter from the store's
 * sticker list, wires the confirm button and starts observing the store. The panel closes itself
 * through ClosePanelAction when another sticker becomes active or the recorded sticker leaves the
 * list. Tapping a row dispatches the row position and then opens the input panel, and edit state
 * is cleared when the view is destroyed.
 */
package com.tencent.videocut.module.cover.text

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.module.cover.CoverViewModel
import com.tencent.videocut.module.cover.text.adapter.TextTemplateEditTextListAdapter
import app.util.DensityUtils as DimensionUtil
import lib.videoapp.editor.modules.cover.CoverLayoutRes
import com.tencent.videocut.module.cover.databinding.CoverFragmentTemplateTextListBinding
import com.tencent.videocut.module.cover.state.action.ClosePanelAction
import com.tencent.videocut.module.cover.state.action.EditingLayerAction
import com.tencent.videocut.module.cover.state.action.ShowPanelAction
import com.tencent.videocut.module.cover.state.helper.TextStickerStoreHelper
import base.framework.app.module.cover.text.adapter.TextTemplateEditTextListener as OnItemClickListener
import shared.common.ui.decoration.SpacingItemDecoration
import com.tencent.report.sdk.event.collect.ClickReporter
import video.report.api.ui.base.BaseFragment

class TextStickerTemplateTextListFragment : BaseFragment(CoverLayoutRes.cover_fragment_template_text_list) {

    private val coverViewModel by activityViewModels<CoverViewModel>()

    /**
     * Set once in initData, and every observer compares against this value.
     */
    private var selectedUuid: String = ""

    private val adapter = TextTemplateEditTextListAdapter()

    /**
     * Read on first use, which is normally the first textEditing update from the store.
     */
    private val editViewContext: EditViewContext by lazy {
        coverViewModel.viewContext
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Text edit state is cleared each time this view is torn down, whether it closed itself or
        // was removed from outside.
        TextStickerStoreHelper.clearEditState(coverViewModel.store)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = CoverFragmentTemplateTextListBinding.bind(view)
        initRecyclerView(viewBinding)
        // Runs after the adapter is attached so submitList has a target, and before
        // registerObserver so the observers compare against the captured id.
        initData()
        initConfirmButton(viewBinding)
        registerObserver()
    }

    private fun navigateBack() {
        coverViewModel.dispatch(ClosePanelAction(TextStickerTemplateTextListFragment::class.java))
    }

    private fun initData() {
        selectedUuid = coverViewModel.getState { it.textLayerState.activeStickerId }.orEmpty()
        updateStickerData()
    }

    private fun registerObserver() {
        // 选中其他贴纸则关闭
        coverViewModel.selectLiveData { state -> state.textLayerState.activeStickerId }
            .observe(viewLifecycleOwner) {
                // Any other id closes the panel, including a null id, because selectedUuid is
                // never null.
                if (selectedUuid != it) {
                    navigateBack()
                }
            }
        // 同步编辑状态到编辑视图
        coverViewModel.selectLiveData { state -> state.textLayerState.textEditing }
            .observe(viewLifecycleOwner) {
                editViewContext.setEditing(it)
            }
        // 监听贴纸变化,贴纸删除时关闭
        coverViewModel.selectLiveData { state -> state.mediaModel.stickers }
            .observe(viewLifecycleOwner) { stickerModelList ->
                if (stickerModelList.firstOrNull { it.uuid == selectedUuid } == null) {
                    navigateBack()
                }
            }
    }

    private fun updateStickerData() {
        val stickerModel = coverViewModel.select { it.mediaModel.stickers }
            .firstOrNull { it.uuid == selectedUuid }
        // If no sticker matches or it has no text items, the panel closes instead of showing an
        // empty list.
        val textItems = stickerModel?.textItems ?: return navigateBack()
        val data = textItems
            // 过滤模板预设的空文本
            .filter { !it.isPresetEmpty }
            .map { it.text }
        adapter.submitList(data)
    }

    private fun initRecyclerView(viewBinding: CoverFragmentTemplateTextListBinding) {
        with(viewBinding.recyclerView) {
            adapter = this@TextStickerTemplateTextListFragment.adapter
            addItemDecoration(
                SpacingItemDecoration(
                    DimensionUtil.dp2px(15f),
                    DimensionUtil.dp2px(10f),
                    DimensionUtil.dp2px(10f)
                )
            )
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
        // The position reported here is passed unchanged to openInputFragment.
        adapter.setListener(object : OnItemClickListener{
            override fun onItemClick(position: Int) {
                openInputFragment(position)
            }
        })
    }

    private fun initConfirmButton(viewBinding: CoverFragmentTemplateTextListBinding) {
        viewBinding.ivConfirm.setOnClickListener {
            // The confirm button only closes the panel and writes no text state itself.
            navigateBack()
            ClickReporter.getInstance().onViewClicked(it)
        }
    }

    private fun openInputFragment(position: Int) {
        val bundle = Bundle()
        // Tells the input panel that it was opened from this list.
        bundle.putSerializable(
            "input_from_type",
            TextStickerTemplateInputFragment.OpenInputFromType.TEXT_TEMPLATE_EDIT_LIST
        )
        // The editing index is dispatched before the input panel is shown.
        coverViewModel.dispatch(EditingLayerAction(position))
        coverViewModel.dispatch(ShowPanelAction(TextStickerTemplateInputFragment::class.java, bundle))
    }

}
