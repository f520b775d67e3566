package com.tencent.tav.router.annotation

/**
 * 标记为支持多进程的服务
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class SupportMultiProcess(val process: String) {

    /** 标记方法目标 */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class BinderMethod(
            val target: String,
            val argConverter: String = "",
            val returnConverter: String = "",
    )

    /** 从多个进程中只选择声明进程 */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class DeclareProcessOnly
}
