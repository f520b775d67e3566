/*
 * Turns a poll reply's JSON text into a PollResponseModel through JsonUtils; the declared result
 * may be null.
 */
package asr.poll

import app.net.callback.StringResponseConverter
import app.util.JsonUtils

/**
 * 轮询返回解析类
 */

class PollResponseParser : StringResponseConverter<PollResponseModel?> {
    override fun convert(response: String): PollResponseModel? {
        return JsonUtils.fromJson<PollResponseModel>(response, PollResponseModel::class.java)
    }
}
