/*
 * Editor action carrying a sticker's new start time, duration, side flag and track index, plus a
 * toast message id.
 */
package app.edit.action3

import app.edit.action2.EditorAction
import app.edit.action2.ToastProvider
import app.guide.util.getAppString

data class ChangeStickerTimeRangeAction(
    val stickerId: String,
    val startTime: Long,
    val duration: Long,
    val isLeft: Boolean?,
    val trackIndex: Int,
    val toastMsgId: Int,
) : EditorAction, ToastProvider {
    /**
     * Resolved through getAppString on every read, so no text is cached.
     */
    override val toastText: String get() = getAppString(toastMsgId)
}
