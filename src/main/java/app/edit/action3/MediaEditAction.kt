/*
 * Carries a media model. It is not a data class, so instances compare by identity.
 */
package app.edit.action3

import app.edit.action2.MarkerAction
import app.edit.core2.Action
import com.tencent.videocut.model.MediaModel

class MediaEditAction(val mediaModel: MediaModel) : Action, MarkerAction
