package app.core.editor.module.redux.record.adapter

/**
 * The subtypes of [baseType] that serialized records may hold, each under its simple class name.
 */
class RuntimeTypeAdapterFactory<T> private constructor(val baseType: Class<T>) {

    val labelToSubtype = LinkedHashMap<String, Class<out T>>()

    fun registerSubtype(type: Class<out T>): RuntimeTypeAdapterFactory<T> {
        labelToSubtype[type.simpleName] = type
        return this
    }

    companion object {
        @JvmStatic
        fun <T> of(baseType: Class<T>) = RuntimeTypeAdapterFactory(baseType)
    }
}
