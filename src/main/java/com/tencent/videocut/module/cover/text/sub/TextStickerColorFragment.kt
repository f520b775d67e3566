/*
 * Shows a color picker and a seek bar for one text-sticker style category (text, background or
 * stroke color, chosen by a fragment argument) and keeps both in step with the active sticker. A
 * tap on a color and every seek bar change each dispatch an update action carrying the sticker id,
 * chosen color, category and seek bar progress. Observers on the active sticker id and on that
 * sticker's text items then read state back to reselect the color and reset the seek bar. The
 * defaultProgressEnabled flag links the paths: until the seek bar first changes, a color tap in
 * background or stroke mode sets a default progress first.
 */
package com.tencent.videocut.module.cover.text.sub

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.tencent.libui.utils.FontUtils
import com.tencent.libui.widget.HorizontalColorSelectorView
import com.tencent.videocut.base.edit.textsticker.TextStickerCategoryId
import com.tencent.videocut.module.cover.CoverViewModel
import com.tencent.videocut.module.cover.state.actioncreator.updateTextStickerStyleActionCreator
import com.tencent.videocut.module.cover.text.sub.viewmodel.TextStickerColorViewModel
import com.tencent.report.sdk.event.collect.ClickReporter
import video.report.api.ui.base.BaseFragment
import com.tencent.videocut.module.cover.R
import app.edit.core.databinding.FragmentTextStickerColorBinding as CoverFragmentTextStickerColorBinding
import shared.core.app.module.cover.viewmodel.FontStyleViewModelFactory
import edit.overlay.ColorPalettes
import app.core.ui.widget.color.OnColorSelectedListener as ColorSelectedListener
import app.tagview.BubbleHelper as SeekBarHelper

class TextStickerColorFragment : BaseFragment(R.layout.cover_fragment_text_sticker_color) {

    private lateinit var binding: CoverFragmentTextStickerColorBinding
    private lateinit var colorSelectorView: HorizontalColorSelectorView
    private lateinit var textSeekBar: AppCompatSeekBar
    private lateinit var seekBarValue: TextView

