/*
 * Wraps a request outcome as a nullable value plus a nullable RequestFailedException. onSuccess
 * and onFailure run their action only when their field is non-null and return this, so calls
 * chain. The Factory functions build the success and failure shapes.
 */
package app.picker.result

import com.tencent.videocut.picker.txvideo.repository.RequestFailedException

/**
 * 请求结果的封装
 *
 */
data class RequestResult<T>(
    val value: T?,
    val exception: RequestFailedException?
) {
    fun onFailure(action: (exception: RequestFailedException) -> Unit): RequestResult<T> {
        exception?.let(action)
        return this
    }

    fun onSuccess(action: (value: T) -> Unit): RequestResult<T> {
        // A success that holds a null value skips the action, because let only runs on non-null.
        value?.let(action)
        return this
    }

    companion object Factory {
        fun <T> success(value: T): RequestResult<T> {
            return RequestResult(value, null)
        }

        fun <T> failure(exception: RequestFailedException): RequestResult<T> {
            return RequestResult(null, exception)
        }

        /**
         * Builds the exception from the code and message, then delegates to the exception
         * overload.
         */
        fun <T> failure(code: Int, errorMsg: String): RequestResult<T> {
            return failure(RequestFailedException(code, errorMsg))
        }
    }
}
