/*
 * Holds a download failure's numeric code and optional message.
 */
package download.core

data class DownloadError(
    val errorCode: Int,
    val errorMsg: String?
)
