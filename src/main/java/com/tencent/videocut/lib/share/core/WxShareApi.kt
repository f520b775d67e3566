/*
 * Shares web links and local files to WeChat. Link shares load a thumbnail, wrap the URL in a
 * media message and send it through the OpenSDK handle for the chat or timeline scene. File shares
 * resolve a matching WeChat activity and start an ACTION_SEND intent with the file attached.
 * Failures are reported to the listener with ShareType.WX, the sub-type and a negative code, not
 * thrown. The OpenSDK handle is registered once during construction, so registration happens
 * before any share call.
 */
package com.tencent.videocut.lib.share.core

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import androidx.core.content.FileProvider
import app.config2.AppContextHolder
import app.device.service.LoginManager
import share.callback.ShareListener
import app.share.channel.ShareChannelBase
import app.share.keys.ShareKeyStore
import share.util.ShareUtils
import com.tencent.logger.Logger
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tav.router.core.Router
import com.tencent.videocut.lib.share.model.ShareSubType
import com.tencent.videocut.lib.share.model.ShareType
import java.io.File
import java.io.FileNotFoundException

class WxShareApi(shareListener: ShareListener) : ShareChannelBase(shareListener) {
    private var registered = false
    /**
     * Created on first access with the app context and the configured app id; the init block reads
     * it, so building this object already creates the handle.
     */
    val api: IWXAPI by lazy { WXAPIFactory.createWXAPI(AppContextHolder.appContext, ShareKeyStore.wxAppId, true) } //注册到微信

    init {
        // Keeps the registration result so isRegistered can answer without calling the SDK again.
        registered = api.registerApp(ShareKeyStore.wxAppId)

    }

    override fun isRegistered(): Boolean {
        return registered
    }

    override fun isAppInstalled(context: Context): Boolean {
        return api.isWXAppInstalled
    }

    override fun shareWebpage(
        activity: Activity,
        subType: ShareSubType,
        url: String,
        title: String,
        desc: String,
        imageUrl: String,
        transaction: String
    ) {
        // The sub-type is stored on the base class before dispatching, so it is set even when the
        // share then fails.
        this.subType = subType
        // Only friend and timeline are accepted for links, and timeline first goes through the SDK
        // support check. Any other sub-type fails with -202.
        when (subType) {
            ShareSubType.WX_FRIEND -> {
                shareWebpageTo(subType, url, title, desc, imageUrl, transaction)
            }
            ShareSubType.WX_TIMELINE -> {
                shareWithSupportCheck(subType, url, title, desc, imageUrl, transaction)
            }
            else ->
                listener.onShareFail(ShareType.WX, subType, -202)
        }
    }

