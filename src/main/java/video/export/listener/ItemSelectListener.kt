/*
 * A callback that reports a TemplateMaterialModel being selected or deselected, passing that
 * model.
 */
package video.export.listener

import app.contribute.model.TemplateMaterialModel

interface ItemSelectListener {
    fun onItemSelected(model: TemplateMaterialModel)
    fun onItemDeselected(model: TemplateMaterialModel)
}
