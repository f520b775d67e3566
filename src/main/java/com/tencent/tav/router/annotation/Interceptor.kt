/*
 * Runtime-visible class annotation that carries a single integer priority.
 */
package com.tencent.tav.router.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class Interceptor(val priority: Int)
