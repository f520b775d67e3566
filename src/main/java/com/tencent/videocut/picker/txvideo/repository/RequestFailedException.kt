package com.tencent.videocut.picker.txvideo.repository

/**
 * A material request that came back with an error: the server's error code and message.
 */
class RequestFailedException(
    val errorCode: Int,
    val errorMsg: String
) : Exception("request failed: $errorCode $errorMsg")
