/*
 * Runtime-visible field annotation with an optional key and a required flag that defaults to
 * false.
 */
package com.tencent.tav.router.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class RouterParam(val key: String = "", val required: Boolean = false)
