package app.util

import android.graphics.Color

/**
 * Colour strings in the "#AARRGGBB" form that templates store.
 */
object ColorParser {

    /** Any colour that Color.parseColor reads ("#RRGGBB", "#AARRGGBB", a name) as "#AARRGGBB". */
    fun parseColor(color: String): String = toHex(Color.parseColor(color))

    /** A hex colour ("#RRGGBB" gets an opaque alpha) as upper-case "#AARRGGBB". */
    fun parseHexColor(color: String): String {
        val digits = color.removePrefix("#").uppercase()
        return "#" + if (digits.length == 6) "FF$digits" else digits
    }

    fun toHex(color: Int): String = String.format("#%08X", color)
}