    override fun shareFile(
        activity: Activity,
        subType: ShareSubType,
        path: String,
        isImage: Boolean,
        transaction: String,
        baseReq: Bundle?
    ) {
        when (subType) {
            ShareSubType.WX_COMMON -> {
                // Looks first for WeChat's share-image activity. If none is found, it falls back
                // to any share target in the WeChat package, and fails with -204 when that list is
                // empty too.
                var targets = ShareUtils.queryShareTargets(activity, isImage, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
                if(!targets.isNullOrEmpty()) {
                    val targetInfo = targets[0] //取第一个匹配的分享界面
                    startShareIntent(activity, subType, path, isImage, targetInfo)
                } else {
                    targets = ShareUtils.queryShareTargets(activity, isImage, "com.tencent.mm") //只有微信
                    val targetInfo = targets.firstOrNull()
                    if(null == targetInfo) {
                        listener.onShareFail(ShareType.WX, ShareSubType.WX_COMMON, -204)
                    } else {
                        startShareIntent(activity, subType, path, isImage, targetInfo)
                    }
                }
            }
            else -> {
                listener.onShareFail(ShareType.WX, subType, -202)
            }
        }
    }

    /**
     * 微信好友分享
     */
    fun shareWebpageTo(type: ShareSubType, url: String?, title: String?, desc: String?, image: String?, mscene: String?) {
        shareWebpageWithScene(type, url, title, desc, image, SendMessageToWX.Req.WXSceneSession, mscene)
    }

    /**
     * 朋友圈分享前检查
     */
    fun shareWithSupportCheck(type: ShareSubType, url: String?, title: String?, desc: String?, image: String?, mscene: String?) {
        // Timeline sharing needs the installed WeChat to report at least this support level. Below
        // it, the share fails with -201 before any thumbnail is loaded.
        if (api.wxAppSupportAPI >= 553779201) {
            shareWebpageWithScene(type, url, title, desc, image, SendMessageToWX.Req.WXSceneTimeline, mscene)
        } else {
            listener.onShareFail(ShareType.WX, type, -201)
        }
    }

    /**
     * 网页链接分享
     */
    fun shareWebpageWithScene(subType: ShareSubType, url: String?, title: String?, desc: String?, image: String?,
                              scene: Int, mscene: String?) {
        // A null image becomes an empty string. The message is sent from the callback only when
        // thumbnail bytes arrive; a null result fails the share with -200.
        ShareUtils.loadThumbnail(image.orEmpty(), listener = object : ShareUtils.ThumbDataListener {
            override fun onThumbData(data: ByteArray?) {
                if (data != null) {
                    val webPageObj = WXWebpageObject()
                    webPageObj.webpageUrl = url
                    sendMediaMessage(webPageObj, title, desc, data, scene, mscene)
                } else {
                    listener.onShareFail(ShareType.WX, subType, -200)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    /**
     * 本地文件分享
     */
    fun startShareIntent(activity: Activity, subType: ShareSubType, filePath: String, isImage : Boolean, target: ResolveInfo) {
        val authority = ShareKeyStore.fileProviderAuthority
        // Without a configured FileProvider authority no content Uri can be built, so the share
        // fails with -203 and no intent is started.
        if (authority == null) {
            listener.onShareFail(ShareType.WX, subType, -203)
        } else {
            if(isImage) {
                // Images go out as a content Uri, with read permission granted to the explicit
                // target component.
                val uri = FileProvider.getUriForFile(activity, authority, File(filePath))
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = if(isImage) "image/*" else "video/*"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    component = ComponentName(target.activityInfo.packageName, target.activityInfo.name)
                }
                activity.startActivity(intent)
            } else {
                shareVideoFile(activity, filePath, target, authority)
            }
            // Success is reported as soon as the intent has been started. It does not wait for any
            // result from WeChat, and onActivityResult does nothing.
            listener.onShareSuccess(ShareType.WX, subType)
        }
    }

    fun shareVideoFile(activity: Activity, filePath: String, target: ResolveInfo, authority: String) {
        disableFileUriExposure()
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(filePath)))
        }.apply {
            type = "video/*"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            component = ComponentName(target.activityInfo.packageName, target.activityInfo.name)
        }
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            Logger.d("ServiceManager", e.toString())
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, authority, File(filePath)))
            activity.startActivity(intent)
        }
    }

    /**
     * 重置 VM 策略，允许以 file:// Uri 分享文件
     */
    fun disableFileUriExposure() {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }

    fun getShareService(): LoginManager {
        return Router.getService(LoginManager::class.java)
    }

    /**
     * 微信多媒体消息
     * 1、multimedia 表示多媒体消息对象
     * 2、sendMediaMessage 发送多媒体消息
     */
    fun sendMediaMessage(multimediaObj: WXMediaMessage.IMediaObject, title: String?, desc: String?, data: ByteArray?,
                                 scene: Int, mscene: String?) {
        val msg = WXMediaMessage(multimediaObj)
        msg.title = title
        msg.description = desc
        msg.thumbData = data
        val req = SendMessageToWX.Req()
        // The caller's transaction string becomes the request's transaction, so a later response
        // from WeChat can be matched to this request.
        req.transaction = mscene
        req.message = msg
        req.scene = scene
        // The open id field is filled from the login manager obtained through the router.
        req.userOpenId = getShareService().getLoginType()
        // The boolean returned by sendReq is not checked, and nothing is reported to the listener
        // from here.
        api.sendReq(req) // 发送请求
    }

    companion object
}
