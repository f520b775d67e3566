/*
 * Produces per-entity flow scripts. It fetches a cached text keyed by the animation file
 * directory, replaces the entity placeholder and writes the result through
 * AnimationFileManager.writeFile.
 */
package com.tencent.videocut.render.sticker.animation

import android.content.Context
import app.config2.AppContextHolder

class FlowJsCreator(context: Context) {
    companion object

    /**
     * Keyed by directory path; it only ever holds non-null values.
     */
    private val flowJsTemplateCache: MutableMap<String, String> by lazy { mutableMapOf() }

    // Fills the template's entity placeholder and writes the result to savePath.
    suspend fun updateFlowJs(entityId: Int, savePath: String) {
        // When getFlowJs returns null, nothing is written.
        getFlowJs()?.let {
            // For example, entityId 42 turns every "[ENTITY_ID]" into "42".
            val json = it.replace("[ENTITY_ID]", entityId.toString())
            AnimationFileManager.writeFile(savePath, json)
        }
    }

    fun getFlowJs(): String? {
        val filePath =
            StickerAnimationParseHelper.getAnimationFileDir(AppContextHolder.getAppContext())
        // Null lookups are not cached, so they are retried on later calls.
        if (flowJsTemplateCache[filePath] == null) {
            val content = AnimationFileManager.getFileName(filePath)
            if (content != null) {
                flowJsTemplateCache[filePath] = content
            }
        }
        return flowJsTemplateCache[filePath]
    }
}
