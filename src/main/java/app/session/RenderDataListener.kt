package app.session

import com.tencent.tavcut.rendermodel.RenderModel

/**
 * Told by [TavSession] when its render model changes and when the change reached the player.
 */
interface RenderDataListener {
    /** [time] is the playback position when the model changed. */
    fun onRenderDataChanged(newData: RenderModel, time: Long) {}

    fun onRenderDataApplied() {}
}
