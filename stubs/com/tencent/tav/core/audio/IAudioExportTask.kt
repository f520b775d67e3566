// Stand-in for the AV engine's audio export task: started once, reports to its callback, can be cancelled.
package com.tencent.tav.core.audio

interface IAudioExportTask {
    fun setExportCallback(callback: ExportCallback)
    fun start()
    fun cancel()
}
