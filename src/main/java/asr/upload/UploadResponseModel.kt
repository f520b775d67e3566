/*
 * Upload reply; UploadProcessor treats Ret zero as success and otherwise passes ErrMsg on.
 */
package asr.upload

import app.net.callback.RawHttpRequestBody
import com.google.gson.annotations.SerializedName

data class UploadResponseModel(
    @SerializedName("Ret") val ret: Int = 0,
    @SerializedName("ErrMsg") val errMsg: String = ""
) : RawHttpRequestBody
