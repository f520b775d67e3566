/*
 * Carries a replacement resource model for the item with this id, and is tagged as a marker
 * action.
 */
package app.edit.action3

import app.edit.action2.MarkerAction
import com.tencent.videocut.model.ResourceModel

data class UpdatePipAndAmendRecordAction(
    val id: String,
    val newModel: ResourceModel
) : ResourceSource, MarkerAction {

    /**
     * Both getters forward the constructor values to the ResourceSource interface.
     */
    override val resourceModel: ResourceModel
        get() = newModel

    override val resourceId: String
        get() = id
}
