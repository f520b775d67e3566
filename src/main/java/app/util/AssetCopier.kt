/*
 * Copies an asset file or a whole asset folder tree into a directory. It can skip repeat copies by
 * storing the app's last update time in SharedPreferences.
 */
package app.util

import android.content.Context
import com.tencent.videocut.utils.FileUtils
import java.io.File

object AssetCopier {

    fun copyAssets(ctx: Context, srcFile: String, destDir: String): Boolean {
        val fileList = ctx.assets.list(srcFile)
        var result = true
        if (fileList?.isNotEmpty() == true) {
            File(destDir).mkdirs()
            for (fileName in fileList) {
                // An empty or null listing sends a path down the single-file branch. The recursion
                // keeps destDir fixed, so each file lands at destDir plus its full asset path.
                // Because && short-circuits, the first failed copy skips all later entries.
                result = result && copyAssets(ctx, srcFile + File.separator + fileName, destDir)
            }
        } else {
            val dest = destDir + File.separator + srcFile
            result = FileUtils.copyAssetFile(ctx, srcFile, dest)
        }
        return result
    }

    fun getLastUpdateTime(ctx: Context): Long {
        val packageManager = ctx.packageManager
        val packageInfo = packageManager.getPackageInfo(ctx.applicationContext.packageName, 0)
        return packageInfo.lastUpdateTime
    }

    fun copyAssetsOnce(
        ctx: Context,
        srcFile: String,
        destDir: String,
        recordKey: String,
        spName: String = "default_copy_file_sp",
        clearDestDir: Boolean = false
    ) {
        val sp = ctx.getSharedPreferences(spName, Context.MODE_PRIVATE)
        val lastUpdateTime = getLastUpdateTime(ctx)
        // A missing key reads as 0. Only a stored time that matches skips the work, so an app
        // update reruns the copy. A failed copy records nothing, so the next call tries again.
        if (sp.getLong(recordKey, 0) == lastUpdateTime) return

        if (clearDestDir) {
            FileUtils.deleteFile(destDir)
        }

        if (copyAssets(ctx, srcFile, destDir)) {
            sp.edit()
                .putLong(recordKey, lastUpdateTime)
                .apply()
        }
    }
}
