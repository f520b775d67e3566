/*
 * Immutable snapshot: each update returns a new instance and leaves the old one unchanged.
 */
package app.base.module.publish.service.impl.task.state

import com.tencent.videocut.upload.State

/**
 * The publishing page's overall progress (0..1) and state.
 */
data class ProgressState(val progress: Float, val state: State) {

    /**
     * Progress is stored as given, with no clamping to 0..1.
     */
    fun update(progress: Float, state: State): ProgressState = copy(progress = progress, state = state)

    companion object {
        fun initial(): ProgressState = ProgressState(0f, State.NONE)
    }
}
