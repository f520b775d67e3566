package com.tencent.videocut.module.personal.artifact

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.base.copyright.data.OMAuthorizeInfo
import com.tencent.videocut.module.personal.model.ArtifactAccountState
import com.tencent.videocut.utils.toLiveData
import app.shared.editor.base.copyright.service.CopyrightService
import app.device.service.PermissionService as ContributeSwitchService
import app.config.AppInitService as StorageService
import app.config2.GlobalContext
import app.util.DensityUtils
import app.util.ScreenUtils
import app.platform.core.module.web.WebService
import kotlin.math.roundToInt

class ArtifactManageViewModel : ViewModel() {

    private val webService by lazy { Router.getService(WebService::class.java) }

    private val copyrightService by lazy {
        Router.getService(CopyrightService::class.java)
    }

    private val toggleService by lazy {
        Router.getService(StorageService::class.java)
    }

    private val featureService by lazy {
        Router.getService(ContributeSwitchService::class.java)
    }

    /**
     * Last key written by syncShownKey; it starts as null, so the first sync always writes.
     */
    private var shownKey: String? = null

    /**
     * Built on first access, so the authorize-info stream is subscribed once per view model and
     * shared across view recreations.
     */
    val pageStateLiveData: LiveData<ArtifactAccountState> by lazy {
        copyrightService
            .observeAuthorizeInfo()
            .toLiveData { toAccountState(it) }
    }
    companion object {
        /**
         * Converted from 110 dp to pixels once, when the companion is first loaded; the fragment
         * also hands this value to WebFragment as its progress.
         */
        private val DEFAULT_HEIGHT = DensityUtils.dp2px(110f)

        fun getPageHeight() = DEFAULT_HEIGHT
    }

    fun createWebFragment(): Fragment {
        // These argument keys are handed straight to WebService's fragment factory.
        val args = Bundle().apply {
            putString("jump_url", buildWebUrl())
            putBoolean("hide_title", true)
            putBoolean("show_top_loading", false)
            putBoolean("enable_nested_scroll", true)
        }
        return webService.createWebFragment(args)
    }

    /**
     * The offset is the page height as a rounded percentage of the screen height: a page height of
     * 330 px on a 2200 px screen gives 330 / 2200 × 100 = 15.
     */
    private fun buildWebUrl(): String {
        // Offset as a percentage of the screen height
        val centerYOffset = (getPageHeight().toFloat() / ScreenUtils.getScreenHeight(GlobalContext.getContext()) * 100f).roundToInt()
        // The test URL already carries a query, so the final "&" appends directly; the other
        // branch adds "?" first, giving e.g. "index.html?&centerYOffset=15".
        val h5Url = if (featureService.hasFlag("enable_creative_square_test")) {
            "https://test.h5.example/personal_center/index.html?erudaDebug=1"
        } else {
            val defaultUrl = "https://h5.example/personal_center/index.html"
            // A blank config value is discarded, so the default URL is used both when the key is
            // missing and when it is set to blank.
            val configUrl = toggleService.resolveValue(
                "artifact_h5_url",
                "https://h5.example/personal_center/index.html"
            ).takeUnless { it.isBlank() }
            (configUrl ?: defaultUrl) + "?"
        }
        return "$h5Url&centerYOffset=$centerYOffset"
    }

    fun navigateToBind(context: Context) {
        // Both navigation helpers build this same route and differ only in the key_page_type
        // value.
        val uri = UriBuilder.scheme("tvc").host("material_copyright")
            .build()
        Router.build(uri).withString("key_page_type", "tx_platform_bind")
            .navigate(context)
    }

    fun syncShownKey() {
        // A change of account yields a new key and marks it; resuming again under the same account
        // writes nothing.
        ArtifactManageHelper.getFragmentShownKey().takeIf {
            it != shownKey
        }?.let {
            shownKey = it
            ArtifactManageHelper.markFragmentShown(it)
        }
    }

    fun navigateToAuditFail(context: Context) {
        val uri = UriBuilder.scheme("tvc").host("material_copyright")
            .build()
        Router.build(uri).withString("key_page_type", "tx_platform_audit_fail")
            .navigate(context)
    }

    /**
     * A null info is treated as ACCOUNT_ABNORMAL, and both UNREGISTER and UNBIND lead to the bind
     * page.
     */
    fun toAccountState(omAuthorizeInfo: OMAuthorizeInfo?): ArtifactAccountState {
        return omAuthorizeInfo?.let {
            when (it.accountState) {
                OMAuthorizeInfo.AccountState.ABNORMAL -> ArtifactAccountState.ACCOUNT_ABNORMAL
                OMAuthorizeInfo.AccountState.AUDITING -> ArtifactAccountState.UNDER_REVIEW
                OMAuthorizeInfo.AccountState.AUDIT_FAILED -> ArtifactAccountState.REVIEW_FAIL
                OMAuthorizeInfo.AccountState.UNREGISTER -> ArtifactAccountState.TO_BIND
                OMAuthorizeInfo.AccountState.BIND -> ArtifactAccountState.NORMAL
                OMAuthorizeInfo.AccountState.UNBIND -> ArtifactAccountState.TO_BIND
            }
        } ?: ArtifactAccountState.ACCOUNT_ABNORMAL
    }

}
