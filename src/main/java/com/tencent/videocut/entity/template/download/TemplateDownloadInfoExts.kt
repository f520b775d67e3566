/*
 * Resolves the template JSON path from the main package's saved download location.
 */
package com.tencent.videocut.entity.template.download

import java.io.File

const val JSON_END = ".json"

/**
 * 根据下载路径获取template JSON地址：
 *      一：下载路径为目录且其中只有一个文件：返回该文件
 *      二：目录中存在后缀名为json的文件：返回json，有多个就返回第一个
 *      三：其他情况：返回下载路径本身
 */
fun TemplateDownloadInfo.getTemplateJsonPath(): String {
    val mainMaterialInfo = File(materialInfo.downloadInfo.savePath)
    if (mainMaterialInfo.isDirectory) {
        //若该目录下有且只有一个文件，则返回该文件
        val fileArray = mainMaterialInfo.listFiles()
        // A lone file is returned whatever its extension.
        if (fileArray.size == 1) {
            return fileArray.first().absolutePath
        }
        //否则返回第一个后缀名为.json的文件
        val realArray = mainMaterialInfo.listFiles { _, name -> name.endsWith(JSON_END) }
        if (realArray.isNotEmpty()) {
            return realArray.first().absolutePath
        }
    }
    // When savePath is not a directory, it is returned unchanged.
    return materialInfo.downloadInfo.savePath
}
