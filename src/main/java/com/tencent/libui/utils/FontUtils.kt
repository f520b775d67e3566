/*
 * Finds a font file inside a folder by family and style, and caches the Typeface objects it loads.
 * getFontPath tries several matching fallbacks and then recurses into the first subfolder.
 * getTypeface turns the path it returns into a cached Typeface. loadTypeface reads fonts from the
 * app assets into the same cache.
 */
package com.tencent.libui.utils

import android.content.Context
import android.graphics.Typeface
import app.ui.ToastUtils
import com.tencent.tav.router.core.Router
import com.tencent.logger.Logger
import java.io.File

object FontUtils {
    private const val TAG = "FontUtils"

    /**
     * getTypeface stores entries under resolved file paths and loadTypeface under bare asset
     * names, and both use this one shared map.
     */
    @JvmField
    val typefaceCache = mutableMapOf<String, Typeface>()

    /**
     * Returns an empty string when nothing matches, and returns a path that is a plain file
     * unchanged without checking its name. For example, family Roboto with style Bold first looks
     * for a name containing Roboto-Bold, then Roboto, then any non-zip file, and last the first
     * subfolder.
     */
    fun getFontPath(fontFamily: String, fontStyle: String, fontDir: String): String {
        if (fontDir.isEmpty()) {
            Logger.instance.error(TAG, "getFontPath: fontDir is empty fontName: $fontFamily")
            return ""
        }
        val dir = File(fontDir)
        if (!dir.exists()) {
            Logger.instance.error(TAG, "getFontPath: fontDir not exist fontName: $fontFamily")
            return ""
        }
        if (dir.isDirectory) {
            val files = dir.listFiles()
            val targetName = "$fontFamily-$fontStyle"
            // 优先找名称包含 fontFamily-fontStyle 的
            findFontFile(targetName, files).let {
                if (it.isNotEmpty()) {
                    return it
                }
            }
            // 再找只包含 fontFamily 的
            findFontFile(fontFamily, files).let {
                if (it.isNotEmpty()) {
                    return it
                }
            }

            // 都没有找到，则取第一个非 zip 文件
            files.filter { it.isFile && !it.name.endsWith(".zip") }.takeIf { it.isNotEmpty() }?.let { fonts ->
                return fonts.first().absolutePath
            }

            // 再查找子目录
            val dirs = files.filter { it.isDirectory }
            if (dirs.isNotEmpty()) {
                // Only the first subfolder is searched. If it has no match, the recursive call
                // shows the toast and its empty result is returned from here.
                return getFontPath(fontFamily, fontStyle, dirs.first().absolutePath)
            }
            showErrorMsg("字体匹配失败，PAG配置的fontFamily: $fontFamily, 字体文件夹：$fontDir")
            return ""
        } else {
            return fontDir
        }
    }

    private fun showErrorMsg(msg: String) {
        ToastUtils.showToast(Router.getAppContext(), msg)
        Logger.instance.error(TAG, msg)
    }

    /**
     * Matches names case-insensitively and skips any name containing zip. If the first hit is
     * missing or is a folder, it tries again with spaces, hyphens and underscores removed from
     * both sides, so Open Sans matches OpenSans-Bold.ttf. An empty font gives an empty string.
     */
    private fun findFontFile(font: String, files: Array<File>): String {
        var result: File? = null
        if (font.isNotEmpty()) {
            files.find {
                it.name.contains(font, true) && !it.name.contains("zip")
            }?.let {
                result = it
            }
            if (result == null || !result!!.isFile) {
                // 忽略空白、横线和下划线后再匹配一次
                result = files.find {
                    it.name.replace("[\\s\\-\\_]".toRegex(), "").contains(font.replace("[\\s\\-\\_]".toRegex(), ""), true) && !it.name.contains("zip")
                }
            }
            return if (result != null && result!!.isFile) {
                result!!.absolutePath
            } else {
                ""
            }
        }
        return result?.absolutePath ?: ""
    }

    fun getTypeface(fontPath: String, fontStyle: String, fontFamily: String): Typeface? {
        // fontPath is a font file or a font folder, searched by family and style as in getFontPath.
        val path = getFontPath(fontFamily, fontStyle, fontPath)
        if (path.isEmpty()) return null
        // Each resolved path is decoded once, and later calls return the cached Typeface.
        return typefaceCache.getOrPut(path) { Typeface.createFromFile(path) }
    }

    fun loadTypeface(context: Context, fontName: String = "bebas_neue_regular.otf"): Typeface {
        // The file is read from the fonts folder of the assets once per name.
        return typefaceCache.getOrPut(fontName) {
            Typeface.createFromAsset(context.assets, "fonts/$fontName")
        }
    }
}
