// Stand-in for the XG (TPNS) push SDK (outside service): no push server can be reached, so each operation reports failure to its callback, unless the run chose the token that registration gives (registerAnswer).
package com.tencent.android.tpush

import android.content.Context

object XGPushManager {
    /** Error code of every operation: the push service is not available on this machine. */
    const val ERROR_SERVICE_UNAVAILABLE = -502

    enum class AccountType(val value: Int) {
        UNKNOWN(0),
    }

    class AccountInfo(val accountType: Int, val accountName: String)

    /** The device token that a run or a test chooses registration to give; null: registration fails. */
    @Volatile
    var registerAnswer: String? = null

    /** The token of the last successful registration (none until then). */
    @Volatile
    var token: String? = null
        private set

    /** The account names bound to this device since registration, in order. */
    val boundAccounts: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun registerPush(context: Context, callback: XGIOperateCallback) {
        val answer = registerAnswer
        if (answer == null) {
            callback.onFail(context.packageName, ERROR_SERVICE_UNAVAILABLE, "push service unavailable")
            return
        }
        token = answer
        callback.onSuccess(answer, 0)
    }

    @JvmStatic
    fun upsertAccounts(context: Context, accounts: List<AccountInfo>, callback: XGIOperateCallback) {
        val names = accounts.joinToString { it.accountName }
        if (token == null) {
            callback.onFail(names, ERROR_SERVICE_UNAVAILABLE, "push service unavailable")
            return
        }
        boundAccounts.addAll(accounts.map { it.accountName })
        callback.onSuccess(names, 0)
    }

    @JvmStatic
    fun clearAccounts(context: Context, callback: XGIOperateCallback) {
        if (token == null) {
            callback.onFail(context.packageName, ERROR_SERVICE_UNAVAILABLE, "push service unavailable")
            return
        }
        boundAccounts.clear()
        callback.onSuccess(context.packageName, 0)
    }
}
