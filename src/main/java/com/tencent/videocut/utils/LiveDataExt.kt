/*
 * Extension helpers for LiveData: observers that remove themselves, registrations posted to the
 * main thread, value filtering, and mapping through a suspend function. The posted variants let
 * callers on other threads use LiveData calls that must run on the main thread.
 */
package com.tencent.videocut.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import app.thread.MainThreadDispatcher
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The observer sees exactly one value and is then removed; if the LiveData already holds a value,
 * that value is the one delivered.
 */
fun <T> LiveData<T>.observeOnce(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<T>
) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            removeObserver(this)
        }
    })
}

/**
 * Because the filter always returns true, the observer is removed after the first value.
 */
fun <T> LiveData<T>.observeOnce(
        observer: Observer<T>
) = observeOnce(observer) { true }

/**
 * Every value is forwarded to the observer, including rejected ones, and the observer stays
 * registered until a value passes the filter. With no owner it is never removed by a lifecycle.
 */
fun <T> LiveData<T>.observeOnce(
    observer: Observer<T>,
    filter: (value: T) -> Boolean
) {
    MainThreadDispatcher.runOnMainThread {
        observeForever(object : Observer<T> {
            override fun onChanged(value: T) {
                observer.onChanged(value)
                if (filter(value)) {
                    removeObserver(this)
                }
            }
        })
    }
}

/**
 * The source is added on the main thread, because MediatorLiveData.addSource must be called there.
 */
fun <S, T> MediatorLiveData<S>.safeAddSource(
    source: LiveData<T>,
    onChanged: Observer<in T>
) {
    MainThreadDispatcher.runOnMainThread { addSource(source, onChanged) }
}

/**
 * Values that fail the filter are dropped, so the result keeps the last value that passed. It only
 * receives values while it is observed.
 */
fun <T> LiveData<T>.filter(filter: (value: T) -> Boolean): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this) {
        if (filter(it)) result.value = it
    }
    return result
}

/**
 * Each input value starts a new liveData block in the given context. Through switchMap, only the
 * block for the latest input is delivered.
 */
fun <X, Y> LiveData<X>.corMap(
    context: CoroutineContext = EmptyCoroutineContext,
    transform: suspend (X) -> Y
): LiveData<Y> = Transformations.switchMap(this) { x ->
    liveData(context) { emit(transform.invoke(x)) }
}

/** Maps each value of this LiveData through [transform]. */
fun <X, Y> LiveData<X>.toLiveData(transform: (X) -> Y): LiveData<Y> = Transformations.map(this) { transform(it) }
