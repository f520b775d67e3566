package com.tencent.tav.router.core.service

import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.IService

/**
 * 内部保存服务模型
 */
internal data class ServiceInfo<T : IService>(
    val serviceClass: Class<T>,
    val serviceImplClass: Class<out T>,
    val isSupportMultiProcess: Boolean,
    val process: String,
    val mode: Service.Mode = Service.Mode.SINGLETON
)
