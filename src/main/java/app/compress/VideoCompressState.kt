/*
 * A compression status snapshot that defaults to errorCode -1 and process 0f.
 */
package app.compress

data class VideoCompressState(
        val errorCode: Int? = -1,
        val errorMsg: String? = null,
        val process: Float? = 0f,
        val compressPath: String? = null
)
