package com.tencent.videocut.base.interfaces

/**
 * 第三方授权平台，暂时仅支持QQ和微信登录
 *
 * @see QQ QQ平台授权
 * @see WECHAT 微信平台授权
 */
enum class AuthType {
    /**
     * Any exhaustive when over AuthType must handle each constant added here.
     */
    QQ, WECHAT
}
