/*
 * Declares login event callbacks, and every one has an empty default body, so an implementer
 * overrides only the events it cares about. Most calls carry the LoginType together with a ticket,
 * an account or a Status. Failure and success payloads arrive through separate methods.
 */
package app.login.listener

import app.device.service.LoginTicket
import app.login.callback.data.AuthFailData
import app.login.callback.data.AuthSuccessData
import app.login.callback.data.Status
import app.login.model.UserAccount
import com.tencent.videocut.base.login.LoginType

interface AccountListener {

    fun onRevokeCancelSuccess() {

    }

    fun onLoginStarted(type: LoginType) {

    }

    fun onTicketReceived(type: LoginType, ticket: LoginTicket) {

    }

    fun onAccountUpdated(type: LoginType, account: UserAccount) {

    }

    fun onStatusChanged(type: LoginType, status: Status) {

    }

    fun onDataReceived(data: AuthFailData) {

    }

    fun onResponseReceived(data: AuthSuccessData) {

    }

    fun onStatus(status: Status) {

    }

    fun onAccountRemoved(type: LoginType, account: UserAccount) {

    }

    fun onLogout(type: LoginType, status: Status){

    }

    fun onError(type: LoginType, status: Status){

    }
}
