// Stand-in for the XG (TPNS) push SDK (outside service): no push server can be reached, so each operation reports failure to its callback.
package com.tencent.android.tpush

import android.content.Context

object XGPushManager {
    /** Error code of every operation: the push service is not available on this machine. */
    const val ERROR_SERVICE_UNAVAILABLE = -502

    enum class AccountType(val value: Int) {
        UNKNOWN(0),
    }

    class AccountInfo(val accountType: Int, val accountName: String)

    @JvmStatic
    fun registerPush(context: Context, callback: XGIOperateCallback) {
        callback.onFail(context.packageName, ERROR_SERVICE_UNAVAILABLE, "push service unavailable")
    }

    @JvmStatic
    fun upsertAccounts(context: Context, accounts: List<AccountInfo>, callback: XGIOperateCallback) {
        callback.onFail(accounts.joinToString { it.accountName }, ERROR_SERVICE_UNAVAILABLE, "push service unavailable")
    }

    @JvmStatic
    fun clearAccounts(context: Context, callback: XGIOperateCallback) {
        callback.onFail(context.packageName, ERROR_SERVICE_UNAVAILABLE, "push service unavailable")
    }
}
