/*
 * Extension helpers that pull file and resource references out of a MediaModel. The first one
 * serializes the whole model with Gson and collects paths through a PathFilterAdapter hooked into
 * string handling. The other two read mediaClips and pips directly.
 */
package com.tencent.videocut.data.exts

import com.google.gson.GsonBuilder
import com.tencent.videocut.entity.FileUsedEntity
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.ResourceModel
import editor.resourcepaths.PathFilterAdapter
import editor.resourcepaths.getFileUsedPaths

fun MediaModel.toFileUsedEntityList(
    externalPath: String,
    materialDirectoryPath: String
): List<FileUsedEntity> {
    val usedFileEntityList = mutableListOf<FileUsedEntity>()

    val pathFilterAdapter = PathFilterAdapter(externalPath, materialDirectoryPath)
    val gson = GsonBuilder()
        .registerTypeAdapter(String::class.java, pathFilterAdapter)
        .create()
    // The JSON string is thrown away; serializing only walks every string in the model so that
    // pathFilterAdapter can gather used paths.
    gson.toJson(this)
    val usedPathList = pathFilterAdapter.usedPaths

    for (path in usedPathList) {
        // Every collected path is paired with this model's uuid.
        val usedEntity = FileUsedEntity(uuid, path)
        usedFileEntityList.add(usedEntity)
    }
    return usedFileEntityList
}

/**
 * 获取模型中在线IMAGE和VIDEO资源
 */
fun MediaModel.getOnlineMediaRes(): List<ResourceModel> {
    return this.mediaClips.asSequence()
        .mapNotNull { it.resource }
        .filter { it.type == MediaType.IMAGE || it.type == MediaType.VIDEO }
        .filterNot { it.materialId.isEmpty() && it.packageUrl.isEmpty() }
        .toList()
}

/**
 * 获取模型所有媒体路径
 */
fun MediaModel.getMediaPaths(): ArrayList<String> {
    val usedPaths = arrayListOf<String>()

    for (clip in mediaClips) {
        usedPaths += clip.getFileUsedPaths("", "")
    }

    for (pip in pips) {
        pip.mediaClip?.let {
            // A pip whose clip yields no path list is skipped.
            val path = it.getFileUsedPaths("", "") ?: return@let
            usedPaths.addAll(path)
        }
    }
    return usedPaths
}
