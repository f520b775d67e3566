package backend

import app.device.service.AuthService
import app.device.service.ConfigService
import app.device.service.ServerTimeService
import app.login.model.UserAccount
import com.tencent.tav.router.core.Router

/**
 * Replaces every registered service with the ones that the senders look up: a fixed sequence id,
 * an account and an empty config.
 */
fun registerNetworkTestServices(seqId: Long, account: String) {
    Router.unregisterAllService()
    Router.registerServiceForTest(ServerTimeService::class.java, object : ServerTimeService {
        override fun getServerTimeMs() = seqId
        override fun onCreate() {}
    })
    Router.registerServiceForTest(AuthService::class.java, object : AuthService {
        override val accountId = account
        override fun isAuthorized() = account.isNotEmpty()
        override fun getAuthSession(): UserAccount? = null
        override fun isExpired() = false
        override fun isRefreshing() = false
        override fun getUserName(): String? = null
        override fun getAvatarUrl(): String? = null
        override fun setAccount(accountId: String) {}
        override fun onCreate() {}
    })
    Router.registerServiceForTest(ConfigService::class.java, object : ConfigService {
        override fun getString2(configName: String, key: String, defaultValue: String?) = defaultValue
        override fun setBoolean(configName: String, key: String, value: Boolean) = false
        override fun setInt(configName: String, key: String, value: Int) = false
        override fun getInt2(configName: String, key: String, defaultValue: Int) = defaultValue
        override fun getBoolean2(name: String, key: String) = false
        override fun setFlagValue(type: String, key: String, value: Boolean) = false
        override fun putString(configName: String, key: String, value: String?) = false
        override fun contains(name: String, key: String) = false
        override fun onCreate() {}
    })
}
