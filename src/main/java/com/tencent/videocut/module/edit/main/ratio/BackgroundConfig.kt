/*
 * Holds one PAG file path per canvas ratio, found under a save directory. parse checks six fixed
 * file names on the IO dispatcher. A missing file is stored as an empty string, so callers must
 * treat an empty path as absent.
 */
package com.tencent.videocut.module.edit.main.ratio

import com.tencent.videocut.entity.MaterialEntity
import kotlinx.coroutines.Dispatchers
import java.io.File
import kotlinx.coroutines.withContext

/**
 * 背景配置信息
 */
data class BackgroundConfig(
    val pag16x9: String,
    val pag9x16: String,
    val pag3x4: String,
    val pag4x3: String,
    val pag1x1: String,
    val pag1x2: String
) {
    companion object {
        /**
         * 解析背景配置数据
         */
        suspend fun parse(materialEntity: MaterialEntity, savePath: String): BackgroundConfig {
            // File.exists touches the disk, so all six lookups run off the calling dispatcher.
            return withContext(Dispatchers.IO) {
                BackgroundConfig(
                    pag16x9 = resolvePagPath(savePath, "16x9.pag"),
                    pag9x16 = resolvePagPath(savePath, "9x16.pag"),
                    pag3x4 = resolvePagPath(savePath, "3x4.pag"),
                    pag4x3 = resolvePagPath(savePath, "4x3.pag"),
                    pag1x1 = resolvePagPath(savePath, "1x1.pag"),
                    pag1x2 = resolvePagPath(savePath, "1x2.pag")
                )
            }
        }

        private fun resolvePagPath(savePath: String, path: String): String {
            // E.g. savePath "/bg" gives "/bg/16x9.pag" where the separator is a slash.
            val pathDir = "$savePath${File.separator}$path"
            if (!File(pathDir).exists()) {
                return ""
            }

            return pathDir
        }
    }
}
