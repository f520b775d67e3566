package app.lib.business.material.auth

import app.config.AppInitService
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.core.FunctionToggleType

/**
 * The material copyright authorization policy page: its address from the remote toggles, else the
 * default one.
 */
object CopyrightPolicyConfig {
    private const val DEFAULT_POLICY_URL = "https://h5.example/om/flowers_policy.html"

    fun getPolicyUrl(): String =
        Router.getService(AppInitService::class.java)
            .resolveValue(FunctionToggleType.TOGGLE_FLOWERS_POLICY_URL, DEFAULT_POLICY_URL)
            .takeUnless { it.isBlank() } ?: DEFAULT_POLICY_URL
}
