/*
 * Central entry point for sharing to the WX, QQ and JALVOFEN channels. Callers run configure to
 * store the ids and keys, register listeners, and then call shareLink or shareFile. Those methods
 * get or create a channel, check that it is available, record a transaction-to-type entry in
 * shareTypeCache and hand off to the channel. Every channel is built with the single
 * eventNotifier, which reposts each success, cancel or failure through the main-thread dispatcher
 * to all registered listeners. The create...Callback methods let outside code finish a transaction
 * by its id in the same way, and onActivityResult forwards only to channels already cached.
 */
package com.tencent.videocut.lib.share.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.share.channel.ShareChannel
import app.share.channel.JalvoFenShareChannel
import app.share.keys.ShareKeyStore
import app.thread.MainThreadDispatcher
import com.tencent.videocut.lib.share.model.ShareSubType
import com.tencent.videocut.lib.share.model.ShareType
import share.callback.ShareListener

/**
 * 分享管理类，支持QQ、微信、JALVOFEN
 */
object ShareManager {

    /**
     * Holds only channels whose isSupported returned true, so an unsupported one is built anew on
     * each request.
     */
    private val shareApiMap by lazy { mutableMapOf<ShareType, ShareChannel>() }
    /**
     * A set, so a listener added twice is still notified once per event.
     */
    private val observes by lazy { mutableSetOf<ShareListener>() }

    private fun createApi(type: ShareType): ShareChannel {
        return when (type) {
            ShareType.WX -> WxShareApi(eventNotifier)
            ShareType.QQ -> QQShareApi(eventNotifier)
            ShareType.JALVOFEN -> JalvoFenShareChannel(eventNotifier)
        }
    }

    /**
     * For example, the first QQ request creates a QQShareApi, which reports supported, so it is
     * stored and reused; a channel reporting unsupported is returned for this call but not kept.
     */
    private fun getOrCreateApi(type: ShareType): ShareChannel {
        var shareChannel = shareApiMap[type]
        if (shareChannel == null) {
            shareChannel = createApi(type)
            if (shareChannel.isSupported()) {
                shareApiMap[type] = shareChannel
            }
        }
        return shareChannel
    }

    private fun getApiOrNull(type: ShareType) = shareApiMap[type]

    /**
     * Maps a transaction id to the type and subtype it was started with, so callbacks that carry
     * only the id can be reported correctly.
     */
    private val shareTypeCache by lazy {
        mutableMapOf<String, Pair<ShareType, ShareSubType>>()
    }

    /**
     * 事件分发通知，在主线程回调所有监听器
     */
    private val eventNotifier = object : ShareListener {
        override fun onShareCancel(type: ShareType, subType: ShareSubType) {
            // Listeners are always reached through MainThreadDispatcher.runOnMainThread, whatever
            // thread the channel reports from.
            MainThreadDispatcher.runOnMainThread {
                observes.forEach { it.onShareCancel(type, subType) }
            }
        }

        override fun onShareFail(type: ShareType, subType: ShareSubType, errorCode: Int?, errorMessage: String?) {
            MainThreadDispatcher.runOnMainThread {
                observes.forEach {
                    it.onShareFail(type, subType, errorCode, errorMessage)
                }
            }
        }

        override fun onShareSuccess(type: ShareType, subType: ShareSubType) {
            MainThreadDispatcher.runOnMainThread {
                observes.forEach { it.onShareSuccess(type, subType) }
            }
        }
    }

    /**
     * 注册分享监听器
     */
    fun addListener(listener: ShareListener) {
        observes.add(listener)
    }

    /**
     * 移除分享监听器
     */
    fun removeListener(listener: ShareListener) {
        observes.remove(listener)
    }

    /**
     * 接口回调-完成
     *
     * @param transaction 事务
     */
    fun createCompleteCallback(transaction: String?) {
        // remove returns the cached pair, so a transaction is reported at most once; a null id, an
        // unknown id or one already finished produces no notification.
        transaction?.let { shareTypeCache.remove(it) }?.let {
            eventNotifier.onShareSuccess(it.first, it.second)
        }
    }

