/*
 * Supplies binders on request; AbstractBinderProvider forwards "get_binder" arguments here.
 */
package com.tencent.tav.router.core.service.ipc

import android.os.IBinder

public interface IBinderPool {
    /**
     * 返回所请求服务对应的Binder，没有时返回null
     */
    public fun onBind(process: String): IBinder?
}
