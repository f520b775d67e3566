/*
 * Shows bold and italic toggles for the selected text sticker and writes changes back to the
 * store. The selected sticker id is read once and then tracked through an observed selector into
 * activeId. A second selector follows that sticker's text items, so the toggles mirror the first
 * item's fauxBold and fauxItalic flags. Each click flips one toggle and dispatches a style action
 * that carries both current states for activeId. initData must run before initView, because
 * initView reads the lateinit activeId.
 */
package com.tencent.videocut.base.edit.textsticker.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.tencent.videocut.base.edit.textsticker.TextStickerCategoryId
import com.tencent.videocut.base.edit.textsticker.createTextStickerStyleAction
import com.tencent.videocut.module.edit.main.textsticker.viewmodel.TextStickerBoldItalicViewModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.reduxcore.Store
import app.edit.state.EditState
import shared.core.app.edit.base.state.StickerIdProvider
import shared.core.app.material.helper.report.TabStyleHelper
import app.edit.viewmodel.StoreViewModelFactory
import app.video.edit.template.ui.Layouts
import app.core.editor.module.edit.databinding.FragmentTextStickerBoldItalicBinding
import com.tencent.report.sdk.event.collect.ClickReporter
import video.report.api.ui.base.BaseFragment

class TextStickerBoldItalicFragment(
    store: Store, val mediaModelTransform: (EditState) -> MediaModel,
    val stickerStateTransform: (EditState) -> StickerIdProvider
) : BaseFragment(Layouts.fragment_text_sticker_bold_italic) {

    private val viewModel: TextStickerBoldItalicViewModel by viewModels { StoreViewModelFactory(store) }

    private lateinit var binding: FragmentTextStickerBoldItalicBinding

    /**
     * Falls back to an empty string whenever the selector yields null.
     */
    private lateinit var activeId: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTextStickerBoldItalicBinding.bind(view)
        initData()
        initView()
    }

    // Follows the active sticker and mirrors the style of its first text item.
    private fun initData() {
        // Read synchronously so that activeId is initialized before initView uses it, without
        // waiting for the first observer delivery.
        activeId = viewModel.selectValue { stickerStateTransform(it).getStickerId() } ?: ""
        // The text items of the currently selected sticker are followed; only the first item
        // drives the buttons.
        viewModel.select { stickerStateTransform(it).getStickerId() }.observe(viewLifecycleOwner) {
            activeId = it ?: ""
        }
        viewModel.select { state ->
            val selectedId = stickerStateTransform(state).getStickerId() ?: ""
            mediaModelTransform(state).stickers.firstOrNull { it.uuid == selectedId }?.textItems
        }.observe(viewLifecycleOwner) {
            // A null or empty item list leaves the toggles unchanged instead of clearing them.
            val item = it?.firstOrNull() ?: return@observe
            binding.bold.isSelected = item.fauxBold
            binding.italic.isSelected = item.fauxItalic
        }
    }

    private fun initView() {
        val sticker = viewModel.selectValue {
            mediaModelTransform(it).stickers.firstOrNull { it.uuid == activeId }
        }
        binding.bold.setOnClickListener {
            binding.bold.isSelected = !binding.bold.isSelected
            // Both flags are always sent: for example, turning bold on while italic is on
            // dispatches isBold=true and isItalic=true.
            applyStyle(binding.bold.isSelected, binding.italic.isSelected)
            ClickReporter.getInstance().reportClick(it)
        }
        binding.italic.setOnClickListener {
            binding.italic.isSelected = !binding.italic.isSelected
            applyStyle(binding.bold.isSelected, binding.italic.isSelected)
            ClickReporter.getInstance().reportClick(it)
        }
        // Seeds the toggles immediately from the first text item, defaulting to unselected when
        // the sticker has no items.
        sticker?.let {
            binding.bold.isSelected = it.textItems.firstOrNull()?.fauxBold ?: false
            binding.italic.isSelected = it.textItems.firstOrNull()?.fauxItalic ?: false
        }
        TabStyleHelper.applyTabStyle(binding.italic, "text_style_font_italics")
        TabStyleHelper.applyTabStyle(binding.bold, "text_style_font_bold")
    }

    private fun applyStyle(isBold: Boolean, isItalic: Boolean) {
        // The action targets activeId with the BOLD_ITALIC category, and both state transforms are
        // passed through to the action creator.
        viewModel.dispatch(
            createTextStickerStyleAction(
                activeId,
                newCategoryId = TextStickerCategoryId.BOLD_ITALIC, newFauxItalic = isItalic,
                newFauxBold = isBold, transform = mediaModelTransform, stickerStateTransform = stickerStateTransform
            )
        )
    }
}
