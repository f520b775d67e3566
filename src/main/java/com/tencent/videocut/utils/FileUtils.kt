/*
 * Static file helpers that turn every I/O error into false, null, 0 or an empty result instead of
 * throwing. Many public functions are aliases that forward to one implementation, such as exists,
 * deleteFile, getFileSize, getName and readFile, so a change there reaches every alias. Writers
 * create missing parent folders before writing. The walk-based functions traverse the whole tree
 * under a folder. ZIP extraction compares canonical paths and stops at the first entry that would
 * land outside the target folder. Storage checks read StatFs for the external and data partitions.
 */
package com.tencent.videocut.utils

import android.content.Context
import android.os.Environment
import android.os.StatFs
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * File helpers of the app. Paths may be null or empty: such a path doesn't exist and every
 * operation on it fails (false, null or 0) instead of throwing.
 */
object FileUtils {

    /** One piece of a split file: its path and its byte offset in the source file. */
    data class FilePart(val filePath: String, val content: Long)

    /**
     * The aliases below forward here, so they share this null-and-empty handling.
     */
    @JvmStatic
    fun exists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    @JvmStatic
    fun isExist(path: String?): Boolean = exists(path)

    @JvmStatic
    fun isFileExist(path: String?): Boolean = exists(path)

    @JvmStatic
    fun isFileExists(path: String?): Boolean = exists(path)

    @JvmStatic
    fun fileExist(path: String?): Boolean = exists(path)

    @JvmStatic
    fun fileIsExist(path: String?): Boolean = exists(path)

    /** True when [path] is a file with content. */
    @JvmStatic
    fun checkFile(path: String?): Boolean = !path.isNullOrEmpty() && File(path).let { it.isFile && it.length() > 0 }

    @JvmStatic
    fun isDirectory(path: String?): Boolean = !path.isNullOrEmpty() && File(path).isDirectory

    /** Deletes a file, or a folder with all it holds. */
    @JvmStatic
    fun deleteFile(file: File?): Boolean {
        // A missing file gives false. deleteRecursively also gives false when any part stays,
        // though other parts may already be gone.
        if (file == null || !file.exists()) return false
        return file.deleteRecursively()
    }

    @JvmStatic
    fun deleteFile(path: String?): Boolean = !path.isNullOrEmpty() && deleteFile(File(path))

    @JvmStatic
    fun delete(path: String?): Boolean = deleteFile(path)

    /** Deletes the files under [dir] (at any depth) that [finder] picks. */
    @JvmStatic
    fun deleteFiles(dir: File, finder: (File) -> Boolean) {
        // walkBottomUp visits children before their folder; only files are deleted, and folders
        // stay even when emptied.
        dir.walkBottomUp().filter { it.isFile && finder(it) }.forEach { it.delete() }
    }

    /** Creates the file and its folders if missing; null when that fails. */
    @JvmStatic
    fun createFile(path: String?): File? {
        if (path.isNullOrEmpty()) return null
        val file = File(path)
        return try {
            file.parentFile?.mkdirs()
            // An existing file is returned as is, not truncated; createNewFile returning false, or
            // any exception, gives null.
            if (file.exists() || file.createNewFile()) file else null
        } catch (e: Exception) {
            null
        }
    }

