/*
 * Unpacks a zip archive into a folder on disk, creating the folder and any parent folders as
 * needed. Each entry is paired with its target file, kept only if that file's canonical path stays
 * inside the folder, and then written out unless it is a directory entry. The archive is closed
 * when extraction ends, even if it fails.
 */
package com.tencent.videocut.utils

import app.core.video.util.CutAction
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

@Throws(IOException::class)
public fun File.unzip(destination: File?) {
    // With no destination, the folder is a sibling of the archive named without its extension, so
    // /a/b/pack.zip goes to /a/b/pack.
    val rootFolder = destination ?: File("${parentFile.absolutePath}${File.separator}$nameWithoutExtension")
    if (!rootFolder.exists()) {
        rootFolder.mkdirs()
    }
    // Entries whose path leaves the target folder are skipped
    val rootPath = rootFolder.canonicalPath + File.separator

    val file = ZipFile(this)
    file.use { zipFile ->
        zipFile.entries().asSequence()
            .map { CutAction(it, File(rootFolder.absolutePath + File.separator + it.name)) }
            .filter { it.file.canonicalPath.startsWith(rootPath) }
            .map {
                val target = it.file
                // Parent folders are created for every kept entry, including entries nested
                // several levels deep.
                target.parentFile?.let { parent ->
                    if (!parent.exists()) {
                        parent.mkdirs()
                    }
                }
                it
            }.filter { !it.entry.isDirectory }.forEach {
                // Both streams are closed after each copy, and an existing file at the target path
                // is overwritten.
                zipFile.getInputStream(it.entry).use { input ->
                    it.file.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
            }
    }
}
