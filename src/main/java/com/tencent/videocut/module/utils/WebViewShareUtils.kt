/*
 * Bridges web-page share requests to the routed share service, holding the current activity only
 * weakly so this singleton does not keep it alive. Call attach before share: it stores the
 * activity and registers the listener, and release clears both. Failures reported with code -205
 * come back through the listener and show a centered toast for QQ or WX.
 */
package com.tencent.videocut.module.utils

import android.app.Activity
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.template.ShareBody
import com.tencent.videocut.lib.share.model.ShareSubType
import com.tencent.videocut.lib.share.model.ShareType
import app.core.video.base.res.R
import app.ui.ToastUtils
import share.callback.ShareService
import share.model.ShareLinkModel
import java.lang.ref.WeakReference

object WebViewShareUtils {
    private val shareService by lazy {
        Router.getService(ShareService::class.java)
    }

    /**
     * One listener instance, so removeListener in release gets the same object that attach added.
     */
    private val shareListener by lazy {
        ShareListener()
    }

    private var activityRef: WeakReference<Activity>? = null

    fun attach(activity: Activity) {
        activityRef = WeakReference(activity)
        shareService.addListener(shareListener)
    }

    fun release() {
        activityRef = null
        shareService.removeListener(shareListener)
    }

    fun share(shareTypePair: Pair<ShareType, ShareSubType>, shareBody: ShareBody) {
        // Shares nothing if attach was never called, release ran, or the activity was garbage
        // collected.
        val activity = activityRef?.get() ?: return
        shareService.shareLink(
            activity,
            ShareLinkModel(
                shareTypePair.first,
                shareTypePair.second,
                shareBody.url,
                shareBody.title,
                shareBody.desc,
                shareBody.imageUrl
            )
        )
    }

    /**
     * Other share types fail without a toast, and no toast shows once the activity is gone.
     */
    private fun showShareError(type: ShareType) {
        activityRef?.get()?.let {
            when (type) {
                ShareType.QQ -> ToastUtils.instance.showCenterToast(it, it.getString(R.string.share_qq_not_found))
                ShareType.WX -> ToastUtils.instance.showCenterToast(it, it.getString(R.string.wx_not_install))
                else -> Unit
            }
        }
    }

    class ShareListener : share.callback.ShareListener {
        /**
         * Success and cancel need no handling here.
         */
        override fun onShareSuccess(type: ShareType, subType: ShareSubType) {
        }

        override fun onShareFail(type: ShareType, subType: ShareSubType, code: Int?, message: String?) {
            // -205: the target share app is not available
            if (code == -205) {
                showShareError(type)
            }
        }

        override fun onShareCancel(type: ShareType, subType: ShareSubType) {
        }
    }
}
