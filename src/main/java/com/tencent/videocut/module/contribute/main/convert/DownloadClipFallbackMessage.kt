/*
 * Returns the fixed message for a downloaded clip whose conversion fails and is replaced by an
 * empty clip.
 */
package com.tencent.videocut.module.contribute.main.convert

internal object DownloadClipFallbackMessage : () -> String {
    override fun invoke(): String = "convert error, put a safe empty clip"
}
