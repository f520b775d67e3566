/*
 * Parses an upload reply's JSON string into UploadResponseModel through JsonUtils, as the
 * converter for UploadProcessor's requests.
 */
package asr.upload

import app.net.callback.StringResponseConverter
import app.util.JsonUtils

class UploadResponseParser : StringResponseConverter<UploadResponseModel?> {
    override fun convert(response: String): UploadResponseModel? {
        return JsonUtils.fromJson<UploadResponseModel>(response, UploadResponseModel::class.java)
    }
}
