/*
 * Service contract in which only onCreate must be implemented; onDestroy does nothing and both
 * binder hooks return null unless overridden.
 */
package com.tencent.tav.router.core

import android.os.IBinder
import android.os.IInterface

/**
 * 定义由业务组件实现并提供给外部使用的服务。
 */
interface IService {

    fun onCreate()

    fun onDestroy() {}

    /** 提供 IBinder  */
    fun asBinder(): IBinder? = null

    /** 代理 IBinder  */
    fun getInterface(binder: IBinder): IInterface? = null
}
