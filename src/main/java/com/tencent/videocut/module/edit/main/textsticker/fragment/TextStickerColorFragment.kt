/*
 * Shows a color palette and a slider for the active text sticker, and turns each color pick or
 * slider move into a style action sent through a view model that is built on the shared edit
 * store. onViewCreated binds the view, reads the active sticker id and the category argument,
 * fills the selector, wires the slider and then starts the observers. Each step reads fields set
 * by an earlier one, so the order matters. The listeners and observers share activeStickerId,
 * categoryId and defaultProgressEnabled, and the observers re-read the sticker's first text item
 * so the selected color and the slider follow the store.
 */
package com.tencent.videocut.module.edit.main.textsticker.fragment

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.tencent.libui.utils.FontUtils
import com.tencent.libui.widget.HorizontalColorSelectorView
import com.tencent.videocut.base.edit.textsticker.TextStickerCategoryId
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.textsticker.createTextStyleAction
import com.tencent.videocut.module.edit.main.textsticker.viewmodel.TextStickerColorViewModel
import app.resources.LayoutIds
import app.edit.core.StringResources
import app.edit.core.databinding.FragmentTextStickerColorBinding
import app.edit.viewmodel.ReducerViewModelFactory
import edit.overlay.ColorPalettes
import app.tagview.BubbleHelper
import app.core.ui.widget.color.OnColorSelectedListener as ColorSelectedListener
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment

/**
 * 颜色选择面板
 */
class TextStickerColorFragment : BaseFragment(LayoutIds.fragment_text_sticker_color) {
    private val editViewModel by activityViewModels<EditViewModel>()

    /**
     * Scoped to this fragment but built from the activity-scoped EditViewModel's store, so the
     * actions it dispatches change the shared edit state.
     */
    private val textStickerColorViewModel by viewModels<TextStickerColorViewModel> { ReducerViewModelFactory(editViewModel.store) }

    private lateinit var activeStickerId: String
    private lateinit var colorSelectorView: HorizontalColorSelectorView
    private lateinit var textSeekBar: AppCompatSeekBar
    private lateinit var seekBarValue: TextView

    private lateinit var binding: FragmentTextStickerColorBinding
    /**
     * Stays COLOR unless the CATEGORY_ID argument holds a TextStickerCategoryId. It decides which
     * color field is read and what the slider means.
     */
    private var categoryId = TextStickerCategoryId.COLOR

    /**
     * Cleared on any progress change, including progress set from code, such as restoring a stored
     * stroke width. After that, applyDefaultProgress no longer overrides the slider.
     */
    private var defaultProgressEnabled = true

    /**
     * Keeps the text-items LiveData of the current sticker so its observers can be removed before
     * the next sticker's LiveData is observed.
     */
    private var textItemsLiveData: LiveData<*>? = null

