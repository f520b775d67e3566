/*
 * Turns requests from the fade screen into actions on the shared EditState store, so every change
 * goes through dispatch and nothing is changed here directly. The fade-in, fade-out and exit-save
 * calls branch on the type code. They send picture-in-picture and main-track clips to separate
 * actions, each carrying the same id and durations. The player helpers pause playback and narrow
 * playback to a clip's time range. updateDefaultText either posts a default menu text or sends a
 * range action with null.
 */
package com.tencent.videocut.module.edit.main.cut.volume

import android.content.Context
import app.clip.convert.getDuration
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.ChangePlayerTimeRangeAction
import app.edit.action3.ChangePipFadeInAction
import app.edit.action3.ChangePipFadeOutAction
import app.edit.action3.ChangeVideoFadeInAction
import app.edit.action3.ChangeVideoFadeOutAction
import app.edit.action3.FragmentNavAction
import app.edit.action3.SavePipFadeExitAction
import app.edit.action3.SaveVideoFadeExitAction
import app.edit.action3.VideoFadeChangedExitAction
import app.edit.core.StringResources
import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.state.EditState
import app.timeline.model.ClipModel
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.reduxcore.Store

class VideoFadeVolumeViewModel(store: Store<EditState>) : BaseViewModel<EditState, Store<EditState>>(store) {
    // type 7 is a picture-in-picture clip, anything else a main track clip
    fun changeFadeIn(type: Int, selectedId: String, duration: Long) {
        when (type) {
            7 -> dispatch(ChangePipFadeInAction(selectedId, duration))
            else -> dispatch(ChangeVideoFadeInAction(selectedId, duration))
        }
    }

    fun changeFadeOut(type: Int, selectedId: String, duration: Long) {
        when (type) {
            7 -> dispatch(ChangePipFadeOutAction(selectedId, duration))
            else -> dispatch(ChangeVideoFadeOutAction(selectedId, duration))
        }
    }

    fun openFragment() {
        dispatch(FragmentNavAction(VideoFadeVolumeFragment::class.java))
    }

    fun stopPlayback() {
        dispatch(ChangePlayerStatusAction(false))
    }

    /**
     * The range starts at the pip's startOffset and lasts getDuration() of the pip. For example,
     * offset 2000 and duration 5000 gives a range from 2000 to 7000, in whatever unit the model
     * uses.
     */
    fun setPipTimeRange(pipModel: PipModel) {
        dispatch(
            ChangePlayerTimeRangeAction(
                timeRange = TimeRange(
                    startTime = pipModel.startOffset,
                    duration = pipModel.getDuration()
                )
            )
        )
    }

    fun applyClip(clip: ClipModel?) {
        // A null clip, or a clip without timeData, dispatches nothing, so no range action is sent.
        clip?.timeData?.also {
            dispatch(
                ChangePlayerTimeRangeAction(
                    timeRange = TimeRange(
                        startTime = it.startTime,
                        duration = it.duration
                    )
                )
            )
        }
    }

    /**
     * Both fade durations and the fragment class travel in one action, so saving and leaving are
     * sent together, not as two dispatches.
     */
    fun saveFadeExit(type: Int, id: String, fadeInDuration: Long, fadeOutDuration: Long) {
        when (type) {
            7 -> dispatch(SavePipFadeExitAction(id, fadeInDuration, fadeOutDuration, VideoFadeVolumeFragment::class.java))
            else -> dispatch(SaveVideoFadeExitAction(id, fadeInDuration, fadeOutDuration, VideoFadeVolumeFragment::class.java))
        }
    }

    /**
     * When the screen was not opened from a timeline item, no text is posted. Instead a range
     * action carrying null, not a range, is dispatched.
     */
    fun updateDefaultText(context: Context, isFromTimelineItem: Boolean) {
        if (isFromTimelineItem) {
            dispatch(VideoFadeChangedExitAction(context.getString(StringResources.menu_default_text_fade)))
        } else {
            dispatch(ChangePlayerTimeRangeAction(null))
        }
    }
}
