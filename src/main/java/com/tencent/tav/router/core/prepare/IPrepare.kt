/*
 * Contract for a pre-call check, with a typed listener, an activity to start from, and success
 * data.
 */
package com.tencent.tav.router.core.prepare

import androidx.appcompat.app.AppCompatActivity

/**
 * 函数调用前检查接口
 */
interface IPrepare<T> {
    fun setListener(listener: IPrepareListener<T>)

    fun start(activity: AppCompatActivity)

    fun doOnSuccess(data: T?, activity: AppCompatActivity)
}
