/*
 * Turns a null material list into an empty list and returns any other list unchanged.
 */
package template.state.reducer

import app.contribute.model.TemplateMaterialModel

object TextDataListDefaults {
    fun orEmptyTextData(list: List<TemplateMaterialModel>?): List<TemplateMaterialModel> = list ?: emptyList()
}
