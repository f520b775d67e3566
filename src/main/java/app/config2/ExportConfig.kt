/*
 * Holds export settings: sets of resolution and FPS entries to ignore, optimize and silent-export
 * switches, and what happens when an export completes.
 */
package app.config2

import com.tencent.videocut.base.core.ExportCompletionBehavior

data class ExportConfig(
    val ignoreResolution: Set<String> = emptySet(),
    val ignoreFPS: Set<String> = emptySet(),
    val isOpenExportOptimize: Boolean = false,
    val isOpenSilentExport: Boolean = false,
    val exportCompletionBehavior: ExportCompletionBehavior = ExportCompletionBehavior.DO_NOTHING
)
