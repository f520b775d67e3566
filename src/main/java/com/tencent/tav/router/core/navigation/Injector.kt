/*
 * Fills an activity's RouterParam fields from string extras of its launching intent, and does so
 * only for classes that carry the Page annotation. Each value is converted to the field's declared
 * type. If the extra fails to parse it falls back to the default, and if neither parses the field
 * keeps its value.
 */
package com.tencent.tav.router.core.navigation

import android.app.Activity
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.annotation.RouterParam
import java.lang.reflect.Field
import java.util.Locale

/**
 * Only String and primitive boolean, int, float and long are handled. toBoolean never fails, while
 * the number parsers throw NumberFormatException on bad text.
 */
fun convertTo(value: String, type: Class<*>): Any {
    return when (type) {
        String::class.java -> value
        Boolean::class.javaPrimitiveType -> value.toBoolean()
        Int::class.javaPrimitiveType -> value.toInt()
        Float::class.javaPrimitiveType -> value.toFloat()
        Long::class.javaPrimitiveType -> value.toLong()
        else -> throw IllegalArgumentException("Unsupported Type:$value unable to convert to ${type.name}")
    }
}

/**
 * Example: "abc" for an int with defValue "5" gives 5. Only NumberFormatException is caught, so an
 * unsupported type still throws.
 */
fun convertTo(
    string: String?,
    type: Class<*>,
    defValue: String
): Any? {
    if (string != null) {
        try {
            return convertTo(
                string,
                type
            )
        } catch (ignore: NumberFormatException) {
        }
    }
    try {
        return convertTo(
            defValue,
            type
        )
    } catch (ignore: NumberFormatException) {
    }
    return null
}

fun Any.getMarkedParams(): List<Param> {
    // declaredFields covers only the runtime class, not inherited fields.
    return javaClass.declaredFields.filter {
        it.isAnnotationPresent(
            RouterParam::class.java
        )
    }.map {
        val routerParam = it.getAnnotation(
            RouterParam::class.java
        )
        Param(
            routerParam.key,
            "",
            it
        )
    }
}

fun Any.isMarkedByRouter(): Boolean {
    return javaClass.isAnnotationPresent(Page::class.java)
}

fun injectField(
    target: Any,
    field: Field,
    string: String?,
    defValue: String
) {
    val value =
        convertTo(
            string,
            field.type,
            defValue
        ) ?: return
    try {
        field.isAccessible = true
        field.set(target, value)
    } catch (ignore: IllegalArgumentException) {
    } catch (ignore: IllegalAccessException) {
    }
}

fun Activity.injectParams(
    params: List<Param>
) {
    val intent = this.intent
    if (intent == null) {
        return
    }
    val data = intent.extras ?: return
    for (param in params) {
        injectField(
            this,
            param.fieldToInject,
            data.getString(param.key.lowercase(Locale.ROOT)),
            param.defValue
        )
    }
}

fun Activity.inject() {
    if (this.isMarkedByRouter()) {
        this.injectParams(
            this.getMarkedParams()
        )
    }
}
