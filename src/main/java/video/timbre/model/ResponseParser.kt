/*
 * Turns a raw response string into a SynthesisResponseModel through JsonUtils, as the converter
 * for synthesis requests.
 */
package video.timbre.model

import app.net.callback.StringResponseConverter
import app.util.JsonUtils

class ResponseParser : StringResponseConverter<SynthesisResponseModel?> {

    override fun convert(response: String): SynthesisResponseModel? {
        return JsonUtils.fromJson(response, SynthesisResponseModel::class.java)
    }

}
