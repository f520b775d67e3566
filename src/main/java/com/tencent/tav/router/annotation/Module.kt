/*
 * Runtime-visible class annotation that holds a single string value.
 */
package com.tencent.tav.router.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class Module(val value: String)
