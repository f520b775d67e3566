/*
 * Backs a publish screen by holding the current MediaModel in LiveData and opening other pages
 * through Router with tvc-scheme URIs. The model arrives either from a draft loaded on the IO
 * dispatcher or directly through saveMediaModel. Feature gates are worked out again on each read,
 * from login state, a flag service and string toggles compared with "1". The cover-edit route
 * sends the held model under the same extra keys that CoverEditActivity reads, so it does nothing
 * until a model is present.
 */
package com.tencent.videocut.module.contribute.main.txplatform.viewmodel

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.lib.share.model.ShareSubType
import com.tencent.videocut.lib.share.model.ShareType
import com.tencent.videocut.model.MediaModel
import app.shared.editor.base.res.R
import app.device.service.PermissionService as ContributeSwitchService
import shared.app.editor.base.login.LoginProvider
import app.config.AppInitService as StorageService
import app.shared.editor.draft.DraftService
import app.shared.editor.component.share.helper.ShareHelper
import app.shared.editor.component.share.service.ShareListener
import app.shared.editor.component.share.service.ShareService
import app.shared.editor.component.share.model.ShareParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TxPlatformViewModel : ViewModel() {

    /**
     * Resolved on first use; shareVideo, addShareListener and removeShareListener all go through
     * this one instance.
     */
    private val shareVideoService by lazy {
        Router.getService(ShareService::class.java)
    }
    private val toggleService by lazy {
        Router.getService(StorageService::class.java)
    }
    /**
     * Private writable backing; outside code only observes mediaModelLiveData.
     */
    private val _mediaModelLiveData = MutableLiveData<MediaModel>()
    val mediaModelLiveData: LiveData<MediaModel>
        get() = _mediaModelLiveData
    /**
     * Neither read nor written inside this class; callers set and check it themselves.
     */
    var publishing: Boolean = false

    /**
     * Built again on every read; shareVideo passes it into the share bundle.
     */
    val schemeBackUrl
        get() = UriBuilder.scheme("tvc")
            .host("scheme_back")
            .buildStr()

    /**
     * Also one of the two alternatives that can open shouldShowOmEntrance.
     */
    val isServiceEnabled: Boolean
        get() = Router.getService(LoginProvider::class.java).isLogin()

    val isTemplateContributeSwitchOn: Boolean
        get() = Router.getService(ContributeSwitchService::class.java).hasFlag("template_contribute_switch")

    /** 控制om发布入口是否打开 */
    val shouldShowOmEntrance: Boolean
        get() = (isServiceEnabled || isTemplateContributeSwitchOn) &&
                toggleService.resolveValue("om_publish_entrance", "0") == "1"

    /** 控制保存到本地相册开关是否打开 */
    val isSaveToLocalEnabled: Boolean
        get() = toggleService.resolveValue("publish_to_creation", "0") == "1" &&
                toggleService.resolveValue("save_video_to_sdcard", "0") == "1"

    /**
     * Reads synchronously; null before any load or save, or after a draft lookup found nothing.
     */
    fun getMediaModel(): MediaModel? {
        return _mediaModelLiveData.value
    }

    /**
     * The draft query runs off the main thread, so postValue is used instead of setValue; a
     * missing draft posts null and clears any earlier model.
     */
    fun setUpWithDraftId(draftId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val draft = Router.getService(DraftService::class.java).queryDraft(draftId)?.toMediaModel()
            _mediaModelLiveData.postValue(draft)
        }
    }

    fun openContributeActivity(activity: Activity, bundleForContribute: Bundle) {
        Router.build(UriBuilder.scheme("tvc").host("contribute_activity").build())
            .withAll(bundleForContribute)
            .navigate(activity)
    }

    /**
     * Opens home first, then finishes this activity so it does not stay on the back stack.
     */
    fun backToHome(activity: Activity) {
        Router.open(activity, UriBuilder.scheme("tvc").host("home").build())
        activity.finish()
    }

    /** 分享流程 */
    fun shareVideo(activity: Activity, videoPath: String) {
        val shareJson = ShareHelper.buildShareBundle(activity.getString(R.string.publish_share_app_name), schemeBackUrl)
        shareVideoService.share(
            activity, ShareParams(
                ShareType.TX_VIDEO,
                ShareSubType.TX_VIDEO_COMMON,
                videoPath,
                false
            ), shareJson
        )
    }

    fun openTutorialPage(context: Context) {
        val url = "https://tutorial.example/index.html?" +
                "_wwv=4096"
        Router.build(UriBuilder.scheme("tvc").host("webview").build())
            .withString(PARAM_JUMP_URL, url)
            .navigate(context)
    }

    /**
     * Uses setValue, so it must be called on the main thread; unlike the draft load, observers see
     * it at once.
     */
    fun saveMediaModel(mediaModel: MediaModel) {
        _mediaModelLiveData.value = mediaModel
    }

    fun openCoverEdit(activity: Activity) {
        // With no model loaded this call does nothing. The long product 240 * 960 = 230400 is what
        // CoverEditActivity reads into miniResolution.
        getMediaModel()?.let {
            Router.build(UriBuilder.scheme("tvc").host("cover_edit").build())
                .withLargeParcelable(MEDIA_MODEL, it)
                .withLong(COVER_MINI_RESOLUTION, 240L * 960)
                .navigate(activity, MAIN_TX_PUBLISH)
        }
    }

    fun addShareListener(shareListener: ShareListener) {
        shareVideoService.addShareListener(shareListener)
    }

    fun removeShareListener(shareListener: ShareListener) {
        shareVideoService.removeShareListener(shareListener)
    }

    /**
     * MEDIA_MODEL and COVER_MINI_RESOLUTION must keep the same strings as the keys
     * CoverEditActivity reads, or the cover page gets null and -1.
     */
    companion object {
        private const val PARAM_JUMP_URL = "jump_url"
        private const val MEDIA_MODEL = "extra_media_model"
        private const val COVER_MINI_RESOLUTION = "cover_mini_resolution"
        private const val MAIN_TX_PUBLISH = 11
    }
}