    private fun setupColorSelector() {
        colorSelectorView = binding.colorSelector
        // 设置待选的颜色色板
        colorSelectorView.setData(textStickerColorViewModel.getTabData().value ?: listOf())
        // The default progress is applied before dispatching. Setting progress there fires
        // onProgressChanged, which dispatches its own action first. This action then carries the
        // default slider value.
        colorSelectorView.setOnColorSelectedListener(object : ColorSelectedListener {
            override fun onColorSelected(view: View, pos: Int, color: String, groupId: String) {
                applyDefaultProgress() // 检查是否应用默认值
                textStickerColorViewModel.dispatch(
                    createTextStyleAction(
                        stickerId = activeStickerId, color = color, categoryId = categoryId,
                        seekBarValue = textSeekBar.progress
                    )
                )
            }
        })
        // 选中当前文字的颜色
        updateSelectedColor()
        // 居中显示当前选择的颜色
        colorSelectorView.scrollToSelectedItem(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTextStickerColorBinding.bind(view)
        // initData must run before setupColorSelector, which needs the tab data, activeStickerId
        // and categoryId. setupSeekBar must run before registerObserver, whose callbacks write to
        // textSeekBar.
        initData()
        setupColorSelector()
        setupSeekBar()
        registerObserver()
        binding.seekbarValue.typeface = FontUtils.loadTypeface(view.context)
    }

    private fun initData() {
        val colorTab = ColorPalettes.getTextPalettes()
        textStickerColorViewModel.setTabData(colorTab)
        // Reads the store once. Later changes of the active sticker arrive through
        // registerObserver.
        val selectedState = textStickerColorViewModel.selectState { it.stickerState.activeId } ?: "" // 当前选中的文字ID
        activeStickerId = selectedState
        (arguments?.getSerializable(CATEGORY_ID) as? TextStickerCategoryId)?.let { categoryId = it }
    }

    private val seekBarChangeListener = object :
        SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // The flag is cleared even when fromUser is false, so a progress set from code also
            // stops later defaults.
            defaultProgressEnabled = false
            seekBarValue.text = "$progress"
            // Moves the value bubble so it follows the thumb.
            BubbleHelper.layoutBubbles(textSeekBar, seekBarValue)
            // Every progress change dispatches the full style, with the currently selected color
            // and the new slider value, whether or not the user made the change.
            textStickerColorViewModel.dispatch(
                createTextStyleAction(
                    stickerId = activeStickerId, color = colorSelectorView.currentSelectedColor,
                    categoryId = categoryId, seekBarValue = textSeekBar.progress
                ),
            )
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // The value bubble is visible only while the thumb is being dragged.
            seekBarValue.setVisibility(View.VISIBLE)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            seekBarValue.setVisibility(View.GONE)
            ClickTracker.getInstance().reportClick(seekBar)
        }
    }

    private fun setupSeekBar() {
        textSeekBar = binding.seekBar
        seekBarValue = binding.seekbarValue
        (textSeekBar.parent as View).isScrollContainer = false
        // Sets the label once, because no change event has fired yet.
        seekBarValue.text = "${textSeekBar.progress}"
        textSeekBar.setOnSeekBarChangeListener(seekBarChangeListener)
        textSeekBar.isClickable = true
        updateSeekBarStatusByCategory()
    }

    private fun registerObserver() {
        // Each new active id builds a fresh LiveData of that sticker's text items, which replaces
        // the one observed before.
        textStickerColorViewModel.selectLiveData { it.stickerState.activeId }.observe(
            viewLifecycleOwner,
            Observer { activeStickerState ->
                activeStickerId = activeStickerState ?: ""
                // 跟踪选中文字的变化
                val textItems = textStickerColorViewModel.selectLiveData { it.mediaModel.stickers.firstOrNull { it.uuid == activeStickerId }?.textItems }
                // Without this, observers of a previously active sticker would keep refreshing the
                // selection and the slider.
                textItemsLiveData?.removeObservers(viewLifecycleOwner)
                textItemsLiveData = textItems
                textItems.observe(
                    viewLifecycleOwner,
                    Observer {
                        updateSelectedColor()
                        updateSeekBarStatusByCategory()
                    }
                )
            }
        )
    }

    /**
     * On the first color pick before any progress change, a stroke category sets the slider to 50
     * and a background category sets it to 100. Any other category leaves the slider untouched.
     */
    private fun applyDefaultProgress() {
        // 根据选中的类别，应用对应的默认值
        when (categoryId) {
            TextStickerCategoryId.STROKE_COLOR ->
                if (defaultProgressEnabled) textSeekBar.progress = 50

            TextStickerCategoryId.BACKGROUND_COLOR ->
                if (defaultProgressEnabled) textSeekBar.progress = 100

            else -> {}
        }
    }

    /**
     * Only the stroke and background categories change the description text and show the slider
     * and description. Progress is restored only when the sticker has a first text item whose
     * color for that category is non-empty.
     */
    private fun updateSeekBarStatusByCategory() {
        val stickerModel = textStickerColorViewModel.selectState { it.mediaModel.stickers.firstOrNull { sticker -> sticker.uuid == activeStickerId } }
        when (categoryId) {
            TextStickerCategoryId.STROKE_COLOR -> {
                binding.colorDescription.text = getString(StringResources.text_sticker_stroke_size_des)
                textSeekBar.visibility = View.VISIBLE
                binding.colorDescription.visibility = View.VISIBLE
                val textItem = stickerModel?.textItems?.firstOrNull() ?: return
                if (textItem.strokeColor.isEmpty()) return
                // The width is truncated before scaling. A width of 4.8 becomes 4, giving progress
                // 20, and a width of 10 gives 50.
                textSeekBar.progress = textItem.strokeWidth.toInt() * 5
            }
            TextStickerCategoryId.BACKGROUND_COLOR -> {
                binding.colorDescription.text = getString(StringResources.text_sticker_color_alpha_des)
                textSeekBar.visibility = View.VISIBLE
                binding.colorDescription.visibility = View.VISIBLE
                val textItem = stickerModel?.textItems?.firstOrNull() ?: return
                if (textItem.backgroundColor.isEmpty()) return
                // The stored background alpha is used as the progress value unchanged.
                textSeekBar.progress = textItem.backgroundAlpha
            }
            else -> {}
        }
    }

    /**
     * Selects, by its palette name, the first text item's color for the current category: text,
     * background or stroke. When no sticker matches, the selection stays as it is. When the
     * sticker has no text items, an empty color string is passed.
     */
    private fun updateSelectedColor() {
        val stickerModel = textStickerColorViewModel.selectState { it.mediaModel.stickers.firstOrNull { sticker -> sticker.uuid == activeStickerId } }
        when (categoryId) {
            TextStickerCategoryId.COLOR -> {
                stickerModel ?: return
                val color = stickerModel.textItems.firstOrNull()?.textColor ?: ""
                val textColor = ColorPalettes.findTextName(color)
                colorSelectorView.selectColor(textColor, color)
            }
            TextStickerCategoryId.BACKGROUND_COLOR -> {
                stickerModel ?: return
                val color = stickerModel.textItems.firstOrNull()?.backgroundColor ?: ""
                val bgColor = ColorPalettes.findTextName(color)
                colorSelectorView.selectColor(bgColor, color)
            }
            TextStickerCategoryId.STROKE_COLOR -> {
                stickerModel ?: return
                val color = stickerModel.textItems.firstOrNull()?.strokeColor ?: ""
                val strokeColor = ColorPalettes.findTextName(color)
                colorSelectorView.selectColor(strokeColor, color)
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Argument key that initData reads to choose categoryId.
         */
        const val CATEGORY_ID = "CategoryId"
    }
}
