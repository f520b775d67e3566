/*
 * Shares to QQ in two ways: web pages go through a Tencent SDK instance to either QZone or a QQ
 * friend, and local image or video files go by an explicit ACTION_SEND intent to a QQ activity
 * found on the device. shareWebPage stores the subType field before calling the SDK. The lazily
 * built listener reads that field later, when onActivityResult hands the result to
 * Tencent.onActivityResultData. File shares skip the SDK entirely and report success as soon as
 * the target activity is started. The failure paths shown here call the listener with a negative
 * code.
 */
package com.tencent.videocut.lib.share.core

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import app.config2.AppContextHolder
import app.share.channel.ShareChannelBase
import app.share.keys.ShareKeyStore
import com.tencent.logger.Logger
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.tencent.videocut.lib.share.model.ShareSubType
import com.tencent.videocut.lib.share.model.ShareType
import share.callback.ShareListener
import share.util.ShareUtils
import java.io.File

/**
 * QQ分享
 */
class QQShareApi(shareListener: ShareListener) : ShareChannelBase(shareListener) {
    companion object {
    }

    /**
     * Built on first use from the keys that ShareManager.configure stores (secondKey is the QQ app
     * id and thirdKey is the authorities string), so configure must run before anything touches
     * api.
     */
    private val apiLazy =
        lazy { Tencent.createInstance(ShareKeyStore.secondKey, AppContextHolder.appContext, ShareKeyStore.thirdKey) }

    /**
     * Always true, so ShareManager caches this channel and its availability check never rejects
     * it.
     */
    override fun isSupported(): Boolean {
        return true
    }

    override fun isInstalled(context: Context): Boolean {
        return api.isQQInstalled(context)
    }

    override fun shareWebPage(
        activity: Activity,
        subType: ShareSubType,
        url: String,
        title: String,
        desc: String,
        imageUrl: String,
        transaction: String
    ) {
        this.subType = subType
        // Only Q_ZONE and QQ_FRIEND have web-page paths; any other subtype fails at once with -202
        // and never reaches the SDK.
        when (subType) {
            ShareSubType.Q_ZONE -> shareToQzone(activity, url, title, desc, imageUrl)
            ShareSubType.QQ_FRIEND -> shareToQQ(activity, url, title, desc, imageUrl)
            else -> {
                listener.onShareFail(ShareType.QQ, subType, -202)
            }
        }
    }

    override fun shareLocalMedia(
        activity: Activity,
        subType: ShareSubType,
        path: String,
        isImage: Boolean,
        transaction: String,
        bundle: Bundle?
    ) {
        // Local files are only shared under QQ_COMMON; every other subtype fails with -202.
        if (subType != ShareSubType.QQ_COMMON) {
            listener.onShareFail(ShareType.QQ, subType, -202)
            return
        }

        // JumpActivity is tried first, and if it resolves it takes precedence over any other QQ
        // target.
        val results = ShareUtils.queryShareTargets(
            activity,
            isImage,
            "com.tencent.mobileqq",
            "com.tencent.mobileqq.activity.JumpActivity"
        )
        if (results.isNotEmpty()) {
            shareViaResolve(activity, subType, path, isImage, results[0])
            return
        }

        // Falls back to the first share target in the QQ package; an empty result means nothing in
        // QQ can receive the file, reported as -204.
        val list = ShareUtils.queryShareTargets(activity, isImage, "com.tencent.mobileqq")
        if (list.isEmpty()) {
            listener.onShareFail(ShareType.QQ, subType, -204)
            return
        }

        shareViaResolve(activity, subType, path, isImage, list.first())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The SDK passes the result to uiListener only when it recognizes the request; otherwise
        // the result is just logged.
        val isHandled = Tencent.onActivityResultData(requestCode, resultCode, data, uiListener)
        if (!isHandled) {
            Logger.log("Share", "未处理的activityResult")
        }
    }

    /**
     * One listener object serves every SDK call, and it reads subType when a callback arrives
     * rather than when the share started.
     */
    private val uiListenerLazy = lazy {
        object : IUiListener {
            override fun onComplete(msg: Any?) {
                shareListener.onShareSuccess(ShareType.QQ, subType)
            }

            override fun onError(msg: UiError?) {
                shareListener.onShareFail(ShareType.QQ, subType, msg?.errorCode, msg?.errorMessage)
            }

            override fun onCancel() {
                shareListener.onShareCancel(ShareType.QQ, subType)
            }

            /**
             * Warnings produce no listener call.
             */
            override fun onWarning(code: Int) {
            }
        }
    }

    private val api: Tencent
        get() = apiLazy.value

    private val uiListener: IUiListener
        get() = uiListenerLazy.value

    /**
     * QZone分享
     *
     * @param activity Activity
     * @param shareUrl 分享链接
     * @param shareTitle 分享标题
     * @param content  摘要
     * @param coverUrl  封面链接
     */
    private fun shareToQzone(
        activity: Activity, shareUrl: String?,
        shareTitle: String?, content: String?, coverUrl: String?
    ) {
        // req_type 1 plus title, summary and targetUrl, with the cover placed in a one-element
        // list because the QZone request takes imageUrl as a list.
        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", shareTitle)
        params.putString("summary", content)
        params.putString("targetUrl", shareUrl)
        params.putStringArrayList("imageUrl", arrayListOf(coverUrl))
        api.shareToQzone(activity, params, uiListener)
    }

    private fun shareToQQ(
        activity: Activity,
        shareUrl: String?,
        shareTitle: String?,
        content: String?,
        coverUrl: String?
    ) {
        // Same fields as the QZone request, except imageUrl is a single string and appName comes
        // from the fourth key set by configure.
        val params = Bundle()
        params.putInt(
            "req_type",
            1
        )
        params.putString("title", shareTitle)
        params.putString("summary", content)
        params.putString(
            "targetUrl",
            shareUrl
        )
        params.putString(
            "imageUrl",
            coverUrl
        )
        params.putString(
            "appName",
            ShareKeyStore.fourthKey
        )
        api.shareToQQ(
            activity,
            params, uiListener
        )
    }

    private fun shareViaResolve(
        activity: Activity,
        subType: ShareSubType,
        path: String,
        isImage: Boolean,
        info: ResolveInfo
    ) {
        val uri: Uri
        // thirdKey holds the authorities passed to configure; without it no FileProvider URI can
        // be built, so the share fails with -203.
        val authorities = ShareKeyStore.thirdKey
        if (authorities == null) {
            listener.onShareFail(ShareType.QQ, subType, -203)
            return
        }
        // FileProvider.getUriForFile throws if the file lies outside the provider's configured
        // paths; the content URI plus the read-grant flag below is what lets QQ open the file.
        uri = FileProvider.getUriForFile(activity, authorities, File(path))

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = if (isImage) "image/*" else "video/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The explicit component sends the intent straight to the resolved QQ activity instead of
        // showing a chooser.
        shareIntent.component = ComponentName(
            info.activityInfo.packageName,
            info.activityInfo.name
        )
        activity.startActivity(shareIntent)
        // Success is reported once the activity is started, without waiting for any result from
        // QQ.
        listener.onShareSuccess(ShareType.QQ, subType)
    }
}
