/*
 * Sets up the router's services so the program's network senders can run in tests.
 * registerNetworkTestServices clears every registration and installs a server-time service fixed
 * at seqId, an auth service for the account, and a config service that hands back defaults and
 * refuses writes. startNetworkThroughLocalBackend then adds an upstream-head service, version
 * info, the real NetworkServiceImpl and ApiProxyService, starts LocalBackend and initialises the
 * network service over HTTP. Call registerNetworkTestServices first, because its
 * unregisterAllService would drop what the second function installs.
 */
package backend

import android.app.Application
import app.device.service.AppVersionInfo
import app.device.service.AuthService
import app.device.service.ConfigService
import app.device.service.NetworkService
import app.device.service.ServerTimeService
import app.device.service.TransferApiProvider
import app.device.service.UpstreamService
import app.login.model.UserAccount
import app.net.callback.NetworkInitParams
import app.network.ipc.ApiProxyService
import app.network.ipc.NetworkServiceImpl
import com.google.protobuf.Message
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.appHeader.UpstreamHead
import com.tencent.videocut.base.interfaces.NetworkEnv
import com.tencent.videocut.base.network.interfaces.NetWorkChannel

/**
 * Replaces every registered service with the ones that the senders look up: a fixed sequence id,
 * an account and an empty config.
 */
fun registerNetworkTestServices(seqId: Long, account: String) {
    // Clears all registrations first, so a service left by an earlier test cannot answer in place
    // of these.
    Router.unregisterAllService()
    backend.useTestService(ServerTimeService::class.java, object : ServerTimeService {
        // Every call returns the same seqId.
        override fun getServerTimeMs() = seqId
        override fun onCreate() {}
    })
    backend.useTestService(AuthService::class.java, object : AuthService {
        override val accountId = account
        // An empty account counts as not authorized.
        override fun isAuthorized() = account.isNotEmpty()
        override fun getAuthSession(): UserAccount? = null
        override fun isExpired() = false
        override fun isRefreshing() = false
        override fun getUserName(): String? = null
        override fun getAvatarUrl(): String? = null
        override fun setAccount(accountId: String) {}
        override fun onCreate() {}
    })
    backend.useTestService(ConfigService::class.java, object : ConfigService {
        // Reads return the caller's default and writes return false, so the code under test sees
        // an empty config that never changes.
        override fun getString2(configName: String, key: String, defaultValue: String?) = defaultValue
        override fun setBoolean(configName: String, key: String, value: Boolean) = false
        override fun setInt(configName: String, key: String, value: Int) = false
        override fun getInt2(configName: String, key: String, defaultValue: Int) = defaultValue
        // getBoolean2 takes no default and always gives false.
        override fun getBoolean2(name: String, key: String) = false
        override fun setFlagValue(type: String, key: String, value: Boolean) = false
        override fun putString(configName: String, key: String, value: String?) = false
        override fun contains(name: String, key: String) = false
        override fun onCreate() {}
    })
}

/**
 * The program's own network stack (NetworkServiceImpl over HTTP, the API proxy) pointed at a started LocalBackend;
 * each request's command is "tvc." and its message's name.
 */
fun startNetworkThroughLocalBackend(app: Application) {
    backend.useTestService(UpstreamService::class.java, object : UpstreamService {
        // A null head is replaced by the default instance, so callers always get a head back.
        override fun processUpstreamHead(upstreamHead: UpstreamHead?) = upstreamHead ?: UpstreamHead.getDefaultInstance()
        // The command is the message type's descriptor name after "tvc.", so a message type named
        // Foo gives "tvc.Foo".
        override fun toText(message: Message) = "tvc." + message.descriptorForType.name
        override fun onCreate() {}
    })
    backend.useTestService(AppVersionInfo::class.java, object : AppVersionInfo {
        override val signature = ""
        override val versionCode = 1
        override val buildNumber = "1"
        override val commitId = "main"
        override val branch = ""
        override val buildTime = ""
        override val appName = ""
        override val flavor = ""
        override val fileProvider = "0123456789abcdef0123456789abcdef01234567"
        override val versionString = ""
        override fun onCreate() {}
    })
    // The program's real network service, not a fake.
    backend.useTestService(NetworkService::class.java, NetworkServiceImpl())
    // Built by hand, so onCreate runs here before the instance is registered.
    backend.useTestService(TransferApiProvider::class.java, ApiProxyService().apply { onCreate() })
    LocalBackend.start()
    // Looked up through the router, which now returns the NetworkServiceImpl registered above; the
    // last parameter selects the HTTP channel.
    Router.getService(NetworkService::class.java).init(
        app, NetworkInitParams(1, "1", "qua", "1.0", 1, "gateway.test", true, emptySet(), NetWorkChannel.HTTP)
    )
    Router.getService(NetworkService::class.java).setEnv(NetworkEnv.ENV_OFFICIAL)
}
