/*
 * Keeps the current OM authorization info in three places that are updated together: a volatile
 * field for synchronous reads, a MutableLiveData for observers, and an encrypted JSON string in
 * preferences. Saving serializes the info to JSON, then updates both in-memory copies and writes
 * the ciphertext under one lock. Loading reverses this by decrypting the stored string and parsing
 * it.
 */
package com.tencent.videocut.base.copyright.auth

import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.copyright.data.OMAuthorizeInfo

import androidx.lifecycle.MutableLiveData as u

import app.device.service.ConfigService as NetworkSignService
import app.device.service.AppVersionInfo as NetworkUploadService
import app.util.JsonUtils
import app.crypto.StringCipher

object OMAuthorizeManager {

    private const val NAME = "om_authorize_pref"
    private const val KEY_CURRENT_AUTHORIZE_INFO = "key_current_authorize_info"

    val encryptKey: ByteArray by lazy {
        Router.getService(NetworkUploadService::class.java).fileProvider?.toByteArray() ?: ByteArray(
            0
        )
    }
    val preferencesService: NetworkSignService by lazy { Router.getService(NetworkSignService::class.java) }

    /**
     * Seeded from storage when the object initializes, so the lazy properties above must stay
     * declared first; their delegates have to exist before loadAuthorizeInfo runs.
     */
    private val currentInfo = u<OMAuthorizeInfo>(loadAuthorizeInfo())

    /**
     * Read directly by getCurrentInfo because postValue applies asynchronously, so the LiveData
     * value can lag just after a save.
     */
    @Volatile
    private var latestInfo: OMAuthorizeInfo? = currentInfo.value

    fun saveAuthorizeInfo(authorizeInfo: OMAuthorizeInfo) {
        // If serialization returns null, nothing is updated or stored; inside apply, this is the
        // JSON string.
        JsonUtils.JsonParser.toJson(authorizeInfo)?.apply {
            synchronized(this@OMAuthorizeManager) {
                latestInfo = authorizeInfo
                currentInfo.postValue(authorizeInfo)
                preferencesService.putString(
                    NAME, KEY_CURRENT_AUTHORIZE_INFO,
                    StringCipher.encrypt(encryptKey, this)
                )
            }
        }
    }

    fun getCurrentInfo(): OMAuthorizeInfo? {
        return latestInfo
    }

    fun getCurrentInfoLiveData(): u<OMAuthorizeInfo> {
        return currentInfo
    }

    fun loadAuthorizeInfo(): OMAuthorizeInfo? {
        val info = preferencesService.getString2(NAME, KEY_CURRENT_AUTHORIZE_INFO, "")
        return if (info.isNullOrEmpty()) {
            null
        } else {
            val infoStr = StringCipher.decrypt(encryptKey, info)
            JsonUtils.JsonParser.fromJson(infoStr, OMAuthorizeInfo::class.java)
        }
    }

    fun clearAuthorizeInfo() {
        synchronized(this@OMAuthorizeManager) {
            latestInfo = null
            currentInfo.postValue(null)
            preferencesService.getBoolean2(NAME, KEY_CURRENT_AUTHORIZE_INFO)
        }
    }
}
