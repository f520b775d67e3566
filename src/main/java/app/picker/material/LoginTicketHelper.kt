/*
 * Builds the login ticket attached to video clip requests. Each call reads the signed-in user's
 * id, login type and app id from AppConfigStore, so the ticket always reflects the current login.
 * The access token comes straight from UserInfoHelper.
 */
package app.picker.material

import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.base.login.LoginType

import app.config2.AppConfigStore
import app.resources.drawable.UserInfoHelper

/**
 * 登录票据工具类，负责构建VideoTicketInfo
 */
object LoginTicketHelper {

    /**
     * 构建VideoTicketInfo
     */
    fun buildTicketInfo(): ipVideoClip.VideoTicketInfo {
        return ipVideoClip.VideoTicketInfo.newBuilder()
            .setAppkey("YOUR_APP_KEY")
            .setOpenid(AppConfigStore.getLoginUserId() ?: "")
            .setLoginType(getLoginTypeCode(AppConfigStore.getLoginType()))
            .setUid(AppConfigStore.getLoginAppId() ?: "")
            .build()
    }

    /**
     * 将LoginType枚举映射为code
     */
    fun getLoginTypeCode(loginType: LoginType?): Int {
        // A null or any other LoginType yields 0.
        return when (loginType) {
            LoginType.WECHAT -> 1
            LoginType.QQ -> 2
            else -> 0
        }
    }

    /**
     * 获取accessToken
     */
    fun getAccessToken(): String {
        return UserInfoHelper.getAccessToken()
    }
}
