/*
 * A callback that reports a TemplateMaterialModel being updated or removed, passing the affected
 * model.
 */
package video.export.listener

import app.contribute.model.TemplateMaterialModel

interface ItemChangeListener {
    fun onItemUpdated(model: TemplateMaterialModel)
    fun onItemRemoved(model: TemplateMaterialModel)
}
