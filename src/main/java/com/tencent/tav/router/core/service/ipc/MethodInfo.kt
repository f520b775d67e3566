package com.tencent.tav.router.core.service.ipc

import java.lang.reflect.Method

/**
 * 方法信息
 *
 * @param method 方法
 * @param target 远端binder上对应的方法名
 * @param argConverter 对[method]入参的转换器
 * @param returnConverter 对[method]返回值的转换器
 */
internal data class MethodInfo(
    val method: Method,
    val target: String? = null,
    val argConverter: String? = null,
    val returnConverter: String? = null
)
