package app.push

import app.login.account.BindAccountData
import com.tencent.android.tpush.XGPushManager

/**
 * Maps a bound account to a push account type; every type yields UNKNOWN.
 */
fun BindAccountData.toXGAccountType(): XGPushManager.AccountType {
    return when (type) {
        else -> XGPushManager.AccountType.UNKNOWN
    }
}
