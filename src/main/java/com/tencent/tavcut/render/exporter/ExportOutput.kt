package com.tencent.tavcut.render.exporter

/**
 * What an export writes: the video's size in pixels, its resolution level, frame rate and options.
 */
class ExportOutput(val width: Int, val height: Int) {
    var resolutionLevel: Int = 0
        private set
    var fps: Int = 30
        private set
    var optionEnabled: Boolean = false
        private set
    var asyncExport: Boolean = false
        private set

    fun setResolutionLevel(level: Int) {
        resolutionLevel = level
    }

    fun setFps(fps: Int) {
        this.fps = fps
    }

    fun setOptionEnabled(enabled: Boolean) {
        optionEnabled = enabled
    }

    fun setAsyncExport(enabled: Boolean) {
        asyncExport = enabled
    }
}
