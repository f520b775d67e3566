package com.tencent.videocut.module.community.model

/**
 * Reason a load shows its error state; empty data is reported as an error too.
 */
enum class LoadErrorType {
    ERROR_NETWORK,//网络错误
    ERROR_SERVER,//服务器错误
    ERROR_EMPTY,//数据为空
}
