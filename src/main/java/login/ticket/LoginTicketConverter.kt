/*
 * Converts QQ and WeChat ticket messages into a LoginTicket. Expiry values are passed through
 * TimeUtil2.secondsToMillis, and the ticket is tagged with its login type and stamped with the
 * current wall-clock time. The version goes into status. The QQ ticket has no refresh token, and
 * the refresh expiry is taken from accessExpire.
 */
package login.ticket

import com.tencent.trpcprotocol.dalvora.common.appHeader.TicketQQOpenID
import com.tencent.trpcprotocol.dalvora.common.appHeader.TicketWXOAuth2
import com.tencent.videocut.base.login.LoginType
import app.device.service.LoginTicket
import app.util.TimeUtil2

/**
 * The caller must supply version here, unlike the WeChat variant.
 */
internal fun TicketQQOpenID.toLoginTicket(
    timeExpire:Long,
    accessExpire:Long,
    personId: String,
    version: Int,

    ): LoginTicket = LoginTicket(
    openID = openID,
    accessToken = accessToken,
    refreshToken = null,
    appID = appID,
    type = LoginType.QQ.value,
    accessTokenExpireTimeMs = TimeUtil2.secondsToMillis(timeExpire),
    refreshTokenExpireTimeMs = TimeUtil2.secondsToMillis(accessExpire),
    personId = personId,
    createdTimeMs = System.currentTimeMillis(),
    status = version
)

/**
 * Keeps the message's refresh token, and version defaults to 0 when not given.
 */
internal fun TicketWXOAuth2.toLoginTicket(
    timeExpire:Long,
    accessExpire:Long,
    personId: String,
    version: Int = 0
): LoginTicket = LoginTicket(
    openID = openID,
    accessToken = accessToken,
    refreshToken = refreshToken,
    appID = appID,
    type = LoginType.WECHAT.value,
    accessTokenExpireTimeMs = TimeUtil2.secondsToMillis(timeExpire),
    refreshTokenExpireTimeMs = TimeUtil2.secondsToMillis(accessExpire),
    personId = personId,
    createdTimeMs = System.currentTimeMillis(),
    status = version
)
