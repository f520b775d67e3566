/*
 * Gson-mapped holder for a videoId, which defaults to an empty string.
 */
package app.export.service

import com.google.gson.annotations.SerializedName

data class ExportVideoData(
    @SerializedName("videoId")
    val videoId: String = ""
)
