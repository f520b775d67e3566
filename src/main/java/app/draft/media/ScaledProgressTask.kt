/*
 * Progress task base that multiplies each reported progress value by a fixed factor, while the
 * percentage passes through unchanged.
 */
package app.draft.media

import com.tencent.videocut.base.edit.draft.ProgressTask

/**
 * 上报进度前将progressData按[scaled]缩放.
 */
abstract class ScaledProgressTask<Draft>(@JvmField val scaled: Float) : ProgressTask<Draft>() {

    /**
     * For example, with scaled 0.5 a progressData of 0.8 is posted as 0.4.
     */
    override fun postProgress(progressPercentage: Int, progressData: Float) {
        super.postProgress(progressPercentage, scaled * progressData)
    }
}
