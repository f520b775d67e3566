package com.tencent.tav.router.core.service.ipc

/**
 * Binder容器类信息
 *
 * @param authority 容器类的authority
 * @param autoRebind 是否自动链接到远程服务
 */
internal data class BinderProviderInfo(
    val authority: String,
    val autoRebind: Boolean
)
