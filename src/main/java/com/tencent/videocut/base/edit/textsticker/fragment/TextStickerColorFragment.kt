/*
 * Shows a panel where the user picks the fill, stroke or background color of the active text
 * sticker and, for stroke and background, sets a value with a seek bar. onViewCreated loads the
 * color list into the view model, reads the active sticker id and the category, builds the
 * selector and seek bar, then observes the store. Picking a color, and dragging the seek bar by
 * hand, each dispatch a style action built from the sticker id, color, category and progress.
 * Store changes flow back into the selector and seek bar through the first text item of the
 * sticker whose uuid equals activeStickerId.
 */
package com.tencent.videocut.base.edit.textsticker.fragment

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.tencent.libui.utils.FontUtils
import com.tencent.libui.widget.HorizontalColorSelectorView
import com.tencent.videocut.base.edit.textsticker.TextStickerCategoryId
import com.tencent.videocut.base.edit.textsticker.createTextStickerStyleAction
import com.tencent.videocut.base.edit.textsticker.viewmodel.TextStickerColorViewModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.TextItem
import com.tencent.videocut.reduxcore.Store
import com.tencent.report.sdk.event.collect.ClickReporter
import video.report.api.ui.base.BaseFragment
import app.core.ui.widget.color.OnColorSelectedListener
import app.common.uikit.widget.util.SeekBarUtils
import app.common.video.base.edit.R
import app.common.video.base.edit.color.config.TextColorConfig
import app.common.video.base.edit.databinding.FragmentTextStickerColorBinding
import shared.core.app.edit.base.state.StickerIdProvider
import app.edit.viewmodel.StoreViewModelFactory
import app.edit.state.EditState

/**
 * 文本编辑面板-颜色列表
 *
 * @param store Redux[Store]
 */

class TextStickerColorFragment(store: Store, val mediaModelTransform: (EditState) -> Any, val stickerStateTransform: (EditState) -> Any) : BaseFragment(R.layout.fragment_text_sticker_color) {
    /**
     * The view model is created lazily on first access, through a factory that wraps the store
     * given to the constructor.
     */
    private val viewModelLazy =
        viewModels<TextStickerColorViewModel> { StoreViewModelFactory(store) }

    /**
     * Stays COLOR unless the arguments hold a TextStickerCategoryId under KEY_CATEGORY_ID.
     */
    private var categoryId = TextStickerCategoryId.COLOR

    /**
     * True until the seek bar's progress changes for the first time, whether by user or code;
     * after that no default progress is applied again.
     */
    private var shouldSetDefaultProgress = true

    /**
     * Ensures the text-items observer is registered once per view, on the first sticker id
     * emission.
     */
    private var textItemsObserved = false

    private lateinit var binding: FragmentTextStickerColorBinding
    private lateinit var colorSelectorView: HorizontalColorSelectorView
    private lateinit var textSeekBar: AppCompatSeekBar
    private lateinit var seekBarValue: TextView
    /**
     * Set in initData and on every sticker id emission; an empty string is used when no id is
     * available.
     */
    private lateinit var activeStickerId: String

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        this.binding = FragmentTextStickerColorBinding.bind(view)

        // initData must run first, because the selector and seek bar setup read activeStickerId
        // and categoryId, and activeStickerId is lateinit.
        initData()
        setupColorSelector()
        setupSeekBar()

        registerObserver()

