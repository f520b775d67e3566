/*
 * Exception pairing a numeric error code with its message, which also becomes the Exception
 * message.
 */
package com.tencent.videocut.base.network.transfer.exception

data class WSCmdTransferException(
    val errorCode: Int,
    val errorMsg: String
) : Exception(errorMsg)
