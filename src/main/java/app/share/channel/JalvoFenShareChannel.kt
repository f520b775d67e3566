/*
 * Sends a local image or video to a fixed package's share activity through an explicit ACTION_SEND
 * intent, passing the file as a FileProvider content URI with read permission. isInstalled checks
 * that the package exposes a share target. shareLocalMedia records the sub type, picks a target,
 * and reports a negative failure code to the listener when there is none or when ShareKeyStore has
 * no authority. Web page sharing is left to the base class.
 */
package app.share.channel

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.FileProvider
import app.share.keys.ShareKeyStore
import com.tencent.videocut.lib.share.model.ShareSubType
import com.tencent.videocut.lib.share.model.ShareType
import share.callback.ShareListener
import share.util.ShareUtils
import java.io.File

/**
 * 微视平台分享：把本地视频/图片连同 bundle（回跳 scheme 等）交给平台 App 的分享页，
 * 平台处理完后经 android_goback_scheme（tvc://shareResult）回到本应用。
 */
class JalvoFenShareChannel(listener: ShareListener) : ShareChannelBase(listener) {

    override fun isSupported(): Boolean = true

    override fun isInstalled(context: Context): Boolean =
        ShareUtils.queryShareTargets(context, false, PACKAGE_NAME).isNotEmpty()

    override fun shareLocalMedia(
        activity: Activity,
        subType: ShareSubType,
        path: String,
        isImage: Boolean,
        transaction: String,
        bundle: Bundle?
    ) {
        // Stored before any check, so subType reflects this attempt even when it fails.
        this.subType = subType
        // Only the first target the query returns is used.
        val target = ShareUtils.queryShareTargets(activity, isImage, PACKAGE_NAME).firstOrNull()
        if (target == null) {
            listener.onShareFail(ShareType.JALVOFEN, subType, -204)
            return
        }
        val authority = ShareKeyStore.fileProviderAuthority
        if (authority == null) {
            listener.onShareFail(ShareType.JALVOFEN, subType, -203)
            return
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = if (isImage) "image/*" else "video/*"
            // FileProvider.getUriForFile throws IllegalArgumentException when path lies outside
            // the provider's configured roots.
            putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, authority, File(path)))
            bundle?.let { putExtras(it) }
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // An explicit component sends the intent straight to that activity, with no chooser.
            component = ComponentName(target.activityInfo.packageName, target.activityInfo.name)
        }
        activity.startActivity(intent)
    }

    /**
     * Results are ignored here, because the share activity is started without a request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    companion object {
        const val PACKAGE_NAME = "com.tencent.weishi"
    }
}
