/*
 * Action carrying the chosen video-frame cover model, which is allowed to be null.
 */
package quaverio.action

import app.contribute.model.CoverSelectModel
import app.edit.core2.Action

data class SelectVideoFrameAction(val videoCoverSelect: CoverSelectModel?) : Action
