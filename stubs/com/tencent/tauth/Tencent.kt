// Stand-in for the QQ sign-in SDK (tauth, outside service): no QQ app here. login() answers with what the run chose (loginAnswer): the authorisation JSON, an error, or a cancel; with no choice it never answers. shareToQQ/shareToQzone answer the same way with shareAnswer, and fail while the privacy permission is not granted.
package com.tencent.tauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.json.JSONObject

class Tencent private constructor(private val appId: String?) {

    /** One outcome of a sign-in, chosen by the run. */
    class Answer private constructor(val response: JSONObject?, val error: UiError?) {
        companion object {
            @JvmStatic
            fun complete(response: JSONObject) = Answer(response, null)

            @JvmStatic
            fun error(error: UiError) = Answer(null, error)

            @JvmStatic
            fun cancel() = Answer(null, null)
        }
    }

    fun login(activity: Activity, scope: String, listener: IUiListener): Int {
        if (appId.isNullOrBlank()) {
            listener.onError(UiError(-6, "app id missing", null))
            return -1
        }
        val answer = loginAnswer ?: return 0
        when {
            answer.response != null -> listener.onComplete(answer.response)
            answer.error != null -> listener.onError(answer.error)
            else -> listener.onCancel()
        }
        return 0
    }

    fun isQQInstalled(context: Context): Boolean = qqInstalled

    fun shareToQQ(activity: Activity, params: Bundle, listener: IUiListener) = share(params, listener)

    fun shareToQzone(activity: Activity, params: Bundle, listener: IUiListener) = share(params, listener)

    private fun share(params: Bundle, listener: IUiListener) {
        when {
            appId.isNullOrBlank() -> listener.onError(UiError(-6, "app id missing", null))
            !permissionGranted -> listener.onError(UiError(-19, "permission not granted", null))
            params.getString("targetUrl").isNullOrBlank() -> listener.onError(UiError(-5, "targetUrl missing", null))
            else -> {
                val answer = shareAnswer ?: return
                when {
                    answer.response != null -> listener.onComplete(answer.response)
                    answer.error != null -> listener.onError(answer.error)
                    else -> listener.onCancel()
                }
            }
        }
    }

    fun logout(context: Context) {}

    companion object {
        /** The run's choice for the next sign-in. */
        @JvmStatic
        var loginAnswer: Answer? = null

        /** The run's choice for the next share. */
        @JvmStatic
        var shareAnswer: Answer? = null

        /** Whether the user's privacy consent lets the SDK run; set by the app. */
        @JvmStatic
        var permissionGranted: Boolean = false
            private set

        @JvmStatic
        fun setIsPermissionGranted(granted: Boolean) {
            permissionGranted = granted
        }

        /** Whether a QQ app counts as installed on this device. */
        @JvmStatic
        var qqInstalled: Boolean = true

        @JvmStatic
        fun createInstance(appId: String?, context: Context, authorities: String?): Tencent = Tencent(appId)

        /** Answers are delivered directly by login(); no activity result belongs to this SDK. */
        @JvmStatic
        fun onActivityResultData(requestCode: Int, resultCode: Int, data: Intent?, listener: IUiListener): Boolean = false
    }
}
