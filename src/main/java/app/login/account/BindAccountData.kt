/*
 * Pairs an optional login type with the account identifier it binds.
 */
package app.login.account

import com.tencent.videocut.base.login.LoginType

data class BindAccountData(val type: LoginType?, val accountId: String)
