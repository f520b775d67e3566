/*
 * Lets the user toggle faux bold and faux italic on the active text sticker in the cover editor.
 * After the view is bound, initData tracks the active sticker id from CoverViewModel state. For
 * each id it re-subscribes to that sticker's text items, so the two buttons mirror the first
 * item's style. initView seeds the buttons and wires their clicks to dispatch both flags for
 * activeId. initData runs first so activeId is set before initView looks up the sticker.
 */
package com.tencent.videocut.module.cover.text.sub

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import shared.core.app.material.helper.report.TabStyleHelper
import lib.videoapp.editor.modules.cover.CoverLayoutRes
import app.core.feature.edit.main.databinding.FragmentTextStickerBoldItalicBinding as CoverFragmentTextStickerBoldItalicBinding
import video.report.api.ui.base.BaseFragment
import com.tencent.report.sdk.event.collect.ClickReporter
import com.tencent.videocut.base.edit.textsticker.TextStickerCategoryId
import com.tencent.videocut.module.cover.CoverViewModel
import com.tencent.videocut.module.cover.state.actioncreator.updateTextStickerStyleActionCreator

public class TextStickerBoldItalicFragment : BaseFragment(CoverLayoutRes.cover_fragment_text_sticker_bold_italic) {

    /**
     * Empty string when no sticker is active; the observers update it and dispatchStyle reads it,
     * so a click targets the most recently observed sticker.
     */
    private lateinit var activeId: String
    /**
     * Holds the current text-items subscription so it can be dropped when the active sticker
     * changes.
     */
    private var textItemsLiveData: LiveData<*>? = null
    private val viewModel: CoverViewModel by activityViewModels()
    private lateinit var binding: CoverFragmentTextStickerBoldItalicBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CoverFragmentTextStickerBoldItalicBinding.bind(view)
        initData()
        initView()
    }

    private fun initData() {
        activeId = viewModel.select { it.textLayerState.activeStickerId } ?: ""
        // Follow the active sticker and mirror the style of its first text item.
        viewModel.selectAsLiveData { it.textLayerState.activeStickerId }.observe(
            viewLifecycleOwner,
            {
                activeId = it ?: ""
                // Removing the old subscription first keeps a previously active sticker from
                // overwriting the buttons after the selection moves.
                textItemsLiveData?.removeObservers(viewLifecycleOwner)
                val liveData = viewModel.selectAsLiveData { state ->
                    state.mediaModel.stickers.find { it.uuid == activeId }?.textItems
                }
                textItemsLiveData = liveData
                liveData
                    .observe(
                        viewLifecycleOwner,
                        {
                            // Only the first text item drives the buttons; a null or empty list
                            // leaves their selection unchanged.
                            val item = it?.firstOrNull()
                            item?.let {
                                binding.bold.isSelected = item.fauxBold
                                binding.italic.isSelected = item.fauxItalic
                            }
                        }
                    )
            }
        )
    }

    private fun initView() {
        val model = viewModel.select { state ->
            state.mediaModel.stickers.find { it.uuid == activeId }
        }
        binding.bold.setOnClickListener {
            binding.bold.isSelected = !binding.bold.isSelected
            // Both flags are sent together, so toggling bold re-sends the current italic state as
            // it is, and vice versa.
            dispatchStyle(binding.bold.isSelected, binding.italic.isSelected)
            ClickReporter.getInstance().report(it)
        }
        binding.italic.setOnClickListener {
            binding.italic.isSelected = !binding.italic.isSelected
            dispatchStyle(binding.bold.isSelected, binding.italic.isSelected)
            ClickReporter.getInstance().report(it)
        }
        // With no matching sticker the buttons keep their layout default until the observer
        // delivers items.
        model?.let {
            binding.bold.isSelected = model.textItems.firstOrNull()?.fauxBold ?: false
            binding.italic.isSelected = model.textItems.firstOrNull()?.fauxItalic ?: false
        }
        TabStyleHelper.applyTabStyle(binding.italic, "text_style_font_italics")
        TabStyleHelper.applyTabStyle(binding.bold, "text_style_font_bold")
    }

    private fun dispatchStyle(fauxBold: Boolean, fauxItalic: Boolean) {
        viewModel.dispatch(
            updateTextStickerStyleActionCreator(
                stickerId = activeId,
                categoryId = TextStickerCategoryId.BOLD_ITALIC,
                italic = fauxItalic,
                bold = fauxBold,
                mediaModelTransform = { it.mediaModel },
                stickerStateTransform = { it.textLayerState }
            )
        )
    }
}
