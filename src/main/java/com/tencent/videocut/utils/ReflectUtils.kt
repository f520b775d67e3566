/*
 * Reads fields by name through reflection, allowing access for the duration of each read. Lookups
 * that find no field yield null.
 */
package com.tencent.videocut.utils

import java.lang.reflect.Field

/**
 * Only fields declared on the object's own class are found, not inherited ones. Other reflection
 * errors and any error thrown by the callback propagate.
 */
fun applyToField(obj: Any, fieldName: String, callback: (Field) -> Unit) {
    try {
        obj.javaClass.getDeclaredField(fieldName).apply {
            val isAccessible = this.isAccessible
            this.isAccessible = true
            callback(this)
            this.isAccessible = isAccessible
        }
    } catch (e: NoSuchFieldException) {
        // the class declares no such field; nothing to do
    }
}

/**
 * Names are tried in order. A field holding null is skipped like a missing one; with a null and b
 * = 5, the names ["a", "b"] return 5.
 */
fun getFirstFieldValue(obj: Any, exceptedFieldNames: Array<String>): Any? {
    exceptedFieldNames.forEach { name ->
        getFieldData(obj, name)?.let {
            return it
        }
    }
    return null
}

/**
 * Returns null both when the field is missing and when it holds null.
 */
fun getFieldData(obj: Any, fieldName: String): Any? {
    var filedData: Any? = null
    applyToField(obj, fieldName) {
        filedData = it.get(obj)
    }

    return filedData
}
