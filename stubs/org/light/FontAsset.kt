// Stand-in for the light SDK's font reference of a template (family and style).
package org.light

class FontAsset(
    @JvmField val fontFamily: String = "",
    @JvmField val fontStyle: String = ""
)
