/*
 * Replaces the clip with this id by a new media clip over the given time range. It also gives a
 * toast built from the replace string.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.edit.core2.Action
import app.guide.util.getAppString
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.template.TimeRange

data class ReplaceVideoAction(
    val id: String,
    val mediaClip: MediaClip,
    val timeRange: TimeRange
) : Action, ToastProvider {

    /**
     * Each read calls getAppString again.
     */
    override val toastText: String
        get() = getAppString(StringResources.replace)
}
