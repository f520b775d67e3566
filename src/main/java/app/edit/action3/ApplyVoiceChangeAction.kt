/*
 * Pairs a uuid with a new ResourceModel in one Action.
 */
package app.edit.action3

import app.edit.core2.Action
import com.tencent.videocut.model.ResourceModel

data class ApplyVoiceChangeAction(
    val uuid: String,
    val newModel: ResourceModel
) : Action
