/*
 * Runtime-visible class annotation that lists module names as strings.
 */
package com.tencent.tav.router.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class App(val modules: Array<String>)
