/*
 * Turns a text layer's JSON into replacement text. matchesType reads the "type" field, trims it
 * and compares it without regard to case. hasDynamicField asks whether any known dynamic type is
 * present. formatLayerText checks the types in a fixed order and takes its value from a
 * PagLayerInfo or from the current date. Types it does not handle yield an empty string.
 */
package edit.overlay

import app.util.JsonUtils
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PagTextFormatter {

    /**
     * Image, location and weather count as dynamic here, yet formatLayerText returns an empty
     * string for them.
     */
    fun hasDynamicField(sourceTextJson: JsonObject?): Boolean {
        return matchesType("nickname", sourceTextJson) ||
                matchesType("date", sourceTextJson) ||
                matchesType("avatar", sourceTextJson) ||
                matchesType("image", sourceTextJson) ||
                matchesType("location", sourceTextJson) ||
                matchesType("weather", sourceTextJson) ||
                matchesType("watermark", sourceTextJson)
    }

    fun matchesType(expected: String, sourceTextJson: JsonObject?): Boolean {
        // A null JSON object, an empty expected type or a missing "type" field all give false; a
        // type of " NickName " matches "nickname".
        if (sourceTextJson == null || expected.isEmpty()) return false
        val rawType = JsonUtils.getString(sourceTextJson, "type")?.trim() ?: return false
        return rawType.equals(expected.trim(), ignoreCase = true)
    }

    fun formatLayerText(sourceTextJson: JsonObject?, iPagLayerInfoReplacer: PagLayerInfo): String {
        return when {
            matchesType("nickname", sourceTextJson) -> {
                val nickName = iPagLayerInfoReplacer.getNickName()
                // Every "[name]" in the format is replaced, so "Hi [name]" with nickname "Ann"
                // gives "Hi Ann"; a missing or empty format gives the bare nickname.
                JsonUtils.getString(sourceTextJson, "format")
                    ?.takeIf { it.isNotEmpty() }
                    ?.replace("[name]", nickName) ?: nickName
            }

            matchesType("date", sourceTextJson) -> {
                // Without a non-empty format the result is an empty string; otherwise the current
                // time is formatted with the layer's locale.
                JsonUtils.getString(sourceTextJson, "format")
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { format ->
                        val locale = JsonUtils.getString(sourceTextJson, "locale").orEmpty()
                        formatDate(Date(System.currentTimeMillis()), format, locale)
                    }.orEmpty()
            }

            matchesType("avatar", sourceTextJson) -> iPagLayerInfoReplacer.getAvatarPath()
            matchesType("watermark", sourceTextJson) -> iPagLayerInfoReplacer.getWaterMarkShowText()
            else -> ""
        }
    }

    fun formatDate(date: Date, format: String, locale: String): String {
        // SimpleDateFormat throws IllegalArgumentException for an invalid pattern, and that
        // exception is not caught here.
        val dateFormat = SimpleDateFormat(format, toLocale(locale))
        return dateFormat.format(date)
    }

    fun toLocale(lang: String): Locale {
        // Codes are matched exactly and case-sensitively; any other value, including an empty one,
        // falls back to Locale.US.
        return when (lang) {
            "ja_JP" -> Locale.JAPAN
            "ko_KR" -> Locale.KOREA
            "zh_CN" -> Locale.SIMPLIFIED_CHINESE
            "zh_HK" -> Locale.TRADITIONAL_CHINESE
            else -> Locale.US
        }
    }

}
