package com.tencent.tav.router.core.prepare

/**
 * Progress of an [IPrepare]: loading, then success with its data or an error code.
 */
interface IPrepareListener<T> {
    fun onLoading()

    fun onSuccess(data: T?)

    fun onError(errorCode: Int)
}
