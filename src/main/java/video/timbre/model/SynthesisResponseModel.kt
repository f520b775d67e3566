/*
 * Parsed synthesis reply. isSuccess holds only when Ret is exactly 0, so a missing Ret counts as
 * failure.
 */
package video.timbre.model

import com.google.gson.annotations.SerializedName

data class SynthesisResponseModel(
    @SerializedName("Ret")
    var ret: Int? = null,
    @SerializedName("ErrMsg")
    var errMsg: String? = null,
    @SerializedName("AudioOutput")
    var audioOutput: String? = null,
) {
    val isSuccess: Boolean
        get() = ret == 0

    companion object
}
