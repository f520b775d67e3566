/*
 * Registers each family-style pair with Config only once, recording its path; clear empties this
 * map only and does not call Config.
 */
package g.i.t.i.font

import org.light.Config
import org.light.FontAsset

object FontRegistry {

    private val loadedFonts = mutableMapOf<String, String>()

    fun registerFont(fontFamily: String, fontStyle: String, fontPath: String) {
        // Example: "Roboto" and "Bold" give the key "Roboto-Bold", so a later call with a
        // different path is ignored.
        val key = fontFamily + "-" + fontStyle
        if (loadedFonts.containsKey(key)) {
            return
        }
        loadedFonts[key] = fontPath
        Config.registerFont(FontAsset(fontFamily, fontStyle), fontPath)
    }

    fun clear() {
        loadedFonts.clear()
    }
}
