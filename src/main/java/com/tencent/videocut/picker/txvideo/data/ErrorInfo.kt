package com.tencent.videocut.picker.txvideo.data

/**
 * A failure shown on the text input page: [msg] is the server's (or local) message, [what] its code.
 */
data class ErrorInfo(
    val msg: String,
    val what: String
)
