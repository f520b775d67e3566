package com.tencent.videocut.module.community.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Two channels, dispatch and delete; LiveData hands each new observer the latest value and removes
 * it when its owner is destroyed.
 */
abstract class BaseDataDispatcher {
    //分发数据
    @get:JvmName("dispatchLiveData") private val dispatchLiveData by lazy { MutableLiveData<Any?>() }

    //删除分发
    @get:JvmName("deleteLiveData") private val deleteLiveData by lazy { MutableLiveData<Any?>() }


    open fun observeDispatch(owner: LifecycleOwner, observer: Observer<Any?>) {
        dispatchLiveData.observe(owner, observer)
    }

    open fun observeDelete(owner: LifecycleOwner, observer: Observer<Any?>) {
        deleteLiveData.observe(owner, observer)
    }

    /**
     * Returned mutable so callers can set values that observers then receive.
     */
    fun getDeleteLiveData() = deleteLiveData
    fun getDispatchLiveData() = dispatchLiveData
}
