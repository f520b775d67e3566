/*
 * Optional auth credentials; every getter returns null by default, so an implementer needs to
 * override only the values it has.
 */
package app.device.service

import com.tencent.videocut.base.interfaces.AuthType

interface AuthInfo {
    fun getAppKey(): String? {
        return null
    }

    fun getAppSecret(): String? {
        return null
    }

    fun getRedirectUrl(): String? {
        return null
    }

    fun getAuthType(): AuthType? {
        return null
    }

    fun getUserId(): String? {
        return null
    }

    fun getAppId(): String? {
        return null
    }

    fun getToken(): String? {
        return null
    }
}
