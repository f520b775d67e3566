/*
 * Runtime-visible function annotation with a list of process names that defaults to empty.
 */
package com.tencent.tav.router.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ModuleInit(val process: Array<String> = [])
