/*
 * Packs a draft's MediaModel into a zip and turns such a zip back into a saved draft. On export,
 * the model is serialized to JSON with a string adapter that records every string starting with
 * the external-storage or app files path. Those files are copied under a cache directory named by
 * the model uuid, next to the JSON, a relative-to-original path mapping and the day's log, and the
 * directory is then zipped. On import, the zip is read from a content Uri and extracted. The model
 * is parsed, mapped files are restored to their original paths if missing, and a new draft is
 * saved. openPath shares the resulting zip through a send intent.
 */
package com.tencent.videocut.draft

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import app.config.MediaProcessingService
import app.config2.AppContextHolder
import app.draft.db.DraftContent
import app.draft.db.DraftService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.feedback.log.LogSender
import com.tencent.videocut.utils.FileUtils
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.StringReader
import java.util.UUID

@Service
class PackerServiceImpl : MediaProcessingService {

    /**
     * Used only by unpack; processMedia builds its own local Gson with the path-collecting
     * adapter.
     */
    private val gson = Gson()

    private val mediaModelFileName = "MediaModel.json"

    private val mappingFileName = "Mapping.json"

    override suspend fun processMedia(
        model: MediaModel?,
        callback: MediaProcessingService.ProcessingCallback
    ) {
        if (model == null) {
            callback.onError("MediaModel can't be null")
            return
        }

        val pathAdapter = PathCollectingTypeAdapter()
        // A fresh adapter per call keeps the collected set limited to this export; registering it
        // for String routes every string field of the model through its write method.
        val gson = GsonBuilder().registerTypeAdapter(String::class.java, pathAdapter).create()

        Logger.i(TAG, "开始序列化草稿MediaModel\n")
        val originalStr = gson.toJson(model)
        Logger.i(TAG, "MediaModel序列化完成，长度：${originalStr.length}\n")

        val dir = File(AppContextHolder.getAppContext().externalCacheDir, model.uuid)
        val zipFile = File(AppContextHolder.getAppContext().externalCacheDir, "${model.uuid}.zip")
        //写model到文件中
        Logger.i(TAG, "开始写MediaModel到文件\n")
        val mediaModelFile = File(dir, mediaModelFileName)
        // An old model file is deleted before rewriting; otherwise the parent directory is created
        // so writeText has somewhere to write.
        if (mediaModelFile.exists()) {
            mediaModelFile.delete()
        } else if (!mediaModelFile.parentFile.exists()) {
            mediaModelFile.parentFile.mkdirs()
        }
        mediaModelFile.writeText(originalStr)
        Logger.i(TAG, "写MediaModel到文件完成. 文件路径：${mediaModelFile.absolutePath}\n")

        Logger.i(TAG, "开始拷贝草稿引用到的文件\n")

        val mapping = JSONObject()
        // The paths come from a set, so a file referenced by several fields is copied once.
        pathAdapter.getCollectedPaths().forEach { path ->
            val file = File(path)
            //如果是目录，不拷贝
            if (file.isDirectory) {
                return@forEach
            }
            Logger.i(TAG, "拷贝文件：$path\n")
            // Keeps the last two directories above the file, e.g.
            // /storage/emulated/0/a/b/c/clip.mp4 gives baseDir /storage/emulated/0/a and
            // relativeFile /b/c/clip.mp4, copied to dir/b/c/clip.mp4.
            val baseDir = file.parentFile.parentFile.parentFile
            val relativeFile = path.substring(baseDir.absolutePath.length)
            Logger.i(TAG, "包含上上级目录的路径：$relativeFile")
            val targetFile = File(dir, relativeFile)
            targetFile.parentFile.mkdirs()
            val result = try {
                // A null result from copyFile counts as a failure, the same as an exception.
                FileUtils.copyFile(path, targetFile.absolutePath) ?: false
            } catch (t: Throwable) {
                Logger.e(TAG, "拷贝文件发生异常：$path \n", t)
                false
            }
            if (!result) {
                Logger.e(TAG, "拷贝文件失败：$path \n")
            } else {
                Logger.i(TAG, "拷贝成功：目标路径${targetFile.absolutePath}\n")
                // Only copied files enter the mapping; the key keeps its leading separator, which
                // unpack relies on when appending it to the unzip directory.
                mapping.put(relativeFile, path)
            }
        }

        Logger.i(TAG, "拷贝草稿引用文件完成，开始拷贝映射mapping文件\n")

        //写mapping
        val mappingFile = File(dir, mappingFileName)
        if (mappingFile.exists()) {
            mappingFile.delete()
        } else if (!mappingFile.parentFile.exists()) {
            mappingFile.parentFile.mkdirs()
        }
        mappingFile.writeText(mapping.toString())
        Logger.i(TAG, "拷贝映射mapping文件完成,路径: ${mappingFile.absolutePath}\n，开始获取当天日志文件\n")
        //获取当天日志
        val todayLogPath = LogSender.getTodayLog(dir.absolutePath)
        Logger.i(TAG, "获取日志文件完成,路径: $todayLogPath\n，开始压缩打包所有文件\n")

        // 压缩整个目录
        val zipResult = FileUtils.zipFiles(dir.listFiles(), zipFile)
        if (!zipResult) {
            Logger.e(TAG, "压缩草稿zip文件失败！\n")
            callback.onError("压缩草稿zip文件失败！")
            return
        }
        Logger.i(TAG, "压缩所有文件完成，最终导出草稿zip包路径：${zipFile.absolutePath}\n")

        // The callback receives the zip path, which openPath can then share.
        callback.onSuccess(zipFile.path)
    }

