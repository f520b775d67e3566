/*
 * Field annotation kept in class files but not visible through runtime reflection; lazy wiring
 * defaults on, required off.
 */
package com.tencent.tav.router.annotation

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FIELD)
annotation class Autowired(
        val key: String = "",
        /** 惰性加载 Service */
        val lazyWiredService: Boolean = true,
        val required: Boolean = false
)
