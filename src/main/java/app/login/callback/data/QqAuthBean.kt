/*
 * Gson target for a QQ authorization payload, where each field is filled from the JSON key named
 * in its SerializedName. Only the access token and the open id can be read from outside. Equality
 * and hashing cover all ten fields.
 */
package app.login.callback.data

import com.google.gson.annotations.SerializedName

class QqAuthBean {

    /**
     * Gson writes these private fields by reflection, so a Kotlin property can be renamed freely,
     * but the SerializedName string must keep matching the JSON key.
     */
    @SerializedName("access_token")
    private var accessToken: String? = null

    @SerializedName("pay_token")
    private var payToken: String? = null

    @SerializedName("pf")
    private var pf: String? = null

    @SerializedName("ret")
    private var ret: String? = null

    @SerializedName("pfkey")
    private var pfkey: String? = null

    @SerializedName("openid")
    private var openId: String? = null

    @SerializedName("page_type")
    private var pageType: String? = null

    /**
     * The three Long fields stay 0 when the JSON omits their keys, because the no-argument
     * constructor runs these initializers and Gson leaves unmatched fields alone.
     */
    @SerializedName("auth_time")
    private var authTime: Long = 0//授权时间

    @SerializedName("expires_in")
    private var expiresIn: Long = 0

    @SerializedName("expires_time")
    private var expiresTime: Long = 0


    fun getAccessToken(): String? {
        return accessToken
    }

    fun getOpenId(): String? {
        return openId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QqAuthBean) return false

        return accessToken == other.accessToken && expiresIn == other.expiresIn && openId == other.openId && payToken == other.payToken && ret == other.ret && pf == other.pf && pfkey == other.pfkey && authTime == other.authTime && pageType == other.pageType && expiresTime == other.expiresTime
    }

    /**
     * Fields are folded in a different order from their declaration; the order changes only the
     * resulting number, not its agreement with equals.
     */
    override fun hashCode(): Int = 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (accessToken.hashCode()) + expiresIn.hashCode()) + openId.hashCode()) + payToken.hashCode()) + ret.hashCode()) + pf.hashCode()) + pfkey.hashCode()) + authTime.hashCode()) + pageType.hashCode()) + expiresTime.hashCode()

    override fun toString(): String = "QQAuthBean(accessToken=$accessToken, expiresIn=$expiresIn, openId=$openId, payToken=$payToken, ret=$ret, pf=$pf, pfkey=$pfkey, authTime=$authTime, pageType=$pageType, expiresTime=$expiresTime)"
}
