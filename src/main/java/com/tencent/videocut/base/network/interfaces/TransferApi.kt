package com.tencent.videocut.base.network.interfaces

/**
 * Marks an interface of network API methods that ApiServiceProxyFactory turns into a proxy.
 */
interface TransferApi