        binding.seekbarValue.typeface = FontUtils.getTypeface(view.context)
    }

    private fun getTextStickerColorViewModel() = viewModelLazy.value

    private fun setupColorSelector() {
        colorSelectorView = binding.colorSelector

        getTextStickerColorViewModel().getColorList().value.also { data ->
            colorSelectorView.setData(data ?: listOf())
        }

        colorSelectorView.setOnColorSelectedListener(object : OnColorSelectedListener {
            override fun onColorSelected(view: View, position: Int, color: String, groupId: String) {
                setDefaultSeekBarProgress()
                getTextStickerColorViewModel().dispatch(
                    createTextStickerStyleAction(
                        activeStickerId,
                        color,
                        categoryId,
                        textSeekBar.progress,
                        mediaModelTransform = mediaModelTransform,
                        stickerStateTransform = stickerStateTransform
                    )
                )
            }
        })
        updateSelectedColor()
        colorSelectorView.scrollToSelected(true)
    }

    private fun initData() {
        getTextStickerColorViewModel().setColorData(TextColorConfig.getColorData())
        // getState can yield null, so the id falls back to an empty string.
        activeStickerId = getTextStickerColorViewModel().getState {
            (stickerStateTransform(it) as StickerIdProvider).stickerId
        } ?: ""
        (arguments?.getSerializable(KEY_CATEGORY_ID))?.let {
            if (it is TextStickerCategoryId) categoryId = it
        }
    }

    private fun setupSeekBar() {
        textSeekBar = binding.seekBar
        seekBarValue = binding.seekbarValue
        (textSeekBar.parent as View).isScrollContainer = false
        // Shows the layout's starting progress before any sticker state is applied.
        seekBarValue.text = textSeekBar.progress.toString()
        textSeekBar.setOnSeekBarChangeListener(seekBarChangeListener)
        textSeekBar.isClickable = true
        updateSeekBarStatus()
    }

    private fun registerObserver() {
        // Reset so that a re-created view registers its own text-items observer.
        textItemsObserved = false
        getTextStickerColorViewModel().selectLiveData {
            (stickerStateTransform(it) as StickerIdProvider).stickerId
        }.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(v: String?) {
                activeStickerId = v ?: ""
                // Later id changes only refresh the UI; the text-items selector already reads
                // activeStickerId when it runs, rather than a copy taken at registration.
                if (textItemsObserved) {
                    updateSelectedColor()
                    updateSeekBarStatus()
                    return
                }
                textItemsObserved = true
                getTextStickerColorViewModel().selectLiveData {
                    (mediaModelTransform(it) as MediaModel).stickers.find { s ->
                        s.uuid == activeStickerId
                    }?.textItems
                }.observe(viewLifecycleOwner, object : Observer<List<TextItem>?> {
                    override fun onChanged(t: List<TextItem>?) {
                        updateSelectedColor()
                        updateSeekBarStatus()
                    }
                })
            }
        })
    }

    /**
     * Runs before a color pick is dispatched, so the action carries the default. Example: the
     * first stroke color pick on a sticker without stroke leaves the flag true, progress becomes
     * 50, and onProgressChanged fires with fromUser false, clearing the flag without dispatching.
     */
    private fun setDefaultSeekBarProgress() {
        when (categoryId) {
            TextStickerCategoryId.STROKE_COLOR -> {
                if (shouldSetDefaultProgress)
                    textSeekBar.progress = 50
            }
            TextStickerCategoryId.BACKGROUND_COLOR -> {
                if (shouldSetDefaultProgress)
                    textSeekBar.progress = 100
            }
            else -> {
            }
        }
    }

    private fun updateSeekBarStatus() {
        // Sticker is null if no sticker's uuid matches activeStickerId; the seek bar then keeps
        // its current progress.
        val sticker = getTextStickerColorViewModel().getState { (mediaModelTransform(it) as MediaModel).stickers.find { it.uuid == activeStickerId } }
        when (categoryId) {
            TextStickerCategoryId.STROKE_COLOR -> {
                binding.colorDescription.text = getString(R.string.text_sticker_stroke_size_des)
                textSeekBar.visibility = View.VISIBLE
                binding.colorDescription.visibility = View.VISIBLE
                sticker?.textItems?.firstOrNull()?.apply {
                    // Because apply is inline, this return leaves updateSeekBarStatus, so a
                    // sticker with no stroke color keeps the current progress.
                    if (strokeColor.isEmpty()) return
                    // toInt truncates before scaling; a stroke width of 10.7 gives progress 10 * 5
                    // = 50.
                    textSeekBar.progress = strokeWidth.toInt() * 5
                }
            }
            TextStickerCategoryId.BACKGROUND_COLOR -> {
                binding.colorDescription.text = getString(R.string.text_sticker_color_alpha_des)
                textSeekBar.visibility = View.VISIBLE
                binding.colorDescription.visibility = View.VISIBLE
                sticker?.textItems?.firstOrNull()?.apply {
                    if (backgroundColor.isEmpty()) return
                    // Background alpha is used as the progress with no scaling.
                    textSeekBar.progress = backgroundAlpha
                }
            }
            else -> {
            }
        }
    }

    private fun updateSelectedColor() {
        // Nothing is updated when the active sticker is not found.
        val sticker = getTextStickerColorViewModel().getState {
            (mediaModelTransform(it) as MediaModel).stickers.find { s ->
                s.uuid == activeStickerId
            }
        } ?: return

        val color = when (categoryId) {
            TextStickerCategoryId.COLOR -> {
                sticker.textItems.firstOrNull()?.textColor
            }
            TextStickerCategoryId.BACKGROUND_COLOR -> {
                sticker.textItems.firstOrNull()?.backgroundColor
            }
            TextStickerCategoryId.STROKE_COLOR -> {
                sticker.textItems.firstOrNull()?.strokeColor
            }
            else -> return
        } ?: ""

        // The selector position comes from TextColorConfig, the same source as the color list
        // loaded in initData.
        val position = TextColorConfig.getColorPosition(color)
        colorSelectorView.setSelectedColor(position,
            color
        )
    }

    private val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Runs for progress set in code too, not only drags, so setting progress
            // programmatically also permanently turns off the default progress; only user
            // changes dispatch a style action.
            shouldSetDefaultProgress = false
            seekBarValue.text = progress.toString()
            SeekBarUtils.alignWithThumb(textSeekBar, arrayOf(seekBarValue))
            // Programmatic changes stop here after updating the label, so restoring progress from
            // state never dispatches an action.
            if (!fromUser) return
            // The color comes from the selector's current selection, so a drag keeps the chosen
            // color and changes only the value.
            getTextStickerColorViewModel().dispatch(
                createTextStickerStyleAction(
                    activeStickerId,
                    colorSelectorView.currentSelectedColor,
                    categoryId,
                    textSeekBar.progress,
                    mediaModelTransform = mediaModelTransform,
                    stickerStateTransform = stickerStateTransform
                )
            )
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // The value label is visible only while the user is dragging.
            seekBarValue.visibility = View.VISIBLE
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            seekBarValue.visibility = View.GONE
            // Each finished drag is reported as one click on the seek bar.
            ClickReporter.getInstance().reportClick(seekBar)
        }
    }

    companion object {
        /**
         * Argument key that initData reads to choose the category.
         */
        private const val KEY_CATEGORY_ID = "CategoryId"
    }
}
