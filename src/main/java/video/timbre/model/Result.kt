/*
 * Holds either a value or an exception and is built only through success or failure; a failure
 * wraps its message in a Throwable.
 */
package video.timbre.model

data class Result<T> private constructor(val value: T?, val exception: Throwable?, val isFromCache: Boolean = false) {

    companion object {
        fun <T> success(value: T, isFromCache: Boolean = false): Result<T> {
            return Result(value, null, isFromCache)
        }

        fun <T> failure(errorMsg: String): Result<T> {
            return Result(null, Throwable(errorMsg))
        }
    }

    /**
     * Every success returns an empty string here.
     */
    fun getErrorMessage(): String {
        return this.exception?.message ?: ""
    }
}
