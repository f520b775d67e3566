/*
 * Pairs a numeric error code with a message that may be null.
 */
package app.error

data class ErrorInfo(
    val errorCode: Int,
    val errorMsg: String?
)
