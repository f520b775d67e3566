/*
 * Runtime-visible class annotation whose only value is a host-and-path string.
 */
package com.tencent.tav.router.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class Prepare(val hostAndPath: String)
