/*
 * Action carrying optional media clips in a mutable property that defaults to null.
 */
package app.edit.action3

import app.edit.core2.Action
import com.tencent.videocut.model.MediaClip

data class InitResourceAction(
    var clips: List<MediaClip>? = null
) : Action
