package com.tencent.videocut.base.login.account

/**
 * Session lifecycle states; the pending states sit between not logged in and login succeeded or
 * logged out.
 */
enum class LoginStatus {
    // 未登录
    NOT_LOGIN,
    //登陆中
    LOGIN_PENDING,
    //登陆成功
    LOGIN_SUCCEED,
    // 注销中
    LOGOUT_PENDING
}
