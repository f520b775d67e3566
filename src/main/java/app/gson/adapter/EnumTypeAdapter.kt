/*
 * Gson serializer and deserializer that write any enum as an object holding its class name and
 * constant name. They rebuild the enum by loading that class reflectively and matching the
 * constant by name. Both directions must use the same two keys from the companion.
 */
package app.gson.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * 将枚举连同其类名一起序列化，以便反序列化时还原
 */
class EnumTypeAdapter : JsonSerializer<Enum<*>?>, JsonDeserializer<Enum<*>?> {
    fun loadEnumClass(className: String): Class<*> {
        return try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            // A missing class surfaces as a Gson parse error instead of a reflection error.
            throw JsonParseException(e.message)
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Enum<*>? {
        val jsonObject = json?.asJsonObject
        // The class name key must be present and primitive; otherwise the cast throws.
        val enumClassName = jsonObject?.get(INTERFACE_CLASS_NAME_KEY) as JsonPrimitive
        val enumClass = loadEnumClass(enumClassName.asString) as Class<Enum<*>>

        for (enumConstant in enumClass.enumConstants) {
            if (enumConstant.name == jsonObject!!.get(CONSTANT_KEY).asString) {
                return enumConstant
            }
        }

        // When no constant has the stored name, such as after a rename, the result is null.
        return null
    }

    override fun serialize(
        src: Enum<*>?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val enumObj = JsonObject()
        enumObj.addProperty(INTERFACE_CLASS_NAME_KEY, src?.javaClass?.name)
        enumObj.addProperty(CONSTANT_KEY, src?.name)

        return enumObj
    }

    companion object {
        private const val INTERFACE_CLASS_NAME_KEY = "EnumInterfaceClassName"
        private const val CONSTANT_KEY = "EnumConstants"
    }
}
