/*
 * Maps the ShareChannel interface onto a smaller set of open hooks: each interface method forwards
 * to its hook, so a channel overrides only the hooks it can serve. Share hooks that are not
 * overridden report failure code -202 to the listener under ShareType.WX. isAppInstalled defaults
 * to false.
 */
package app.share.channel

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.tencent.videocut.lib.share.model.ShareSubType
import com.tencent.videocut.lib.share.model.ShareType
import share.callback.ShareListener

/**
 * 分享渠道基类：持有结果监听和最近一次分享的子类型；
 * 渠道可只实现 isRegistered / isAppInstalled / shareWebpage / shareFile。
 */
abstract class ShareChannelBase(protected val listener: ShareListener) : ShareChannel {
    /**
     * Holds WX_FRIEND until a subclass stores the sub type of a share it starts.
     */
    protected var subType: ShareSubType = ShareSubType.WX_FRIEND

    open fun isRegistered(): Boolean = true

    /**
     * Defaults to false, so isInstalled reports the channel as missing unless a subclass overrides
     * this method or isInstalled.
     */
    open fun isAppInstalled(context: Context): Boolean = false

    override fun isSupported(): Boolean = isRegistered()

    override fun isInstalled(context: Context): Boolean = isAppInstalled(context)

    open fun shareWebpage(
        activity: Activity,
        subType: ShareSubType,
        url: String,
        title: String,
        desc: String,
        imageUrl: String,
        transaction: String
    ) {
        listener.onShareFail(ShareType.WX, subType, -202)
    }

    open fun shareFile(
        activity: Activity,
        subType: ShareSubType,
        path: String,
        isImage: Boolean,
        transaction: String,
        baseReq: Bundle?
    ) {
        listener.onShareFail(ShareType.WX, subType, -202)
    }

    override fun shareWebPage(
        activity: Activity,
        subType: ShareSubType,
        url: String,
        title: String,
        desc: String,
        imageUrl: String,
        transaction: String
    ) = shareWebpage(activity, subType, url, title, desc, imageUrl, transaction)

    override fun shareLocalMedia(
        activity: Activity,
        subType: ShareSubType,
        path: String,
        isImage: Boolean,
        transaction: String,
        bundle: Bundle?
    ) = shareFile(activity, subType, path, isImage, transaction, bundle)
}
