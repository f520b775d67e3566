/*
 * Builds the list of cover frame candidates for a video and sizes the cover grid.
 * loadCoverCandidates reads the video duration and picks the step between frames. buildCandidates
 * then walks from zero to the duration in that step and makes one CoverSelectModel per time.
 * calculateColumnCount splits the available width into 64dp columns.
 */
package com.tencent.videocut.module.contribute.main.contributeui.cover

import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.utils.VideoUtils
import app.base.module.arch.viewmodel.BaseViewModel
import app.contribute.model.CoverSelectModel
import template.contribute.state.ContributeState
import app.util.DensityUtils

class CoverSelectViewModel(store: Store<ContributeState>) : BaseViewModel<ContributeState, Store<ContributeState>>(store) {

    fun loadCoverCandidates(videoPath: String): List<CoverSelectModel> {
        val result = mutableListOf<CoverSelectModel>()
        val duration = VideoUtils.getVideoDuration(videoPath)
        // Videos longer than ten seconds get one cover per second, shorter ones ten evenly spaced covers
        if (duration > ONE_SECOND * 10) {
            result += buildCandidates(ONE_SECOND, videoPath, duration)
        } else {
            // coerceAtLeast keeps the step at 1 or more, so a duration under ten still advances
            // the loop; for example, a duration of 4_000_000 gives a step of 400_000.
            result += buildCandidates((duration / 10).coerceAtLeast(1L), videoPath, duration)
        }
        return result
    }

    private fun buildCandidates(
        coverSliceDuration: Long,
        videoPath: String,
        duration: Long,
    ): Collection<CoverSelectModel> {
        val result = mutableListOf<CoverSelectModel>()
        var currentFrameTime = 0L
        // The end is inclusive: a duration of 25_000_000 with a 1_000_000 step yields 26
        // candidates (0 through 25_000_000). A duration of 0 yields one candidate at 0, and a
        // negative duration yields none.
        while (currentFrameTime <= duration) {
            result.add(
                CoverSelectModel(
                    originalCoverPath = videoPath,
                    startTimeInVideoClip = 0L,
                    startTimeInVideo = currentFrameTime,
                ),
            )
            currentFrameTime += coverSliceDuration
        }
        return result
    }

    fun calculateColumnCount(width: Int): Int {
        val windowWidth = width
        // Integer division drops the remainder: if 64dp is 192px, a width of 1080 gives 5 columns,
        // and a width narrower than one column gives 0.
        return windowWidth / DensityUtils.DpConverter.dpToPx(64f)
    }

    companion object {
        private const val ONE_SECOND = 1_000_000L
    }
}
