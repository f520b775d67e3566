/*
 * Implements ShareService as a stateless pass-through: each call is forwarded to the ShareManager
 * singleton, with link and media models unpacked into separate arguments and result notifications
 * turned into complete, fail or cancel callbacks. It keeps no fields, so configuration and
 * listener bookkeeping live in ShareManager, and init is what configures it.
 */
package share.service

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.tauth.Tencent
import com.tencent.tav.router.annotation.Service
import com.tencent.videocut.lib.share.core.ShareManager
import com.tencent.videocut.lib.share.model.ShareType
import share.callback.ShareListener
import share.callback.ShareService
import share.model.ShareLinkModel
import share.model.ShareLocalMedia

@Service(mode = Service.Mode.LAZY_SINGLETON)
class ShareServiceImpl : ShareService {

    override fun init(wxAppId: String, qqAppId: String, authorities: String, appName: String) {
        ShareManager.configure(
                wxAppId = wxAppId,
                qqAppId = qqAppId,
                authorities = authorities,
                appName = appName
        )
        // init always marks QQ permission as granted after configuring, so a caller who wants it
        // off must call setPermissionGranted(false) afterwards.
        setPermissionGranted(true)
    }

    /**
     * Router lifecycle hook that does nothing, so nothing is configured until init is called.
     */
    override fun onCreate() {
    }

    override fun setPermissionGranted(granted: Boolean) {
        Tencent.setIsPermissionGranted(granted)
    }

    override fun setOpenId(openId: String?) {
        ShareManager.createCompleteCallback(openId)
    }

    override fun shareLink(activity: Activity, linkModel: ShareLinkModel) {
        ShareManager.shareLink(
                activity,
                linkModel.shareType,
                linkModel.shareSubType,
                linkModel.url,
                linkModel.title,
                linkModel.desc,
                linkModel.imageUrl
        )
    }

    override fun shareLocalMedia(activity: Activity, localModel: ShareLocalMedia, bundle: Bundle?) {
        ShareManager.shareFile(activity,
                localModel.shareType,
                localModel.shareSubType,
                localModel.mediaPath,
                localModel.isImage,
                bundle)
    }

    override fun addListener(listener: ShareListener) {
        ShareManager.addListener(listener)
    }

    override fun removeListener(listener: ShareListener) {
        ShareManager.removeListener(listener)
    }

    /**
     * Only errorCode 0 produces the complete callback; null or any nonzero code, for example -2,
     * goes to the fail callback together with errorMsg.
     */
    override fun notifyShareResult(transaction: String?, errorCode: Int?, errorMsg: String?) {
        // WeChat reports success (errorCode 0) through here too.
        if (errorCode == 0) ShareManager.createCompleteCallback(transaction)
        else ShareManager.createFailCallback(transaction, errorCode, errorMsg)
    }

    override fun cancelShare(transaction: String?) {
        ShareManager.createCancelCallback(transaction)
    }

    /**
     * Forwards the platform result so ShareManager can dispatch it for the given shareType.
     */
    override fun onActivityResult(shareType: ShareType, requestCode: Int,
                                  resultCode: Int,
                                  data: Intent?) {
        ShareManager.onActivityResult(shareType,requestCode,resultCode,data)
    }

}
