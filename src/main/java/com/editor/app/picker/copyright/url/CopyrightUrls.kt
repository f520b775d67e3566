package com.editor.app.picker.copyright.url

import app.config.AppInitService
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.core.FunctionToggleType

/**
 * The creator platform's web pages that the copyright flow opens: each from the remote toggles,
 * falling back to its default address.
 */
object CopyrightUrls {

    fun registerUrl(): String = resolve(FunctionToggleType.TOGGLE_REGISTER_TX_URL, "https://h5.example/om/register.html")

    fun auditFailUrl(): String = resolve(FunctionToggleType.TOGGLE_REGISTER_FAIL_URL, "https://h5.example/om/register_fail.html")

    private fun resolve(key: String, defaultUrl: String): String =
        Router.getService(AppInitService::class.java).resolveValue(key, defaultUrl).takeUnless { it.isBlank() } ?: defaultUrl
}
