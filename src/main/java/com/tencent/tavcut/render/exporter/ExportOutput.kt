package com.tencent.tavcut.render.exporter

/**
 * What an export writes: the video's size in pixels, its resolution level, frame rate, bit rate and options.
 */
class ExportOutput(val width: Int, val height: Int) {
    /** The size as "WxH". */
    val outputSize: String get() = "${width}x$height"

    /** Bit rate in Mbit/s; 0 lets the encoder choose. */
    var bitrate: Int = 0

    /** Compression rate of a re-encode (used by upload compression); 0 keeps the default. */
    var compressRate: Int = 0

    /** True when this output is a template's export. */
    var exportFlag: Boolean = false
        private set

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

    fun setExportFlag(flag: Boolean) {
        exportFlag = flag
    }

    companion object {
        private val RESOLUTION_NAMES = linkedMapOf(100 to "480P", 200 to "720P", 300 to "1080P", 400 to "2K", 500 to "4K")

        /** The label of a resolution level (100..500); unknown levels read as 1080P. */
        @JvmStatic
        fun getResolutionName(level: Int): String = RESOLUTION_NAMES[level] ?: "1080P"

        /** The key string of the export setting slider section for a resolution level (its label). */
        @JvmStatic
        fun getResolutionKeyString(level: Int): String = getResolutionName(level)
    }
}
