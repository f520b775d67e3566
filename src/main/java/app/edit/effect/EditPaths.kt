/*
 * Builds file paths for effect resources: a fixed sticker animation under the resource directory,
 * config and animation files inside an unzipped package root, and a lookup that checks whether a
 * file exists.
 */
package app.edit.effect

import com.tencent.videocut.base.edit.EditResourceImporter
import java.io.File

object EditPaths {

    /**
     * 素材路径
     */
    val mainPagPath: String = EditResourceImporter.getResourceDir() +
            File.separator + "sticker_res" + File.separator + "main.pag"

    /**
     * 配置文件路径
     * @param unzipPath 解压的根目录
     */
    fun getConfigPath(unzipPath: String): String = "$unzipPath/config.json"

    /**
     * 获取主动画横屏数据的路径
     */
    fun getLandscapePagPath(unzipPath: String, resId: String) = "$unzipPath/${resId}_landscape.pag"

    /**
     * 获得主动画数据的路径
     */
    fun getPagPath(unzipPath: String, resId: String) = "$unzipPath/${resId}.pag"

    /**
     * Returns the absolute path when the file exists under the root, otherwise an empty string.
     */
    fun findFile(unzipPath: String, fileName: String): String {
        val file = File("$unzipPath${File.separator}$fileName")
        return if (file.exists()) {
            file.absolutePath
        } else {
            ""
        }
    }

}
