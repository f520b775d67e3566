/*
 * Contract of a router-provided sharing service: it is configured with platform app IDs, starts
 * link or local-media shares from an Activity, and takes platform results back in through the
 * notify, cancel and activity-result methods, which the implementation hands on for delivery to
 * added ShareListener instances.
 */
package share.callback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.tav.router.core.IService
import com.tencent.videocut.lib.share.model.ShareType
import share.model.ShareLinkModel
import share.model.ShareLocalMedia

interface ShareService : IService {

    /**
     * 初始化
     */
    fun init(wxAppId: String, qqAppId: String, authorities: String, appName: String)

    /**
     * 设置QQ权限
     */
    fun setPermissionGranted(granted: Boolean)

    /**
     * 设置 openId
     */
    fun setOpenId(openId: String?)


    /**
     * 分享连接
     */
    fun shareLink(activity: Activity, linkModel: ShareLinkModel)

    /**
     * 分享本地图片或视频
     */
    fun shareLocalMedia(activity: Activity, localModel: ShareLocalMedia, bundle: Bundle?)

    /**
     * 分享回调监听
     */
    fun addListener(listener: ShareListener)

    /**
     * 移除监听
     */
    fun removeListener(listener: ShareListener)

    /**
     * 通知分享结果
     */
    fun notifyShareResult(transaction: String?, errorCode: Int?, errorMsg: String?)

    /**
     * 用于取消分享时的回调
     */
    fun cancelShare(transaction: String?)

    /**
     * 处理分享的 Activity 结果
     */
    fun onActivityResult(shareType: ShareType, requestCode: Int, resultCode: Int, data: Intent?)
}
