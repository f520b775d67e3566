/*
 * Keeps a per-account flag in one preference file, keyed by the logged-in account id, so each
 * account gets its own entry.
 */
package com.tencent.videocut.module.personal.artifact

import com.tencent.tav.router.core.Router
import shared.app.editor.base.login.LoginProvider
import app.device.service.ConfigService as NetworkSignService

object ArtifactManageHelper {
    private const val PREF_FILENAME = "artifact_manage_pref"
    private val accountService by lazy { Router.getService(LoginProvider::class.java) }
    private val preferencesService by lazy { Router.getService(NetworkSignService::class.java) }

    fun markFragmentShown(key: String) {
        preferencesService.setBoolean(PREF_FILENAME, key, true)
    }
    /**
     * An account id of 42 gives the key "42_fragment_showed"; the id is read on each call, so the
     * key follows account switches.
     */
    fun getFragmentShownKey(): String = "${accountService.getAccountId()}_fragment_showed"

    fun isFragmentShown(): Boolean =
        preferencesService.setFlagValue(PREF_FILENAME, getFragmentShownKey(), false)
}
