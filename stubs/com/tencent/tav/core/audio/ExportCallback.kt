// Stand-in for the AV engine's audio export listener: status 1 = progress (negative on failure), 2 = completed, 4 = failed.
package com.tencent.tav.core.audio

interface ExportCallback {
    fun onProgress(status: Int, progress: Float)
}
