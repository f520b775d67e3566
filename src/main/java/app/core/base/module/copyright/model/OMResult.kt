package app.core.base.module.copyright.model

/** The outcome of a copyright (OM account) request: the data on success, else the error code and message. */
class OMResult<T>(
    val isSuccess: Boolean,
    val data: T? = null,
    val code: Int? = null,
    val message: String? = null
) {
    companion object {
        fun <T> success(data: T): OMResult<T> = OMResult(true, data)

        fun <T> failure(code: Int? = null, message: String? = null): OMResult<T> =
            OMResult(false, code = code, message = message)
    }
}