    /**
     * 接口回调-取消
     *
     * @param transaction 事务
     */
    fun createCancelCallback(transaction: String?) {
        transaction?.let { shareTypeCache.remove(it) }?.let {
            eventNotifier.onShareCancel(it.first, it.second)
        }
    }

    /**
     * 接口回调-失败
     *
     * @param transaction 事务
     */
    fun createFailCallback(transaction: String?, errorCode: Int?, errorMsg: String?) {
        transaction?.let { shareTypeCache.remove(it) }?.let {
            eventNotifier.onShareFail(it.first, it.second, errorCode, errorMsg)
        }
    }


    /**
     * 分享链接
     */
    fun shareLink(
        activity: Activity,
        type: ShareType,
        subType: ShareSubType,
        url: String,
        title: String,
        desc: String,
        imageUrl: String
    ) {
        // The channel's own rules decide which subtypes it accepts; rejected subtypes come back
        // through eventNotifier as failures.
        val shareApi = getOrCreateApi(type)
        if (!isAvailable(activity, shareApi, type, subType)) return

        // The id is the prefix followed by System.currentTimeMillis(), so a clock reading of 12345
        // gives link12345.
        val transaction = generateTransaction("link")
        shareTypeCache[transaction] = type to subType

        shareApi.shareWebPage(
            activity,
            subType,
            url,
            title,
            desc,
            imageUrl,
            transaction
        )
    }

    /**
     * 分享视频,图片文件
     */
    fun shareFile(
        activity: Activity,
        type: ShareType,
        subType: ShareSubType,
        path: String,
        isImage: Boolean, bundle: Bundle?
    ) {
        val shareApi = getOrCreateApi(type)
        if (!isAvailable(activity, shareApi, type, subType)) return

        // Unlike shareLink, a file share also needs the app installed, and fails with -205
        // otherwise.
        if (!shareApi.isInstalled(activity)) {
            eventNotifier.onShareFail(type, subType, -205)
            return
        }

        // File shares use the same link prefix for their ids as link shares.
        val transaction = generateTransaction("link")
        shareTypeCache[transaction] = type to subType

        // Only the JALVOFEN channel receives the extra bundle.
        if (type == ShareType.JALVOFEN) {
            shareApi.shareLocalMedia(activity, subType, path, isImage, transaction, bundle)
        } else {
            shareApi.shareLocalMedia(activity, subType, path, isImage, transaction)
        }

    }

    /**
     * Returns true whenever the channel is supported. An unsupported channel fails with -299 if
     * its app is installed and with -205 if it is not.
     */
    private fun isAvailable(
        context: Context,
        shareApi: ShareChannel,
        type: ShareType,
        subType: ShareSubType
    ): Boolean {
        if (!shareApi.isSupported()) {
            if (shareApi.isInstalled(context)) {
                eventNotifier.onShareFail(type, subType, -299)
            } else {
                eventNotifier.onShareFail(type, subType, -205)
            }
            return false
        } else {
            return true
        }
    }

    /**
     * 分享配置
     */
    fun configure(wxAppId: String, qqAppId: String, authorities: String, appName: String) {
        // QQShareApi reads secondKey and thirdKey only when its SDK instance is first created, so
        // later calls do not change an instance that already exists.
        ShareKeyStore.firstKey = wxAppId
        ShareKeyStore.secondKey = qqAppId
        ShareKeyStore.thirdKey = authorities
        ShareKeyStore.fourthKey = appName
    }

    /**
     * 分享回调
     */
    fun onActivityResult(type: ShareType, requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a channel already in the cache gets the result, so this does nothing until a share
        // of that type has created a supported channel.
        getApiOrNull(type)?.onActivityResult(requestCode, resultCode, data)
    }

    private fun generateTransaction(type: String): String {
        return type + System.currentTimeMillis()
    }
}
