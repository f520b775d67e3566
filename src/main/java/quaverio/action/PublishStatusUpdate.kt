/*
 * Action wrapping a single PublishStatus value as its only payload.
 */
package quaverio.action

import app.edit.core2.Action
import com.tencent.videocut.module.contribute.quaverio.PublishStatus

data class PublishStatusUpdate(val status: PublishStatus) : Action