    /** Makes room to write [path]: creates its folders and removes a file already there. */
    @JvmStatic
    fun prepareFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        file.parentFile?.mkdirs()
        // Anything already at the path, file or folder, is deleted recursively.
        if (file.exists()) deleteFile(file)
        // The result checks only the parent folder, not whether the delete worked; a path with no
        // parent gives true.
        return file.parentFile?.exists() ?: true
    }

    /**
     * A missing file has length 0, so it reads as empty.
     */
    @JvmStatic
    fun getFileSize(path: String?): Long = if (path.isNullOrEmpty()) 0L else File(path).length()

    @JvmStatic
    fun fileSize(path: String?): Long = getFileSize(path)

    /** The total size of the files under [dir] that [filter] accepts. */
    @JvmStatic
    fun calculateSize(dir: File, filter: (File) -> Boolean): Long =
        dir.walkTopDown().filter { it.isFile && filter(it) }.sumOf { it.length() }

    @JvmStatic
    fun getName(path: String?): String = if (path.isNullOrEmpty()) "" else File(path).name

    @JvmStatic
    fun getFileName(path: String?): String = getName(path)

    @JvmStatic
    fun copyFile(srcPath: String?, destPath: String?): Boolean {
        // exists has already ruled out a null source, so the !! below holds.
        if (!exists(srcPath) || destPath.isNullOrEmpty()) return false
        return try {
            val dest = File(destPath)
            dest.parentFile?.mkdirs()
            // overwrite = true replaces whatever file is at the destination.
            File(srcPath!!).copyTo(dest, overwrite = true)
            true
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun copyAssetFile(context: Context, assetName: String, destPath: String): Boolean {
        return try {
            val dest = File(destPath)
            dest.parentFile?.mkdirs()
            // use closes both streams even when the copy throws.
            context.assets.open(assetName).use { input ->
                FileOutputStream(dest).use { output -> input.copyTo(output) }
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun copyAsset(context: Context, assetName: String, destPath: String): Boolean =
        copyAssetFile(context, assetName, destPath)

    /** The text of an asset, or "" when it can't be read. */
    @JvmStatic
    fun readAssetFile(context: Context, assetName: String): String {
        return try {
            context.assets.open(assetName).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun readFile(path: String?): String? {
        if (path.isNullOrEmpty()) return null
        val file = File(path)
        // A folder or missing path gives null; readText decodes as UTF-8.
        if (!file.isFile) return null
        return try {
            file.readText()
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun readFileContent(path: String?): String? = readFile(path)

    @JvmStatic
    fun readFileToString(path: String?): String? = readFile(path)

    @JvmStatic
    fun readString(path: String?): String? = readFile(path)

    @JvmStatic
    fun readText(path: String?): String? = readFile(path)

    @JvmStatic
    fun readJson(path: String?): String? = readFile(path)

    @JvmStatic
    fun writeFile(path: String, bytes: ByteArray): Boolean {
        return try {
            val file = File(path)
            file.parentFile?.mkdirs()
            // writeBytes replaces any earlier content of the file.
            file.writeBytes(bytes)
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Paths of the files named [name] under [dir], at any depth. */
    @JvmStatic
    fun listFilesByName(dir: String?, name: String): List<String> {
        if (dir.isNullOrEmpty()) return emptyList()
        // Paths are absolute and come in top-down walk order.
        return File(dir).walkTopDown().filter { it.isFile && it.name == name }.map { it.absolutePath }.toList()
    }

    /** The first file under [dir] whose name ends with ".[suffix]", or null. */
    @JvmStatic
    fun findFileBySuffix(dir: String?, suffix: String): String? {
        if (dir.isNullOrEmpty()) return null
        // The suffix is given without its dot: "json" matches "a.json" but not "ajson".
        return File(dir).walkTopDown().firstOrNull { it.isFile && it.name.endsWith(".$suffix") }?.absolutePath
    }

    /** The app's cache folder (external when there is one), or its sub folder [subDir]. */
    @JvmStatic
    fun getCacheDir(context: Context, subDir: String): String {
        // externalCacheDir is null when there is no external storage, so the internal cache folder
        // is used; the mkdirs result is ignored.
        val root = context.externalCacheDir ?: context.cacheDir
        val dir = if (subDir.isEmpty()) root else File(root, subDir)
        dir.mkdirs()
        return dir.absolutePath
    }

    @JvmStatic
    fun getFileMd5(path: String?): String? {
        if (!exists(path)) return null
        return try {
            // Reads the file in 8 KB chunks, so large files aren't held in memory.
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(path!!).use { input ->
                val buffer = ByteArray(8192)
                var read = input.read(buffer)
                while (read != -1) {
                    digest.update(buffer, 0, read)
                    read = input.read(buffer)
                }
            }
            // Each byte formats as two lowercase hex digits, giving a 32-character string for the
            // 16-byte MD5.
            digest.digest().joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Cuts [path] into files of at most [maxBytes] bytes in [outDir], named after the source with
     * the piece index and [suffix]. An unreadable source gives no pieces.
     */
    @JvmStatic
    fun splitAudioFileByBytesLength(path: String, maxBytes: Int, outDir: String, suffix: String): List<FilePart> {
        val source = File(path)
        if (!source.isFile || maxBytes <= 0) return emptyList()
        val dir = File(outDir).apply { mkdirs() }
        val parts = ArrayList<FilePart>()
        try {
            FileInputStream(source).use { input ->
                val buffer = ByteArray(maxBytes)
                var offset = 0L
                var index = 0
                while (true) {
                    var read = 0
                    // A single read may return fewer bytes than asked, so this loop fills the
                    // buffer fully; only the last piece can be shorter. Example: a 2500-byte file
                    // with maxBytes 1000 gives pieces _0, _1 and _2 at offsets 0, 1000 and 2000,
                    // the last holding 500 bytes.
                    while (read < maxBytes) {
                        val n = input.read(buffer, read, maxBytes - read)
                        // A negative count is end of stream.
                        if (n < 0) break
                        read += n
                    }
                    // Nothing read means the file ended exactly at a piece boundary, so no empty
                    // piece is written.
                    if (read <= 0) break
                    // The suffix is appended as given; e.g. suffix ".pcm" on "voice.m4a" gives
                    // "voice_0.pcm".
                    val part = File(dir, "${source.nameWithoutExtension}_$index$suffix")
                    FileOutputStream(part).use { it.write(buffer, 0, read) }
                    parts.add(FilePart(part.absolutePath, offset))
                    offset += read
                    index++
                }
            }
        } catch (e: Exception) {
            // Any I/O error drops the whole list, while pieces already written stay on disk.
            return emptyList()
        }
        return parts
    }

    /** Extracts [zipPath] into [destDir]; entries that would leave it are refused. */
    @JvmStatic
    fun unzip(zipPath: String?, destDir: String?): Boolean {
        if (!exists(zipPath) || destDir.isNullOrEmpty()) return false
        // The canonical root lets it be compared with canonical entry targets, where "..", "." and
        // links are already resolved.
        val root = File(destDir).apply { mkdirs() }.canonicalFile
        return try {
            ZipInputStream(FileInputStream(zipPath!!)).use { zip ->
                var entry: ZipEntry? = zip.nextEntry
                while (entry != null) {
                    val target = File(root, entry.name).canonicalFile
                    // An entry such as "../x" resolves outside root and ends the whole unzip with
                    // false; files extracted before it stay. The trailing separator stops root
                    // "/data/out" from accepting "/data/out2".
                    if (!target.path.startsWith(root.path + File.separator) && target != root) return false
                    if (entry.isDirectory) {
                        target.mkdirs()
                    } else {
                        target.parentFile?.mkdirs()
                        // zip.copyTo reads only up to the end of the current entry.
                        FileOutputStream(target).use { zip.copyTo(it) }
                    }
                    entry = zip.nextEntry
                }
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Zips [files] (folders with their content) into [zipFile]. */
    @JvmStatic
    fun zipFiles(files: Array<File>?, zipFile: File): Boolean {
        // A null array gives false; an empty one gives a ZIP with no entries and true.
        if (files == null) return false
        return try {
            zipFile.parentFile?.mkdirs()
            ZipOutputStream(FileOutputStream(zipFile)).use { zip ->
                files.forEach { file -> addToZip(zip, file, file.name) }
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun addToZip(zip: ZipOutputStream, file: File, entryName: String) {
        if (file.isDirectory) {
            // A trailing "/" marks a folder entry in ZIP; children are named by their path under
            // the top-level file's name.
            zip.putNextEntry(ZipEntry("$entryName/"))
            zip.closeEntry()
            // When a folder's listing fails, only its folder entry is written.
            file.listFiles()?.forEach { addToZip(zip, it, entryName + "/" + it.name) }
        } else {
            zip.putNextEntry(ZipEntry(entryName))
            FileInputStream(file).use { it.copyTo(zip) }
            zip.closeEntry()
        }
    }

    @JvmStatic
    fun isExternalStorageMounted(): Boolean =
        Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    @JvmStatic
    fun isExternalStorageReady(): Boolean = isExternalStorageMounted()

    @JvmStatic
    fun isExternalStorageAvailable(): Boolean = isExternalStorageMounted()

    @JvmStatic
    fun isExternalStorageWritable(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val dir = File(path)
        // Creates the folder when missing; true only when it then exists and is writable.
        return (dir.exists() || dir.mkdirs()) && dir.canWrite()
    }

    /** Free bytes on external storage (0 when it isn't mounted). */
    private fun externalFreeBytes(): Long {
        if (!isExternalStorageMounted()) return 0L
        return try {
            // availableBytes counts the free bytes the app may use, not all free blocks.
            StatFs(Environment.getExternalStorageDirectory().path).availableBytes
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Unmounted storage reports 0 free bytes, so only requests of 0 bytes or less pass.
     */
    @JvmStatic
    fun isEnoughSpace(bytes: Long): Boolean = externalFreeBytes() >= bytes

    @JvmStatic
    fun hasEnoughSpace(bytes: Long): Boolean = isEnoughSpace(bytes)

    @JvmStatic
    fun isExternalStorageEnoughMemory(bytes: Int): Boolean = isEnoughSpace(bytes.toLong())

    @JvmStatic
    fun getTotalStorageSize(): Long {
        return try {
            // This measures the data partition, not external storage; any failure gives 0.
            StatFs(Environment.getDataDirectory().path).totalBytes
        } catch (e: Exception) {
            0L
        }
    }
}
