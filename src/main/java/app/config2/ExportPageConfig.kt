/*
 * Holds whether the export page shows a completion status, which is on by default.
 */
package app.config2

data class ExportPageConfig(
    val isShowExportCompleteStatus: Boolean = true,
)
