/*
 * Gives a binder provider its pool and reports its process, which comes from the
 * BinderProviderInfo annotation on the class.
 */
package com.tencent.tav.router.core.service.ipc

public interface IBinderProvider {
    public fun attach(pool: IBinderPool)

    /**
     * 进程名取自实现类上的BinderProviderInfo注解，未声明时为空字符串
     */
    public fun getProcess(): String {
        val info = javaClass.getAnnotation(com.tencent.tav.router.annotation.BinderProviderInfo::class.java)
        if (info != null) return info.process
        return ""
    }
}
