/*
 * Holds the shared process-to-provider map read by every invocation handler.
 */
package com.tencent.tav.router.core.service.ipc

import java.util.concurrent.ConcurrentSkipListMap

private const val TAG = "IPCInvocationHandler"

internal val authorityMap = ConcurrentSkipListMap<String, BinderProviderInfo>()
