/*
 * Holds two switches for tasks run when a draft is opened.
 */
package app.config2

data class DraftOpenConfig(
    val isOpenMaterialAuthTask: Boolean = false,
    val isOpenOnlineMaterialDownloadTask: Boolean = false,
)
