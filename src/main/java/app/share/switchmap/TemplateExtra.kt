/*
 * Gson model for the JSON that the template card helpers read from reserve entry 21;
 * SerializedName maps the snake_case keys, and absent keys keep these defaults.
 */
package app.share.switchmap

import com.google.gson.annotations.SerializedName

internal data class TemplateExtra(
    @SerializedName("author_nick") var authorNick: String? = null,
    @SerializedName("thumb_resolution") var thumbResolution: String? = null,
    @SerializedName("use_count_fake") var useCountFake: String? = null,
    @SerializedName("video_size") var videoSize: String? = null,
    @SerializedName("can_record") var canRecord: Int = 0
) {
    companion object
}
