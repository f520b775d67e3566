/*
 * Locates the bundled sticker-animation scripts and writes animation objects to disk as JSON. Each
 * path getter first runs the asset copy into the app's files directory, then builds a path inside
 * its "stickerAnimation" folder. createACLPFile resolves a file path through AnimationFileHelper
 * and hands off to createACLPFileWithPath. That method serializes the animation, writes it through
 * writeFile on the IO dispatcher and returns the parent directory paired with the file path.
 */
package com.tencent.videocut.render.sticker.animation

import android.content.Context
import app.animation.json.ACLPAnimation as AclpAnimation
import app.util.AssetCopier
import app.util.JsonUtils
import app.util.PathUtils
import com.tencent.videocut.render.animation.AnimationFileHelper
import com.tencent.videocut.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AnimationFileManager {

    /**
     * Both path getters call this before building their path, so the path is only returned after
     * the copy step has run.
     */
    private fun copyAnimationAssets(context: Context) {
        AssetCopier.copyAssetsOnce(
            context,
            "stickerAnimation",
            context.filesDir.absolutePath,
            "lightFilePrefKey",
        )
    }

    fun getFlowTemplatePath(context: Context): String {
        copyAnimationAssets(context)
        return context.filesDir.absolutePath +
            File.separator + "stickerAnimation/flow-template.js"
    }

    fun getLightJsPath(context: Context): String {
        copyAnimationAssets(context)
        return context.filesDir.absolutePath + File.separator + "stickerAnimation/light.js"
    }

    suspend fun createACLPFile(context: Context, name: String, animation: AclpAnimation): Pair<String, String>? {
        val filePath = AnimationFileHelper.getAclpFilePath(context, name)
        return createACLPFileWithPath(filePath, animation)
    }

    // Serializes the animation, writes it to filePath and pairs the derived value with the path.
    suspend fun createACLPFileWithPath(filePath: String, animation: AclpAnimation): Pair<String, String>? {
        // If serialization yields null, nothing is written and the caller gets null.
        val json = JsonUtils.toJson(animation) ?: return null
        writeFile(filePath, json)
        val resourcePath = PathUtils.getParentPath(filePath)
        // The pair is (parent directory, file path); a null parent becomes an empty string instead
        // of failing.
        return (resourcePath ?: "") to filePath
    }

    fun getFileName(filePath: String): String? {
        return FileUtils.getName(filePath)
    }

    suspend fun writeFile(filePath: String, json: String) {
        // An empty path returns without writing anything.
        if (filePath.isEmpty()) return
        // The blocking write runs on Dispatchers.IO, so callers on the main thread are not
        // blocked.
        withContext(Dispatchers.IO) { FileUtils.writeFile(filePath, json.toByteArray()) }
    }
}
