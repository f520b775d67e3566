// Stand-in for the light SDK's global config: keeps the fonts registered for templates (by family and style); renders none.
package org.light

object Config {
    private val fonts = mutableMapOf<String, String>()

    fun registerFont(font: FontAsset, path: String) {
        fonts[font.fontFamily + "-" + font.fontStyle] = path
    }
}
