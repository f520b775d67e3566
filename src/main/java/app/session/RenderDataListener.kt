package app.session

import com.tencent.tavcut.rendermodel.RenderModel

/**
 * Told by [TavSession] when its render model changes and when the change reached the player.
 */
interface RenderDataListener {
    /** [duration] is the new model's length in microseconds. */
    fun onRenderDataChanged(newData: RenderModel, duration: Long) {}

    fun onRenderDataApplied() {}
}
