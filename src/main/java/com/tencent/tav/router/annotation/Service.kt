/*
 * Runtime-visible class annotation that picks one of three Mode values, defaulting to
 * LAZY_SINGLETON.
 */
package com.tencent.tav.router.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class Service(val mode: Mode = Mode.LAZY_SINGLETON) {

    enum class Mode {
        SINGLETON,

        LAZY_SINGLETON,

        INSTANCE
    }
}
