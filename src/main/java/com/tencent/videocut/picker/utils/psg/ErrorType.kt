/*
 * Error categories, each with a reportIdentifier used in download-result reports; DEFAULT has an
 * empty one.
 */
package com.tencent.videocut.picker.utils.psg

enum class ErrorType(val reportIdentifier: String = "") {
    DEFAULT(),
    VID_LINK("link"),
    VID_DOWNLOAD("video"),
    NORMAL_DOWNLOAD("normal"),
}
