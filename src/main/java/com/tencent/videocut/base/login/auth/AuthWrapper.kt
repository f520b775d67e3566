/*
 * Creates login handlers by type, calling init on each new instance. getAuth keeps a new handler
 * in authMap only when its isLoggedIn is true; otherwise a fresh handler is built and initialised
 * on every call.
 */
package com.tencent.videocut.base.login.auth

import app.login.callback.LoginHandler
import com.tencent.videocut.base.login.LoginType

class AuthWrapper {

    val authMap : MutableMap<LoginType, LoginHandler> by lazy { mutableMapOf() }

    fun createAuth(type: LoginType): LoginHandler {
        return when (type) {
            LoginType.WECHAT -> WechatAuth().apply {
                init()
            }
            LoginType.QQ -> {
                QQAuth().apply {
                    init()
                }
            }
        }
    }

    fun getAuth(type: LoginType): LoginHandler {
        var authHandler = authMap[type]
        if (authHandler == null) {
            authHandler = createAuth(type)
            if (authHandler.isLoggedIn()) {
                authMap[type] = authHandler
            }
        }
        return authHandler
    }
}
