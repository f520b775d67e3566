/*
 * Priority levels for download tasks; relative downloads use HIGH.
 */
package com.tencent.videocut.download

enum class DownloadPriority {
    LOW,
    NORMAL,
    HIGH,
    URGENT
}
