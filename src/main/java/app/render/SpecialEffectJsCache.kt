/*
 * Memoizes loaded script text by path, and reloads whenever the cached value is missing or blank.
 */
package app.render

import com.tencent.videocut.render.SpecialEffectJsHelper

internal object SpecialEffectJsCache {
    private val jsCache = mutableMapOf<String, String>()

    fun getJs(jsPath: String): String {
        val js = jsCache[jsPath]
        return if (js.isNullOrBlank()) {
            val loadJs = SpecialEffectJsHelper.loadJs(jsPath)
            jsCache[jsPath] = loadJs
            loadJs
        } else {
            js
        }
    }
}
