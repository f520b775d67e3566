/*
 * Timeline action carrying an id, nullable startTimeUs, endTimeUs and trackIndex, and a toastMsgId
 * resolved on each read.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.guide.util.getAppString

data class UpdateEffectAction(
    val id: String,
    val startTimeUs: Long?,
    val endTimeUs: Long?,
    val trackIndex: Int?,
    val toastMsgId: Int
) : TimelineAction, ActionMarker, ToastProvider {
    override val toastText: String get() = getAppString(toastMsgId)
}