    private val coverViewModel: CoverViewModel by activityViewModels()
    /**
     * Built by a factory over the store of the activity-scoped CoverViewModel, so select and
     * dispatch here run against that store.
     */
    private val textStickerColorViewModel: TextStickerColorViewModel by viewModels {
        FontStyleViewModelFactory(coverViewModel.store)
    }
    private lateinit var activeStickerId: String
    /**
     * Stays COLOR unless initData finds a TextStickerCategoryId under the "CategoryId" argument.
     */
    private var categoryId = TextStickerCategoryId.COLOR

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CoverFragmentTextStickerColorBinding.bind(view)
        // Order matters: initData fills the palette read by initColorSelectorView, and initSeekBar
        // must assign textSeekBar before registerObserver, whose observers may fire at once and
        // touch the seek bar.
        initData()
        initColorSelectorView()
        initSeekBar()
        registerObserver()
        // The loaded typeface is used only by the floating progress label.
        val typeface = FontUtils.loadTypeface(view.context)
        binding.seekbarValue.typeface = typeface
    }

    private fun initColorSelectorView() {
        colorSelectorView = binding.colorSelector
        // Reads the palette once from the LiveData's current value rather than observing it; with
        // no value set yet the selector gets an empty list.
        colorSelectorView.setData(textStickerColorViewModel.tabLiveData.value ?: emptyList())
        colorSelectorView.setOnColorSelectedListener(object : ColorSelectedListener {
            override fun onColorSelected(view: View, pos: Int, color: String, groupId: String) {
                // Runs before the dispatch so the action already carries the default progress; for
                // example, in stroke mode with an untouched seek bar the progress becomes 50 and
                // 50 is sent.
                applyDefaultProgress()
                textStickerColorViewModel.dispatch(
                    updateTextStickerStyleActionCreator(
                        activeStickerId,
                        color,
                        categoryId,
                        textSeekBar.progress,
                        mediaModelTransform = { state -> state.mediaModel },
                        stickerStateTransform = { state -> state.textLayerState }
                    )
                )
            }
        })
        // Marks the active sticker's current color for this category before scrolling to it.
        updateSelectedColor()
        colorSelectorView.scrollToSelectedItem(true)
    }

    private fun initData() {
        textStickerColorViewModel.setTabData(ColorPalettes.getTextPalettes())
        // A null id from state falls back to an empty string so the lateinit field is always
        // assigned before any lookup.
        activeStickerId = textStickerColorViewModel.select { it.textLayerState.activeStickerId } ?: ""
        val id = arguments?.getSerializable("CategoryId")
        if (id is TextStickerCategoryId) {
            categoryId = id
        }
    }

    private fun initSeekBar() {
        textSeekBar = binding.seekBar
        seekBarValue = binding.seekbarValue
        (textSeekBar.parent as View).isScrollContainer = false //  取消集中式模式滚动
        seekBarValue.text = textSeekBar.progress.toString()
        textSeekBar.setOnSeekBarChangeListener(seekBarChangeListener)
        textSeekBar.isClickable = true
        // Syncs description, visibility and progress with the active sticker once at startup; the
        // observers repeat this on later changes.
        updateSeekBarStatusByCategory()
    }

    private fun registerObserver() {
        textStickerColorViewModel.selectLiveData { it.textLayerState.activeStickerId }.observe(viewLifecycleOwner) {
            // A null id again becomes an empty string, then both views are refreshed for the new
            // sticker.
            activeStickerId = it ?: ""
            updateSelectedColor()
            updateSeekBarStatusByCategory()
        }
        // This watches the text items of the selected sticker and refreshes the selected color
        // and seek bar whenever they change.
        textStickerColorViewModel.selectLiveData { state ->
            state.mediaModel.stickers.firstOrNull { it.uuid == activeStickerId }?.textItems
        }.observe(viewLifecycleOwner) {
            updateSelectedColor()
            updateSeekBarStatusByCategory()
        }
    }

    /**
     * 点击色值时，设置默认的进度，背景颜色默认100%，描边颜色默认50%
     */
    private fun applyDefaultProgress() {
        // Applies only while defaultProgressEnabled is still true; COLOR and any other category
        // leave the progress as it is.
        when (categoryId) {
            TextStickerCategoryId.BACKGROUND_COLOR -> {
                if (defaultProgressEnabled) {
                    textSeekBar.progress = 100
                }
            }
            TextStickerCategoryId.STROKE_COLOR -> {
                if (defaultProgressEnabled) {
                    textSeekBar.progress = 50
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only background and stroke categories set the description text and show the bar; other
     * categories leave the layout's visibility unchanged. Progress is then read from the active
     * sticker's first text item.
     */
    private fun updateSeekBarStatusByCategory() {
        val state = textStickerColorViewModel.select {
            it.mediaModel.stickers.firstOrNull { it.uuid == activeStickerId }
        }
        when (categoryId) {
            TextStickerCategoryId.BACKGROUND_COLOR -> {
                binding.colorDescription.text = getString(R.string.text_sticker_color_alpha_des)
                textSeekBar.visibility = View.VISIBLE
                binding.colorDescription.visibility = View.VISIBLE
                state?.let {
                    val textItem = it.textItems.firstOrNull()
                    textItem?.let { item ->
                        if (item.backgroundColor.isEmpty()) {
                            // Returns from the whole method, so with no background color set the
                            // bar keeps its current progress.
                            return
                        }
                        // Background alpha is copied to the progress unchanged.
                        textSeekBar.progress = item.backgroundAlpha
                    }
                }
            }
            TextStickerCategoryId.STROKE_COLOR -> {
                binding.colorDescription.text = getString(R.string.text_sticker_stroke_size_des)
                textSeekBar.visibility = View.VISIBLE
                binding.colorDescription.visibility = View.VISIBLE
                state?.let {
                    val textItem = it.textItems.firstOrNull()
                    textItem?.let { item ->
                        if (item.strokeColor.isEmpty()) {
                            return
                        }
                        // Stroke width is truncated to an integer and scaled by 5: width 4.0 gives
                        // progress 20, and width 2.7 gives 2 × 5 = 10.
                        textSeekBar.progress = item.strokeWidth.toInt() * 5
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * True until the seek bar first reports a change; from then on color taps keep whatever
     * progress the bar already has.
     */
    private var defaultProgressEnabled = true
    private val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Any change, including one set from code, clears the flag, since fromUser is not
            // checked.
            defaultProgressEnabled = false
            seekBarValue.text = "$progress"
            SeekBarHelper.layoutBubbles(textSeekBar, *arrayOf(seekBarValue))
            // Every progress change sends a full style update using the selector's current color
            // together with the new progress.
            textStickerColorViewModel.dispatch(
                updateTextStickerStyleActionCreator(
                    activeStickerId,
                    colorSelectorView.currentSelectedColor,
                    categoryId,
                    textSeekBar.progress,
                    mediaModelTransform = { state -> state.mediaModel },
                    stickerStateTransform = { state -> state.textLayerState }
                )
            )
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // The value label is visible only while the user drags.
            seekBarValue.visibility = View.VISIBLE
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            seekBarValue.visibility = View.GONE
            ClickReporter.getInstance().report(seekBar) // 上报
        }
    }

    /**
     * Picks the first text item's text, background or stroke color according to categoryId, looks
     * up its palette index and selects it; it does nothing if no sticker matches the active id or
     * the category is any other.
     */
    private fun updateSelectedColor() {
        val state = textStickerColorViewModel.select {
            it.mediaModel.stickers.firstOrNull { it.uuid == activeStickerId }
        } ?: return
        when (categoryId) {
            TextStickerCategoryId.COLOR -> {
                val curTextColor = state.textItems.firstOrNull()?.textColor ?: ""
                val index = ColorPalettes.findTextName(curTextColor)
                colorSelectorView.selectColor(index, curTextColor)
            }
            TextStickerCategoryId.BACKGROUND_COLOR -> {
                val curTextColor = state.textItems.firstOrNull()?.backgroundColor ?: ""
                val index = ColorPalettes.findTextName(curTextColor)
                colorSelectorView.selectColor(index, curTextColor)
            }
            TextStickerCategoryId.STROKE_COLOR -> {
                val curTextColor = state.textItems.firstOrNull()?.strokeColor ?: ""
                val index = ColorPalettes.findTextName(curTextColor)
                colorSelectorView.selectColor(index, curTextColor)
            }
            else -> {
            }
        }
    }
}
