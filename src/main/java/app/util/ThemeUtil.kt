/*
 * Resolves a theme attribute of a Context to its raw data, resource id or string, following
 * references through to the final value.
 */
package app.util

import android.content.Context
import android.util.TypedValue

fun getThemeAttrData(id: Int, context: Context): Int {
    val typedValue = TypedValue()
    val theme = context.theme
    theme.resolveAttribute(id, typedValue, true)
    return typedValue.data
}

fun getThemeAttrResourceId(id: Int, context: Context): Int {
    val typedValue = TypedValue()
    val theme = context.theme
    theme.resolveAttribute(id, typedValue, true)
    return typedValue.resourceId
}

fun getThemeAttrString(id: Int, context: Context): String {
    val typedValue = TypedValue()
    val theme = context.theme
    theme.resolveAttribute(id, typedValue, true)
    // A non-string value leaves string null, and Kotlin's toString on null yields the text "null".
    return typedValue.string.toString()
}

/**
 * The same lookups under the name most callers import.
 */
object ThemeUtil {
    /**
     * The fully qualified names reach the top-level functions. Called unqualified, these calls
     * would resolve to the members themselves and recurse.
     */
    fun getThemeAttrData(id: Int, context: Context): Int = app.util.getThemeAttrData(id, context)

    fun getThemeAttrResourceId(id: Int, context: Context): Int = app.util.getThemeAttrResourceId(id, context)

    fun getThemeAttrString(id: Int, context: Context): String = app.util.getThemeAttrString(id, context)
}
