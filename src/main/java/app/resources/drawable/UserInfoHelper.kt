/*
 * Reads the current user's account data from the router's AuthService, reads device data from
 * DeviceInfoService and AppVersionInfo, and formats it for requests. Each getter looks its service
 * up again on every call. Values taken from the auth session come back as null, an empty string or
 * false when there is no session. buildClientParams chains appendParam to join these getters into
 * one key=value string separated by ampersands. truncateByWidth is separate: it cuts text to a
 * display width, counting characters from the listed CJK and punctuation blocks as two columns.
 */
package app.resources.drawable

import app.device.service.AppVersionInfo
import app.device.service.AuthService
import app.device.service.DeviceInfoService
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.login.LoginType
import java.lang.Character.UnicodeBlock

/**
 * 用户信息辅助类
 * */
internal object UserInfoHelper {

    /**
     * 获取open_id
     */
    fun getOpenId(): String? {
        return Router.getService(AuthService::class.java).getUserName()
    }

    /**
     * 获取access_token
     */
    fun getAccessToken(): String {
        // Falls back to an empty string when there is no session or its cutID is null, so callers
        // never receive null.
        return Router.getService(AuthService::class.java).getAuthSession()?.cutID.orEmpty()
    }

    fun buildClientParams(): String {
        // Starts blank so the first appendParam call adds no leading ampersand.
        var clientParams = ""
        val deviceService = Router.getService(DeviceInfoService::class.java)
        val appInfoService = Router.getService(AppVersionInfo::class.java)

        clientParams = appendParam(clientParams, "nickname=", getNickname())
        clientParams = appendParam(clientParams, "avatar=", getAvatarUrl())
        clientParams = appendParam(clientParams, "openid=", getOpenId())
        // Model and region are joined with an underscore into a single value.
        clientParams = appendParam(
            clientParams,
            "clientInfo=", "${deviceService.getModel()}_${deviceService.getRegion()}"
        )
        clientParams = appendParam(clientParams, "clientVersion=", appInfoService.signature)
        // The value is already part of the name, so the empty value appends just os=android.
        clientParams = appendParam(clientParams, "os=android", "")
        clientParams = appendParam(clientParams, "osVersion=", deviceService.getOsName())
        clientParams = appendParam(clientParams, "netType=", deviceService.getTimezone())
        clientParams = appendParam(clientParams, "imei=", deviceService.getQimei())
        return clientParams
    }

    /**
     * Returns QQ when the auth service reports a bound account, and WECHAT in every other case.
     */
    fun getLoginType(): LoginType =
        if (Router.getService(AuthService::class.java).isBound()) LoginType.QQ else LoginType.WECHAT

    /**
     * 获取用户头像：
     */
    fun getAvatarUrl(): String? {
        return Router.getService(AuthService::class.java).getAuthSession()?.avatar
    }

    fun getNickname(): String? {
        return Router.getService(AuthService::class.java).getAuthSession()?.nickName
    }

    fun isVip(): Boolean {
        // No session yields false; otherwise the session's ACL flag decides.
        return Router.getService(AuthService::class.java).getAuthSession()?.hasAclFlag() ?: false
    }

    fun appendParam(
        url: String,
        paramName: String,
        paramValue: String?,
    ): String {
        // The first parameter is written without a separator and later ones are prefixed with &.
        // For example, "" plus nickname= and Ann gives nickname=Ann, and adding avatar= and x then
        // gives nickname=Ann&avatar=x. A null value is rendered by the string template as the text
        // null.
        return if (url.isBlank()) {
            "${url}${paramName}$paramValue"
        } else {
            "${url}&${paramName}$paramValue"
        }
    }

    /**
     * 按两个字符宽度计算的UNICODE区块
     */
    private val cjkBlocks = listOf(
        UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,
        UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS,
        UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,
        UnicodeBlock.GENERAL_PUNCTUATION,
        UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION,
        UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
    )

    /**
     * 根据字符个数截取字符串
     * @param content 截取的字符串
     * @param wideCount 截取字符的宽度
     */
    fun truncateByWidth(
        content: String,
        wideCount: Int,
    ): Pair<Int, String> {

        // Width used by the characters kept so far; it is returned as the first element.
        var charWidth: Int = 0

        val resultString = StringBuilder()

        // Iterates UTF-16 chars, so each half of a surrogate pair is looked up on its own.
        // Surrogate blocks are not in the list, so each half counts as width 1.
        content.forEach { char: Char ->
            val contentUnicodeBlock = UnicodeBlock.of(char)
            // Linear search over the six blocks; any match makes the char two columns wide.
            val foundBlock = cjkBlocks.find {
                it == contentUnicodeBlock
            }

            val nextWidth = if (foundBlock != null) {
                // 全角字符
                charWidth + 2
            } else {
                // 半角字符
                charWidth + 1
            }

            // 判断字符宽度是否要不够，不够的话直接退出
            if (nextWidth > wideCount) {
                // Non-local return from the inline forEach, which drops the char that would
                // overflow and everything after it. Example: "ab中文" with wideCount 4 measures 1,
                // 2, 4, then 6 > 4, and returns (4, "ab中"). With wideCount 0 or less, the first
                // char already overflows and the result is (0, "").
                return charWidth to resultString.toString()
            }
            resultString.append(char)
            charWidth = nextWidth
        }
        // Reached only when every char fits, including empty content, which yields (0, "").
        return Pair(charWidth, resultString.toString())
    }
}
