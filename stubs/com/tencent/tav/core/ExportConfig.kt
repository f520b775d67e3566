// Stand-in for the AV engine's export settings: the output picture size in pixels.
package com.tencent.tav.core

data class ExportConfig(val outputWidth: Int, val outputHeight: Int)
