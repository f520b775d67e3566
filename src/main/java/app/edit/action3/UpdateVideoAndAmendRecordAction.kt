/*
 * Replaces the resource model for an id and is also a marker action.
 */
package app.edit.action3

import app.edit.action2.MarkerAction
import com.tencent.videocut.model.ResourceModel

data class UpdateVideoAndAmendRecordAction(
    val id: String,
    override val newModel: ResourceModel,
) : ResourceAction, MarkerAction
