/*
 * Shows a blur-strength SeekBar whose progress drives a custom progress drawable while the thumb
 * moves. When a drag ends, the progress goes through SeekBarSteps, is mapped to a blur key and is
 * looked up in the provider's resource list. If the key is found, the matching item goes to the
 * registered listener and is reported. setSelect and resetToNone go the other way, from key to
 * progress. selectedId holds the last key chosen by either path.
 */
package com.tencent.videocut.module.edit.main.background.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.background.drawable.BlurSeekBarDrawable
import app.tagview.SeekBarSteps
import app.report7.ElementReporter
import app.normerel.report.ViewReporter
import app.ui.binding4.BlurTabPanelBinding
import blur.BlurResData
import blur.BlurResProvider
import video.report.api.ClickTracker

/**
 * 模糊 Tab 视图层
 *
 * 交互：
 * - SeekBar 拖动结束 → 映射为模糊 id → callback.onBlurSelected(BlurResData)
 */
class BlurTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = BlurTabPanelBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Resource list built once per view; onStopTrackingTouch searches it by blur key, so a key
     * missing from it produces no callback.
     */
    private val items = BlurResProvider.buildBlurResList()
    private var callback: OnBlurSelectedListener? = null

    private val blurDrawable = BlurSeekBarDrawable(context)
    /**
     * Last key set by a drag or by setSelect; it starts at the no-blur key, which maps to progress
     * 0.
     */
    private var selectedId: String = "blur_none"

    /** SeekBar 监听器，处理滑动事件转换为模糊档位 */
    private val seekBarListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Runs for user drags and for progress set by setSelect, so the drawable follows the
            // bar in both cases.
            blurDrawable.setProgress(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // Step size 5 is applied before progress is read, so the mapping below sees the
            // adjusted value.
            SeekBarSteps.snapProgressToStep(seekBar, 5)
            // Only the exact values 20, 40, 60, 80 and 100 map to a blur key; any other value,
            // e.g. 35, becomes blur_none.
            val blurKey = blurKeyOf(seekBar.progress)
            selectedId = blurKey

            // A negative index means the key is not in items: no callback and no element report,
            // but the click is still tracked below.
            val index = BlurResProvider.indexOfBlurRes(items, blurKey)
            if (index > -1) {
                val item = items[index]
                callback?.onBlurSelected(item)
                ViewReporter.report(seekBar, "bg_id", mapOf(
                    "action_id" to "1000001",
                    "num" to ElementReporter.formatNum(index),
                    "bg_type" to "blur",
                    "bg_id" to item.materialId
                ))
            }
            ClickTracker.get().track(seekBar)
        }
    }


    /**
     * 模糊档次 (0-100) 与预设模糊 id 的映射
     */
    companion object BlurLevelMapper {
        /**
         * 根据模糊 id 获取滑块位置
         */
        private fun progressOf(id: String): Int {
            // Inverse of blurKeyOf for the five keys, e.g. blur50 → 60 → blur50; blur_none and
            // unknown ids both give 0.
            return when (id) {
                "blur0" -> 20
                "blur25" -> 40
                "blur50" -> 60
                "blur75" -> 80
                "blur100" -> 100
                else -> 0
            }
        }

        /**
         * 根据滑块位置获取模糊 Key
         */
        private fun blurKeyOf(value: Int): String {
            return when (value) {
                20 -> "blur0"
                40 -> "blur25"
                60 -> "blur50"
                80 -> "blur75"
                100 -> "blur100"
                else -> "blur_none"
            }
        }
    }

    /**
     * Must stay below the seekBarListener and blurDrawable declarations, since property
     * initialisers run in order and setupSeekBar reads both.
     */
    init {
        setupSeekBar()
    }

    /**
     * 模糊页面回调接口
     */
    interface OnBlurSelectedListener {
        fun onBlurSelected(blurRes: BlurResData)
    }

    fun setPageCallback(callback: OnBlurSelectedListener) {
        this.callback = callback
    }

    /**
     * 设置已选中的模糊效果
     */
    fun setSelect(id: String) {
        selectedId = id
        val blurIndex = progressOf(id)
        // Changing progress here fires onProgressChanged, which updates the drawable, but not
        // onStopTrackingTouch, so no callback or report is sent.
        binding.seekbar.progress = blurIndex
    }

    /**
     * 重置为无模糊
     */
    fun resetToNone() {
        // Skips the reset when the no-blur key is already selected.
        if (selectedId != "blur_none") {
            setSelect("blur_none")
        }
    }

    /**
     * 设置滑块
     */
    fun setupSeekBar() {
        ElementReporter.reportElement(
            binding.seekbar, "bg_id",
            params = mapOf("action_id" to "1000001"),
            needExposure = false
        )
        binding.seekbar.setOnSeekBarChangeListener(seekBarListener)
        binding.seekbar.progressDrawable = blurDrawable
    }
}
