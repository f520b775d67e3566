/*
 * Runtime-visible class annotation pairing a host-and-path string with a request code.
 */
package com.tencent.tav.router.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class ActivityResult(val hostAndPath: String, val requestCode: Int)
