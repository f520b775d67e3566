/*
 * Contract for automatic parameter injection, taking a host and a target that may both be null.
 */
package com.tencent.tav.router.facade.template

/**
 * 装配参数自动注入
 */
interface ISyringe {
    fun inject(host: Any?, target: Any?)
}
