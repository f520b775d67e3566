/*
 * Hosts a RecordWaveView as the track content of an audio wave scroll view and creates it only on
 * first access. The content view gets no timeline until attachController passes the controller's
 * timeline to it. The binding and offset methods only forward their arguments to that view.
 */
package com.tencent.videocut.module.edit.main.audio.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.module.edit.main.audio.record.RecordWaveView

import platform.common.app.ui.DpUtils
import platform.common.widget.timeline.track.TrackContainer
import platform.common.widget.timeline.track.TrackController

import kotlin.LazyThreadSafetyMode

class RecordWaveTrackScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AudioWaveTrackScrollView(context, attrs, defStyleAttr), TrackContainer {

    /**
     * This lazy has no synchronization, so the first access must happen on a single thread.
     */
    private val contentView by lazy(LazyThreadSafetyMode.NONE) { RecordWaveView(context) }

    override fun refreshTrack() {}

    override fun trackView(): View = contentView

    override fun attachController(controller: TrackController<*>) {
        super.attachController(controller)
        // This runs after the superclass has attached the controller, and the padding is 8dp
        // converted to pixels.
        contentView.bindTimeline(controller.timeline(), DpUtils.dpToPx(8.0f))
    }

    fun bindAudioModel(audioModel: AudioModel, time: Long) {
        contentView.bindAudio(audioModel, time)
    }

    fun setContentLeftOffset(offset: Int) {
        contentView.leftOffset = offset
    }

    fun bindAudioModelAt(model: AudioModel, time: Long, offset: Int) {
        contentView.bindAudioAt(model, time, offset)
    }

    companion object {
    }
}
