/*
 * Holds two lazily created LiveData channels, one for updates and one for deletions, that
 * subclasses feed through dispatchUpdate and dispatchDelete and that observers join per lifecycle
 * owner.
 */
package com.tencent.videocut.module.community.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

abstract class BaseDataDispatcher<T> {
    //分发数据
    @get:JvmName("dispatchLiveData") private val dispatchLiveData by lazy { MutableLiveData<T>() }

    //删除分发
    @get:JvmName("deleteLiveData") private val deleteLiveData by lazy { MutableLiveData<T>() }


    open fun observeDispatch(owner: LifecycleOwner, observer: Observer<T>) {
        dispatchLiveData.observe(owner, observer)
    }

    open fun observeDelete(owner: LifecycleOwner, observer: Observer<T>) {
        deleteLiveData.observe(owner, observer)
    }

    fun getDeleteLiveData() = deleteLiveData
    fun getDispatchLiveData() = dispatchLiveData

    abstract fun dispatchUpdate(data: T)

    abstract fun dispatchDelete(data: T)

    /**
     * observe and unobserve act only on the update channel; deletion observers are added through
     * observeDelete.
     */
    fun observe(owner: LifecycleOwner, observer: Observer<T>) = observeDispatch(owner, observer)

    fun unobserve(owner: LifecycleOwner, observer: Observer<T>) = dispatchLiveData.removeObserver(observer)
}
