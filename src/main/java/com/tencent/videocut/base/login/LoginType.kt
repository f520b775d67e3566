/*
 * Enumerates the two supported login providers, each with a fixed integer value.
 */
package com.tencent.videocut.base.login

enum class LoginType (val value: Int) {
    QQ(1),
    WECHAT(3);
}
