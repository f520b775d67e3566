/*
 * Works out whether the guide is visible and what text it shows, then publishes both in guideData
 * as one ArtifactManageGuideData. Nothing is emitted until updateGuide is called.
 */
package com.tencent.videocut.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.tav.router.core.Router
import com.tencent.vcut.R
import com.tencent.videocut.module.personal.artifact.ArtifactManageHelper
import app.config2.GlobalContext
import shared.app.editor.base.login.LoginProvider
import app.config.AppInitService as StorageService

/**
 * 神器管理引导ViewModel
 */
class ArtifactGuideViewModel: ViewModel() {
    private val accountService: LoginProvider by lazy {
        Router.getService(LoginProvider::class.java)
    }

    private val toggleService: StorageService by lazy {
        Router.getService(StorageService::class.java)
    }

    private val guideData = MutableLiveData<ArtifactManageGuideData>()

    fun getGuideData(): LiveData<ArtifactManageGuideData> = guideData

    fun updateGuide() {
        // Visible when logged out, or when logged in and isFragmentShown() is false. Only a
        // logged-in user with it true hides the guide.
        val show = !accountService.isLogin() || !ArtifactManageHelper.isFragmentShown()
        // Looks up key artifact_manage_guide_text, passing the bundled string resource as the
        // fallback.
        val text = toggleService.resolveValue("artifact_manage_guide_text", GlobalContext.getContext().getString(R.string.artifact_manage_guide_text))
        // Assigns value rather than posting, so updateGuide must run on the main thread.
        guideData.value = ArtifactManageGuideData(
            visible = show,
            text = text
        )
    }

    data class ArtifactManageGuideData(
        val visible: Boolean,
        val text: String
    )
}
