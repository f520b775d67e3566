package app.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser as GsonJsonParser
import java.io.File

/**
 * Gson helpers. Parsing never throws: text that doesn't parse (or a file that can't be read) gives
 * null, or an empty map for the map readers. Numbers in maps are Long when whole, else Double.
 */
object JsonUtils {

    private val gson = Gson()

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)

    /** [json] is json text, or the path of a json file. */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = fromJson(json, clazz, null)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>, builder: GsonBuilder?): T? {
        val text = textOrFileContent(json) ?: return null
        return try {
            (builder?.create() ?: gson).fromJson(text, clazz)
        } catch (e: Exception) {
            null
        }
    }

    /** The top-level object of [json] as a map. */
    @JvmStatic
    fun fromJson(json: String?): Map<String, Any> = toMap(json)

    @JvmStatic
    fun <T> decode(json: String?, clazz: Class<T>): T? = fromJson(json, clazz)

    @JvmStatic
    fun <T> parseJson(jsonPath: String?, clazz: Class<T>): T? = fromJson(jsonPath, clazz)

    @JvmStatic
    fun <T> json2Obj(jsonPath: String?, clazz: Class<T>, builder: GsonBuilder?): T? =
        fromJson(jsonPath, clazz, builder)

    @JvmStatic
    fun parse(json: String?): Map<String, Any> = toMap(json)

    @JvmStatic
    fun toMap(json: String?): Map<String, Any> {
        val obj = toJsonObject(json) ?: return emptyMap()
        return toMap(obj)
    }

    @JvmStatic
    fun toJsonObject(json: String?): JsonObject? {
        if (json.isNullOrEmpty()) return null
        return try {
            GsonJsonParser.parseString(json).takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: Exception) {
            null
        }
    }

    /** The string value of [key], or null when it is missing, null or not a primitive. */
    @JvmStatic
    fun getString(json: JsonObject?, key: String): String? {
        val element = json?.get(key) ?: return null
        return if (element.isJsonPrimitive) element.asString else null
    }

    private fun toMap(obj: JsonObject): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        for ((key, value) in obj.entrySet()) {
            toValue(value)?.let { map[key] = it }
        }
        return map
    }

    private fun toValue(element: JsonElement): Any? = when {
        element.isJsonNull -> null
        element.isJsonObject -> toMap(element.asJsonObject)
        element.isJsonArray -> element.asJsonArray.mapNotNull { toValue(it) }
        element.asJsonPrimitive.isNumber -> {
            val number = element.asNumber.toDouble()
            if (number == Math.floor(number) && !number.isInfinite()) number.toLong() else number
        }
        element.asJsonPrimitive.isBoolean -> element.asBoolean
        else -> element.asString
    }

    private fun textOrFileContent(jsonOrPath: String?): String? {
        if (jsonOrPath.isNullOrEmpty()) return null
        val trimmed = jsonOrPath.trimStart()
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) return jsonOrPath
        val file = File(jsonOrPath)
        return if (file.isFile) {
            try {
                file.readText()
            } catch (e: Exception) {
                null
            }
        } else {
            jsonOrPath
        }
    }

    /** The same parsing under the names that the network and config code use. */
    object JsonParser {
        @JvmStatic
        fun toJson(obj: Any?): String = JsonUtils.toJson(obj)

        @JvmStatic
        fun <T> fromJson(json: String?, clazz: Class<T>): T? = JsonUtils.fromJson(json, clazz)

        @JvmStatic
        fun <T> parse(json: String?, clazz: Class<T>): T? = JsonUtils.fromJson(json, clazz)

        @JvmStatic
        fun <T> fromJson(json: String?, type: java.lang.reflect.Type): T? =
            try { gson.fromJson<T>(json, type) } catch (e: Exception) { null }

        @JvmStatic
        fun <T> fromJsonFile(jsonPath: String?, clazz: Class<T>, builder: GsonBuilder?): T? =
            JsonUtils.fromJson(jsonPath, clazz, builder)

        @JvmStatic
        fun <T> readFromFile(jsonPath: String?, clazz: Class<T>, builder: GsonBuilder?): T? =
            JsonUtils.fromJson(jsonPath, clazz, builder)
    }
}
