/*
 * Room type converters that store lists, maps and structured template and material values as JSON
 * text columns. Each type has a parse method from text to value and a matching toJson method, all
 * sharing one Gson instance. Room calls them when it reads or writes columns of these types.
 */
package app.data.json

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.videocut.entity.MaterialExtra
import com.tencent.videocut.entity.template.MaterialComposedInfo
import com.tencent.videocut.entity.template.MaterialPackage
import com.tencent.videocut.entity.template.ShareInfo
import com.tencent.videocut.entity.template.TemplateUserInfo

class JsonConverter {
    /**
     * One Gson per converter instance serves every method and is reused across calls.
     */
    private val gson = Gson()

    @TypeConverter
    fun parseFloatList(data: String): List<Float> {
        // TypeToken keeps the List<Float> element type through erasure, so Gson parses elements as
        // Float instead of its default Double.
        val type = object : TypeToken<List<Float?>?>() {}.type
        return gson.fromJson(data, type)
    }

    @TypeConverter
    fun floatListToJson(floatList: List<Float>): String {
        return gson.toJson(floatList)
    }

    @TypeConverter
    fun parseTemplateUserInfo(str: String): TemplateUserInfo {
        return gson.fromJson(str, TemplateUserInfo::class.java)
    }

    @TypeConverter
    fun templateUserInfoToJson(userInfo: TemplateUserInfo): String {
        return gson.toJson(userInfo)
    }

    @TypeConverter
    fun parseShareInfo(str: String): ShareInfo {
        return gson.fromJson(str, ShareInfo::class.java)
    }

    @TypeConverter
    fun shareInfoToJson(shareInfo: ShareInfo): String {
        return gson.toJson(shareInfo)
    }

    @TypeConverter
    fun parseMaterialPackageMap(str: String): Map<Int, MaterialPackage> {
        // Gson writes Int keys as JSON object keys and converts them back to Int through the type
        // token, so a key "3" becomes 3.
        val type = object :
            TypeToken<Map<Int?, MaterialPackage?>?>() {}.type
        return gson.fromJson(str, type)
    }

    @TypeConverter
    fun materialPackageMapToJson(materialPackageMap: Map<Int, MaterialPackage>): String {
        return gson.toJson(materialPackageMap)
    }

    @TypeConverter
    fun parseStringList(str: String): List<String> {
        val type = object : TypeToken<List<String?>?>() {}.type
        // Unlike the single-object parsers, JSON text of null or an empty string falls back to an
        // empty list instead of null.
        return gson.fromJson<List<String>>(str, type) ?: emptyList()
    }

    @TypeConverter
    fun stringListToJson(strList: List<String>): String {
        return gson.toJson(strList)
    }

    @TypeConverter
    fun parseIntStringMap(str: String): Map<Int, String> {
        val type = object : TypeToken<Map<Int?, String?>?>() {}.type
        // Null or empty JSON text yields an empty map.
        return gson.fromJson<Map<Int, String>>(str, type) ?: emptyMap()
    }

    @TypeConverter
    fun intStringMapToJson(map: Map<Int, String>): String {
        return gson.toJson(map)
    }

    @TypeConverter
    fun parseMaterialExtra(str: String): MaterialExtra {
        // Gson fills MaterialExtra's fields by name through reflection and ignores unknown JSON
        // fields.
        return gson.fromJson(str, MaterialExtra::class.java)
    }

    @TypeConverter
    fun materialExtraToJson(extra: MaterialExtra): String {
        return gson.toJson(extra)
    }

    @TypeConverter
    fun parseMaterialComposedInfo(str: String): MaterialComposedInfo {
        return gson.fromJson(str, MaterialComposedInfo::class.java)
    }

    @TypeConverter
    fun materialComposedInfoToJson(composedInfo: MaterialComposedInfo): String {
        return gson.toJson(composedInfo)
    }

    @TypeConverter
    fun parseStringMap(str: String): Map<String, String> {
        val type = object : TypeToken<Map<String?, String?>?>() {}.type
        return gson.fromJson<Map<String, String>>(str, type) ?: emptyMap()
    }

    @TypeConverter
    fun stringMapToJson(map: Map<String, String>): String {
        return gson.toJson(map)
    }
}
