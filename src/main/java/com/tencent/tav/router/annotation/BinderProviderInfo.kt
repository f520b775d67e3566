/*
 * Runtime-visible class annotation naming a process and an authority; autoRebind is off by
 * default.
 */
package com.tencent.tav.router.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class BinderProviderInfo(val process: String, val authority: String, val autoRebind: Boolean = false)
