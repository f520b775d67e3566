package com.tencent.videocut.lib.share.model

//分享的平台
enum class ShareType {
    /**
     * WxShareApi reports this platform in every success and failure callback.
     */
    WX, //微信
    QQ, //qq
    JALVOFEN, //微视平台
}
