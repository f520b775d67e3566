/*
 * Holds a player error as an integer error type and error code.
 */
package app.preview.model

data class PlayerErrorMsg(
    val errorType: Int,
    val errorCode: Int
)
