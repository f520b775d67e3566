/*
 * Stored login ticket as a Parcelable data class; its Gson names match the properties except
 * createdTimeMs, which is read and written as created_time. The access token counts as expired
 * once the current time reaches createdTimeMs + accessTokenExpireTimeMs, and as expiring soon ten
 * minutes earlier: created at 1,000,000 ms with a 3,600,000 ms lifetime, it is expiring soon from
 * 4,000,000 and expired from 4,600,000. Both checks read the system clock on each access and
 * ignore refreshTokenExpireTimeMs. The platform checks compare the integer type with LoginType
 * values.
 */
package app.device.service

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.tencent.videocut.base.login.LoginType
import kotlinx.android.parcel.Parcelize

/**
 * 登录票据信息，用于本地存储.
 * 通常包含登录平台openID和access_token等等
 * @param openID 用户在应用ID下的唯一id
 * @param accessToken 票据
 * @param refreshToken 刷新票据
 * @param type 登录平台类型（如微信，QQ等）[LoginType]
 * @param accessTokenExpireTimeMs access_token有效时长（ms，自createdTimeMs起算）
 * @param refreshTokenExpireTimeMs refresh_token过期时间
 * @param createdTimeMs 创建时间（ms）
 */
@Parcelize
data class LoginTicket(
    /** 用户在应用ID下的唯一id */
    @SerializedName("openID")
    val openID: String,
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("refreshToken")
    val refreshToken: String?,
    @SerializedName("appID")
    val appID: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("accessTokenExpireTimeMs")
    val accessTokenExpireTimeMs: Long, // uid强过期时间
    @SerializedName("refreshTokenExpireTimeMs")
    val refreshTokenExpireTimeMs: Long, // uid弱过期时间
    @SerializedName("personId")
    val personId: String,
    @SerializedName("created_time")
    val createdTimeMs: Long,
    @SerializedName("status")
    val status: Int
) : Parcelable {
    /**
     * access_token 是否已过期
     */
    val isAccessTokenExpired: Boolean
        get() = System.currentTimeMillis() >= createdTimeMs + accessTokenExpireTimeMs

    /**
     * 10分钟内即将过期
     */
    val isAccessTokenExpiringSoon: Boolean
        get() = System.currentTimeMillis().plus(10 * 60 * 1000L) >=
            createdTimeMs + accessTokenExpireTimeMs

    /**
     * 判断是否是qq类型.
     */
    val isQq: Boolean
        get() = this.type == LoginType.QQ.value

    /**
     * 判断是否是微信类型.
     */
    val isWechat: Boolean
        get() = this.type == LoginType.WECHAT.value

    /**
     * Empty companion that gives extensions a LoginTicket.Companion target.
     */
    companion object
}
