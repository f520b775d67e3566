/*
 * Shows bold and italic toggles for the active text sticker. A view model built on the
 * activity-wide EditViewModel's store supplies the state. The active sticker id is kept in a
 * field, and the first text item's faux bold and italic flags are mirrored onto the two buttons.
 * Each tap flips one button and dispatches a style action that carries both current flags.
 */
package com.tencent.videocut.module.edit.main.textsticker.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.resources.LayoutIds
import app.edit.viewmodel.ReducerViewModelFactory
import app.text.report.TextModeTracker
import app.core.feature.edit.main.databinding.FragmentTextStickerBoldItalicBinding
import com.tencent.videocut.base.edit.textsticker.TextStickerCategoryId
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.textsticker.createTextStyleAction
import com.tencent.videocut.module.edit.main.textsticker.viewmodel.TextStickerBoldItalicViewModel
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment

class TextStickerBoldItalicFragment : BaseFragment(LayoutIds.fragment_text_sticker_bold_italic) {
    private lateinit var binding: FragmentTextStickerBoldItalicBinding
    /**
     * Holds the selected sticker's uuid, falling back to an empty string when none is selected;
     * every dispatched style action uses it.
     */
    private lateinit var activeId: String
    private val editViewModel by activityViewModels<EditViewModel>()
    /**
     * Scoped to this fragment but backed by the activity's shared store, so reads and dispatches
     * reach the same state as the rest of the editor.
     */
    private val viewModel by viewModels<TextStickerBoldItalicViewModel> {
        ReducerViewModelFactory(editViewModel.store)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTextStickerBoldItalicBinding.bind(view)
        // initData must run first, because initView's sticker lookup matches on activeId.
        initData()
        initView()
    }

    private fun initData() {
        // Seeded synchronously so the lookup and clicks have an id before any observer callback
        // arrives.
        activeId = viewModel.select { it.stickerState.activeId } ?: ""
        viewModel.observeState { it.stickerState.activeId }.observe(viewLifecycleOwner) {
            activeId = it ?: ""
        }

        // Follow the text items of the currently selected sticker
        viewModel.observeState { state ->
            state.mediaModel.stickers.firstOrNull { it.uuid == (state.stickerState.activeId ?: "") }?.textItems
        }
            .observe(viewLifecycleOwner) {
                // Only the first text item is read; a null or empty list leaves the buttons as
                // they are.
                it?.firstOrNull()?.let {
                    binding.bold.isSelected = it.fauxBold
                    binding.italic.isSelected = it.fauxItalic
                }
            }
    }

    private fun initView() {
        // One-time snapshot so the buttons show the current style immediately.
        val stickerItem = viewModel.select { it.mediaModel.stickers.firstOrNull { it.uuid == activeId } }

        binding.bold.setOnClickListener {
            binding.bold.isSelected = !binding.bold.isSelected
            // Both flags are read after the toggle, so with italic on, tapping bold sends bold
            // true and italic true.
            applyStyle(binding.bold.isSelected, binding.italic.isSelected)
            ClickTracker.getInstance().onViewClicked(it)
        }

        binding.italic.setOnClickListener {
            binding.italic.isSelected = !binding.italic.isSelected
            applyStyle(binding.bold.isSelected, binding.italic.isSelected)
            ClickTracker.getInstance().onViewClicked(it)
        }

        stickerItem?.let {
            // A sticker with no text items shows both buttons unselected.
            binding.bold.isSelected = it.textItems.firstOrNull()?.fauxBold ?: false
            binding.italic.isSelected = it.textItems.firstOrNull()?.fauxItalic ?: false
        }

        TextModeTracker.reportElementWithIdentifier(binding.italic, "text_style_font_italics")
        TextModeTracker.reportElementWithIdentifier(binding.bold, "text_style_font_bold")
    }

    private fun applyStyle(bold: Boolean, italic: Boolean) {
        viewModel.dispatch(
            createTextStyleAction(
                activeId,
                categoryId = TextStickerCategoryId.BOLD_ITALIC,
                italic = italic,
                bold = bold,
            )
        )
    }
}
