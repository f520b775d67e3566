/*
 * Chooses the auth ticket for the request header from auth service state. A typed ticket is built
 * only while isRefreshing is true: bound gives type 2 with a serialized QQ open-ID ticket,
 * otherwise expired gives type 1 with a WX OAuth2 ticket that includes the refresh token,
 * otherwise authorized gives type 10001 with the stored login token as UTF-8 bytes. Every other
 * case returns a ticket of the null type.
 */
package app.transfer.header

import com.google.protobuf.ByteString
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.appHeader.Ticket
import com.tencent.trpcprotocol.dalvora.common.appHeader.TicketQQOpenID
import com.tencent.trpcprotocol.dalvora.common.appHeader.TicketType
import com.tencent.trpcprotocol.dalvora.common.appHeader.TicketWXOAuth2
import app.config2.AppConfigStore
import app.device.service.AuthService
import app.device.service.LoginService

class TicketBuilder {
    fun buildTicket(): Ticket {
        var ticket: Ticket? = null
        if (Router.getService(AuthService::class.java).isRefreshing()) {
            val accountID = Router.getService(AuthService::class.java).accountId ?: ""
            // If no ticket is stored, openId, accessToken and appId stay empty; the branches below
            // still run.
            val ticketA2 = Router.getService(LoginService::class.java).loadTicket(accountID)
            val openId = ticketA2?.openID ?: ""
            val accessToken = ticketA2?.accessToken ?: ""
            val appId = ticketA2?.appID ?: ""
            if (Router.getService(AuthService::class.java).isBound()) {
                ticket = Ticket.newBuilder().setType(2)
                    .setValue(TicketQQOpenID.newBuilder().setOpenID(openId).setAppID(appId).setAccessToken(accessToken).build().toByteString()).build()
            } else if (Router.getService(AuthService::class.java).isExpired()) {
                ticket = Ticket.newBuilder().setType(1)
                    .setValue(TicketWXOAuth2.newBuilder().setOpenID(openId).setAppID(appId).setAccessToken(accessToken).setRefreshToken((ticketA2?.refreshToken ?: "")).build()
                        .toByteString()).build()
            } else if (Router.getService(AuthService::class.java).isAuthorized()) {
                ticket = Ticket.newBuilder().setType(10001)
                    .setValue(ByteString.copyFromUtf8(AppConfigStore.getLoginToken() ?: "")).build()
            }
        }
        // Reached when no refresh is in progress, or when a refresh is in progress but none of the
        // three states holds.
        if (ticket == null) {
            ticket = Ticket.newBuilder().setType(TicketType.TicketTypeNull.number).build()
        }
        return ticket
    }

    companion object {
    }
}
