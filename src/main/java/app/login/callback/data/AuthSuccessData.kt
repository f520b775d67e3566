/*
 * Holds what a successful login can return, with every field optional except the app id and the
 * login type, and compares and hashes on all six fields.
 */
package app.login.callback.data

import com.tencent.videocut.base.login.LoginType

/**
 * appID is private, yet it still takes part in equals, hashCode and toString.
 */
class AuthSuccessData(val code: String? = null, val state: String? = null, val openId: String? = null, val accessToken: String? = null, private val appID: String, val type: LoginType) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthSuccessData) return false

        return code == other.code && state == other.state && openId == other.openId && accessToken == other.accessToken && appID == other.appID && type == other.type
    }

    override fun hashCode(): Int = 31 * (31 * (31 * (31 * (31 * (code.hashCode()) + state.hashCode()) + openId.hashCode()) + accessToken.hashCode()) + appID.hashCode()) + type.hashCode()

    override fun toString(): String = "AuthSuccessData(code=$code, state=$state, openId=$openId, accessToken=$accessToken, appID=$appID, type=$type)"
}
