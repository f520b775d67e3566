/*
 * An action that pairs an id string with a list of MediaClip models.
 */
package app.edit.action3

import app.edit.core2.Action
import com.tencent.videocut.model.MediaClip

data class ChangingVideoRateAction(val id: String, val list: List<MediaClip>) :
    Action