    /**
     * Returns the uuid stored in the packed model, not draftUUID; draftUUID only names the
     * temporary zip copy and the unzip directory.
     */
    suspend fun unpack(context: Context, zipUri: Uri): String {
        val draftUUID = UUID.randomUUID().toString()
        val zipPath = File(context.externalCacheDir, draftUUID)
        context.contentResolver.openInputStream(zipUri)?.use { inputStream ->
            FileOutputStream(zipPath).use { outputStream -> inputStream.copyTo(outputStream) }
        }
        //解压缩
        val unzipDirPath = File(context.getExternalFilesDir(""), draftUUID + "Unzip")
        FileUtils.unzip(zipPath.path, unzipDirPath.path)
        //读取model
        val mediaModeFilePath = "$unzipDirPath" + File.separator + (mediaModelFileName)
        // Without a model file nothing is restored or saved and the empty string is returned.
        val mediaModelStr = FileUtils.readFileContent(mediaModeFilePath) ?: return ""
        val newStr = mediaModelStr.replace("[path_to_draft_root_dir]", unzipDirPath.absolutePath)
        val mediaModel = gson.fromJson<MediaModel>(JsonReader(StringReader(newStr)), MediaModel::class.java)
        //读取mapping并拷贝文件
        val mappingFilePath = "$unzipDirPath" + File.separator + (mappingFileName)
        val mappingFile = File(mappingFilePath)
        if (mappingFile.exists()) {
            val mappingStr = FileUtils.readFileContent(mappingFilePath)
            val mappingJson = JSONObject(mappingStr)
            //拷贝文件
            mappingJson.keys().forEach { relativeFilePath ->
                val targetFilePath = mappingJson.get(relativeFilePath).toString()
                val targetFile = File(targetFilePath)
                try {
                    // The key begins with a separator, so plain concatenation yields a path inside
                    // the unzip directory, e.g. …Unzip/b/c/clip.mp4.
                    val sourceFile = File("$unzipDirPath$relativeFilePath")
                    // Canonical paths are compared, so keys or targets that use ".." to leave the
                    // unzip directory, or targets outside external storage and filesDir, are
                    // skipped.
                    val targetAllowed = isInside(targetFile, Environment.getExternalStorageDirectory()) ||
                        isInside(targetFile, context.filesDir)
                    if (!isInside(sourceFile, unzipDirPath) || !targetAllowed) {
                        Logger.e(TAG, "拷贝文件路径不合法：$relativeFilePath 到 $targetFilePath\n")
                        return@forEach
                    }
                    //目标文件已存在时不覆盖，只补回缺少的文件
                    if (targetFile.exists()) return@forEach
                    // Creates the original folder tree so the copy can land at the exact path the
                    // model still references.
                    targetFile.parentFile.mkdirs()
                    Logger.i(TAG, "拷贝文件：$relativeFilePath 到 $targetFilePath\n")
                    FileUtils.copyFile("$unzipDirPath$relativeFilePath", targetFilePath)
                } catch (t: Throwable) {
                    Logger.e(TAG, "拷贝文件发生异常：$targetFilePath \n", t)
                }
            }
        }
        //保存草稿
        val service = Router.getService(DraftService::class.java)
        val draftContent = DraftContent(
            type = DraftType.TYPE_VIDEO_EDIT,
            mediaModel = mediaModel.copy(name = "外部导入-${mediaModel.name}")
        )
        // The imported model keeps its uuid and gets a name prefix marking it as an external
        // import.
        service.saveDraft("", draftContent)
        return mediaModel.uuid
    }

    private fun isInside(file: File, base: File): Boolean {
        val basePath = base.canonicalPath
        val filePath = file.canonicalPath
        // Appending the separator stops a sibling such as /data/files2 from matching base
        // /data/files.
        return filePath == basePath || filePath.startsWith(basePath + File.separator)
    }

    override fun openPath(context: Context, path: String) {
        // The zip is exposed as a content Uri from FileProvider, and the read grant lets the
        // receiving app open it.
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(context, "com.example.app.fileprovider", File(path))
        )
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "application/zip"
        context.startActivity(intent)
    }

    override fun onCreate() {}

    //序列化时收集以外部存储目录或内部files目录开头的路径
    class PathCollectingTypeAdapter : TypeAdapter<String>() {
        private val collectedPaths = mutableSetOf<String>()
        private val externalPath = Environment.getExternalStorageDirectory().absolutePath
        private val internalPath = AppContextHolder.getAppContext().filesDir.absolutePath

        /**
         * A null reader yields an empty string instead of failing.
         */
        override fun read(reader: JsonReader?): String {
            return reader?.nextString() ?: ""
        }

        override fun write(writer: JsonWriter?, value: String?) {
            writer ?: return
            // The prefix test is textual and the value is written unchanged, so the JSON keeps the
            // absolute paths that the mapping later restores.
            if (value != null && (value.startsWith(externalPath) || value.startsWith(internalPath))) {
                collectedPaths.add(value)
            }
            writer.value(value)
        }

        /**
         * Returns the live set, so it should be read after serialization has finished.
         */
        fun getCollectedPaths(): Set<String> = collectedPaths
    }

    companion object {
        private const val TAG = "PackerServiceImpl"
    }
}
