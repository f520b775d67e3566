/*
 * Runtime-visible class annotation that carries one host-and-path string.
 */
package com.tencent.tav.router.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class Page(val hostAndPath: String)
