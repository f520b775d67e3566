/*
 * Converts the raw response string into a TtsResponseModel through JsonUtils and returns the
 * nullable result unchanged.
 */
package app.tts.model

import app.net.callback.StringResponseConverter
import app.util.JsonUtils

class TtsResponseParser: StringResponseConverter<TtsResponseModel?> {
    override fun convert(response: String): TtsResponseModel? {
        return JsonUtils.fromJson(response, TtsResponseModel::class.java)
    }
}
