/*
 * An action that pairs a uuid string with the ResourceModel stored as newModel.
 */
package app.edit.action3

import app.edit.core2.Action
import com.tencent.videocut.model.ResourceModel

data class CancelVoiceChangeAction(
    val uuid: String,
    val newModel: ResourceModel
) : Action
