/*
 * Renders a cover image for a draft and writes it as a JPEG into a cache directory.
 * launchSaveCover sizes a cover provider from the model's render size, reserves a unique path
 * through getCoverPath and returns that path at once. A coroutine on the IO dispatcher then grabs
 * a bitmap, releases the provider and hands off to saveCover. saveCover reports the outcome
 * through the optional listener as (success, uuid, path), so callers must wait for it before
 * reading the file.
 */
package com.tencent.videocut.base.edit.draft

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.tavcut.rendermodel.RenderModel
import com.tencent.videocut.entity.FileUsedEntity
import com.tencent.videocut.model.MediaModel
import app.draft.media.MediaProvider
import app.util.PathUtils
import app.util.TimeUtil2
import app.core.render.RenderHelper
import g.i.y.cache.CacheService
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DraftCoverSaver {
    fun launchSaveCover(
        cacheService: CacheService,
        scope: CoroutineScope,
        context: Context,
        renderModel: RenderModel,
        mediaModel: MediaModel,
        listener: (suspend (Boolean, String, String) -> Unit)?
    ): String {
        // Falls back to 720 by 1280 when the background model or its render size is absent.
        val coverWidth = mediaModel.backgroundModel?.renderSize?.width?.toInt() ?: 720
        val coverHeight = mediaModel.backgroundModel?.renderSize?.height?.toInt() ?: 1280

        val mediaModelId = mediaModel.uuid

        val coverProvider = RenderHelper.createCoverProvider(
            renderModel,
            Size(coverWidth, coverHeight)
        )

        val newCoverPath = getCoverPath(cacheService, context, mediaModelId)

        scope.launch(Dispatchers.IO) {
            // Marks the existing cover's source path as used by this draft before the new cover is
            // produced.
            mediaModel.coverInfo?.let {
                val sourcePath = it.path
                if (!sourcePath.isNullOrEmpty()) {
                    cacheService.markFilesUsed(listOf(FileUsedEntity(mediaModelId, sourcePath)))
                }
            }

            val bitmap = if (Router.getService(MediaProvider::class.java).isTransparentPlaceholder(mediaModel)) {
                Router.getService(MediaProvider::class.java).createBlackBitmap()
            } else {
                coverProvider.getBitmap(66L)
            }
            // The provider is released right after the single frame grab, so it must not be reused
            // afterwards.
            coverProvider.release()
            saveCover(mediaModelId, bitmap, newCoverPath, listener)
        }
        // Returned before the coroutine has written anything, so the file may not exist yet.
        return newCoverPath
    }

    suspend fun saveCover(
        uuid: String,
        bitmap: Bitmap?,
        targetFilePath: String,
        listener: (suspend (Boolean, String, String) -> Unit)?
    ) {
        // A null or already recycled bitmap is reported as a failure without touching the disk.
        if (bitmap == null || bitmap.isRecycled) {
            Logger.e("DraftCoverSaver", "receive empty bitmap")
            listener?.invoke(false, uuid, targetFilePath)
            return
        }
        try {
            val file = File(targetFilePath)
            val outputStream = FileOutputStream(file)
            outputStream.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
        } catch (e: FileNotFoundException) {
            Logger.e("DraftCoverSaver", e)
            listener?.invoke(false, uuid, targetFilePath)
            return
        } finally {
            // Runs on success and failure alike, so the bitmap is unusable once this method
            // returns.
            bitmap.recycle()
        }
        listener?.invoke(true, uuid, targetFilePath)
    }

    fun getCoverPath(cacheService: CacheService, context: Context, uuid: String): String {
        // An empty string signals that no file name or cache directory could be obtained.
        val coverFileName = getCoverFileName(uuid) ?: return ""
        val coverRootDir = cacheService.getCacheDir(context, "draftcover") ?: return ""
        // Prefixing the current time in microseconds gives each save a new file instead of
        // overwriting the last cover.
        return coverRootDir + File.separator + TimeUtil2.nowMicros() + coverFileName
    }

    fun getCoverFileName(uuid: String): String? {
        val fileName = PathUtils.toFileName(uuid) ?: ""
        // Treats a null from toFileName and an empty name the same way.
        if (TextUtils.isEmpty(fileName)) {
            return null
        }
        return "$fileName.jpeg"
    }
}
