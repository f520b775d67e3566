/*
 * Receives export events: start, progress, completed paths, cancel and error.
 */
package app.export2

interface ExportListener {
    fun onExportStart()

    fun onExportCompleted(paths: List<String>)

    fun onExportCancel()

    fun onExporting(progress: Float)

    fun onExportError(exportState: Int, errorMsg: String)
}
