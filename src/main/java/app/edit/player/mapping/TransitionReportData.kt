/*
 * Report fields for a chosen transition: position number, category id and material id.
 */
package app.edit.player.mapping

data class TransitionReportData(
    val num: Int = 0,
    val categoryId: String = "",
    val materialId: String = "",
)
