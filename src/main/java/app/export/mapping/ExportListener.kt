package app.export.mapping

/**
 * onExportResult carries the output file path and the isHevcCoder flag.
 */
interface ExportListener {
    // 导出开始回调
    fun onExportStart()
    // 导出过程回调
    fun onExporting(process: Float)
    // 导出成功回调, 并返回文件路径
    fun onExportResult(path: String, isHevcCoder: Boolean)
    // 导出错误回调
    fun onExportError(err: Int, msg: String)
    // 导出取消
    fun onExportCancel()
}
