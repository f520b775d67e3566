/*
 * Handles JavaScript bridge calls for sharing from a web page. handleCommand lets through only
 * calls that match NAMESPACE, then routes setShareInfo and shareMessage. Both parse the first
 * argument as JSON and overwrite the shared title, desc, image and link fields. setShareInfo then
 * sets infoSet and notifies the listener, while shareMessage picks a platform type from share_type
 * and shares at once. getShareBody reads whichever call wrote the fields last.
 */
package app.plugin

import com.tencent.logger.Logger
import com.tencent.videocut.entity.template.ShareBody
import com.tencent.videocut.module.share.ShareOperationType
import com.tencent.videocut.module.utils.WebViewShareUtils
import app.util.JsonUtils
import app.sharetype.ordinal.PluginCallbackUtils as JsBridgeUtils
import app.webview.bridge.WebViewPlugin

class ShareH5Plugin : WebViewPlugin() {

    /**
     * Becomes true once setShareInfo has run; shareMessage never changes it.
     */
    private var infoSet: Boolean = false

    private var shareListener: ShareListener? = null

    private var title: String = ""

    private var desc: String = ""

    private var imageUrl: String = ""

    private var shareUrl: String = ""

    private var shareType: String = ""

    /**
     * Keys are share_type values compared as strings, so "2" selects Q_ZONE. An unknown key gives
     * null and no share.
     */
    private val shareTypeMap = mapOf(
        "0" to ShareOperationType.WX_TIMELINE,
        "1" to ShareOperationType.WX,
        "2" to ShareOperationType.Q_ZONE,
        "3" to ShareOperationType.QQ,
        "4" to ShareOperationType.COPY_LINK
    )

    override fun handleCommand(
        url: String?,
        pkgName: String?,
        method: String?,
        argString: Array<String>
    ): Boolean {
        Logger.debug(TAG, "[handleJsRequest] url = $url , pkgName = $pkgName , method = $method")
        if (JsBridgeUtils.isMatchingPluginCall(NAMESPACE, pkgName, method, argString)) {
            // The first argument is read as the JSON payload for either method.
            val inputJson = argString[0]
            if (inputJson.isNullOrEmpty()) {
                Logger.error(TAG, "[handleJsRequest] inputJson is nullOrEmpty!")
                return false
            }
            when(method) {
                "setShareInfo" -> {
                    return setShareInfo(argString)
                }
                "shareMessage" -> {
                    return shareMessage(argString)
                }
                else -> return  false
            }
        }
        return false
    }


    /**
     * web拉起分享
     */
    private fun shareMessage(params: Array<String>): Boolean {
        val paramsJson = JsonUtils.parse(params[0])
        applyShareParams(paramsJson)
        shareType = paramsJson["share_type"]?.toString() ?: ""
        val shareOperation = shareTypeMap[shareType]
        val wxType = shareOperation?.toPlatformShareType()
        if (wxType != null) {
            WebViewShareUtils.share(wxType, getShareBody())
            return true
        }

        Logger.error(TAG, "获取分享类型失败")

        // Returns true whether or not a share type matched; a failed match is only logged.
        return true
    }

    fun getShareBody(): ShareBody {
        return ShareBody(title, desc, imageUrl, shareUrl)
    }

    fun isInfoSet(): Boolean {
        return infoSet
    }

    /**
     * Each missing key logs an error and sets its field to an empty string, so no value from an
     * earlier call survives.
     */
    private fun applyShareParams(paramsJson: Map<String, Any>) {
        title = paramsJson["title"]?.toString() ?: kotlin.run {
            Logger.error(TAG, "h5 title设置缺失")
            ""
        }
        desc = paramsJson["desc"]?.toString() ?: kotlin.run {
            Logger.error(TAG, "h5 描述设置缺失")
            ""
        }
        imageUrl = paramsJson["image_url"]?.toString() ?: kotlin.run {
            Logger.error(TAG, "h5 封面图片设置缺失")
            ""
        }
        shareUrl = paramsJson["share_url"]?.toString() ?: kotlin.run {
            Logger.error(TAG, "h5 分享路径设置缺失")
            ""
        }
    }

    /**
     * 设置要分享的内容
     */
    private fun setShareInfo(params: Array<String>): Boolean {
        val paramsJson = JsonUtils.parse(params[0])
        applyShareParams(paramsJson)
        // Set before the listener fires, so isInfoSet already returns true inside onShareInfoSet.
        infoSet = true
        shareListener?.onShareInfoSet()
        return true
    }

    /**
     * 设置分享信息监听
     */
    fun setShareListener(listener: ShareListener) {
        shareListener = listener
    }

    companion object {

        private const val TAG = "QQJSSDK.ShareH5Plugin"

        const val NAMESPACE = "share"
    }

    interface ShareListener {
        fun onShareInfoSet()
    }
}
