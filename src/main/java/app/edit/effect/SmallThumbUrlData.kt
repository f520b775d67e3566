/*
 * Holds a thumbnail URL and a use count mapped by Gson from JSON keys.
 */
package app.edit.effect

import com.google.gson.annotations.SerializedName

data class SmallThumbUrlData(
    @SerializedName("smallThumbUrl")
    val smallThumbUrl: String = "",
    @SerializedName("use_count_fake")
    val useCountFake: Int = 0
)
