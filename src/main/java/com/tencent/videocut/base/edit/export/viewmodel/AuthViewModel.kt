package com.tencent.videocut.base.edit.export.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.copyright.data.OMAuthorizeInfo

import app.shared.editor.base.copyright.service.CopyrightService

import java.util.UUID

class AuthViewModel : ViewModel() {

    private val copyrightService by lazy {
        Router.getService(CopyrightService::class.java)
    }

    /**
     * Has no value at first, so observers get nothing until the first refresh.
     */
    private val authCode = MutableLiveData<String?>()

    @Suppress("UNCHECKED_CAST") // a LiveData of non-null infos is read as one of nullable infos
    fun getAuthorizeInfo(): LiveData<OMAuthorizeInfo?> {
        return copyrightService.observeAuthorizeInfo() as LiveData<OMAuthorizeInfo?>
    }

    fun getAuthCode(): LiveData<String?> {
        return authCode
    }

    fun revokeAuthorize() {
        copyrightService.clearAuthorizeInfo()
    }

    fun refreshAuthCode() {
        // Sets the value directly rather than posting it, so the call must run on the main thread;
        // each call gives a new random UUID string.
        authCode.value = UUID.randomUUID().toString()
    }
}
