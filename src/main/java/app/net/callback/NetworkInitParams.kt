package app.net.callback

import g.i.y.j.k.interceptor.CmdInterceptor
import com.tencent.videocut.base.network.interfaces.NetWorkChannel

/**
 * 初始化实体
 * @param appId 应用ID
 * @param domain 环境Domain
 * @param netWorkChannel 网络请求渠道
 */
data class NetworkInitParams(
    val appId: Int,
    val buildNumber: String,
    val qua: String,
    val version: String,
    val release: Int,
    var domain: String?,
    var isMainProcess: Boolean,
    var cmdBusinessInterceptors: Set<CmdInterceptor>,
    var netWorkChannel: NetWorkChannel,
)
