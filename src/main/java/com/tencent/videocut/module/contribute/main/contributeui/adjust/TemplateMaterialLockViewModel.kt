/*
 * Splits a timeline strip into handle-width slots and builds one cover sample model per slot, with
 * each sample's time spread evenly across the video's duration.
 */
package com.tencent.videocut.module.contribute.main.contributeui.adjust

import app.base.module.arch.viewmodel.BaseViewModel
import app.contribute.model.CoverSelectModel
import template.contribute.state.ContributeState
import app.util.DensityUtils
import app.util.ScreenUtils
import com.tencent.videocut.reduxcore.Store
import kotlin.math.ceil

class TemplateMaterialLockViewModel(store: Store<ContributeState>) : BaseViewModel<ContributeState, Store<ContributeState>>(store) {

    companion object {
        // 两边间距
        private const val HORIZONTAL_PADDING_DP = 78f
        private const val HANDLE_WIDTH_DP = 64f
    }

    /**
     * For example, on a 1080px screen at density 3, viewWidth = 1080 − 234 = 846 and itemStep =
     * 846/192 ≈ 4.406. With duration 10000 this gives sampleStep 2269 and samples at 0, 2269,
     * 4538, 6807 and 9076.
     */
    fun computeItems(filePath: String, duration: Long): List<CoverSelectModel> {

        // 算出view的宽度
        val viewWidth = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(HORIZONTAL_PADDING_DP).toInt()
        // 算出将view等分多少份
        val sliceCount = ceil(viewWidth / DensityUtils.dp2px(HANDLE_WIDTH_DP).toDouble())
        // 再算出平摊到index
        val itemStep = viewWidth.toFloat() / DensityUtils.dp2px(HANDLE_WIDTH_DP).toDouble()

        // sliceCount is only zero or negative when the padding is at least as wide as the screen.
        if (sliceCount <= 0) {
            return emptyList()
        }

        // 隔了多少帧采样
        val sampleStep = (duration / itemStep).toLong()

        return createItems(sampleStep, filePath, duration)
    }

    // 创建items，每隔sampleStep采一个点
    private fun createItems(sampleStep: Long, filePath: String, duration: Long): List<CoverSelectModel> {
        // sampleStep becomes 0 when duration is shorter than itemStep; returning here keeps the
        // loop below from running forever.
        if (sampleStep <= 0) {
            return emptyList()
        }

        val items = mutableListOf<CoverSelectModel>()
        var step = 0L

        // The bound is inclusive, so the list holds floor(duration / sampleStep) + 1 items and
        // includes duration itself when it is an exact multiple.
        while (step <= duration) {
            val item = CoverSelectModel(
                originalCoverPath = filePath,
                startTimeInVideoClip = 0L,
                startTimeInVideo = step
            )
            items.add(item)
            step += sampleStep
        }
        return items
    }
}
