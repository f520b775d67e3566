/*
 * Export option pairing a string key with an integer value.
 */
package app.edit.export.model

data class ExportSetting(
    val keyString: String,
    val value: Int
)
