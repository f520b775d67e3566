/*
 * Pairs optional data with a status of LOADING, SUCCESS, ERROR or CANCELLED, plus an optional
 * error code and message, and is built through the companion factories.
 */
package app.livedata

data class Resource<T>(
    val status: Int,
    val errorCode: Int?,
    val message: String?,
    val data: T?) {

    companion object {
        /**
         * loading sets errorCode 0, success sets null and cancelled sets 2.
         */
        fun <T> loading(data: T?) = Resource(LOADING, 0, null, data)
        fun <T> success(data: T?) = Resource(SUCCESS, null, null, data)
        fun <T> error(data: T?, errorCode: Int?, msg: String?) =
            Resource(ERROR, errorCode, msg, data)
        fun <T> cancelled(data: T?) = Resource(CANCELLED, 2, null, data)

        const val ERROR = 2
        const val SUCCESS = 0
        const val CANCELLED = 3
        const val LOADING = 1
    }

    fun isSessionExpired() = errorCode == 519

}
