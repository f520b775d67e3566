/*
 * Offers a one-item save dialog and, when that item is chosen, downloads an image by URL on a
 * background thread and inserts it into the device gallery through MediaStore. The outcome is
 * reported to a SaveCallback. Without storage permission, saveImage instead shows a permission
 * dialog and keeps the URL and callback in instance fields. The host must later call
 * onPermissionResult, which dismisses that dialog and, when permission was granted, replays the
 * save. Success is reported only after the inserted image's URI has been broadcast for media
 * scanning.
 */
package com.tencent.videocut.module.helper

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.module.const_.WebViewConst.PermissionRequestScene
import com.tencent.videocut.module.dialog.SaveImageDialog
import androidx.activity.result.ActivityResultLauncher
import app.config2.AppContextHolder
import shared.sdk.foundation.core.permission.PermissionService
import shared.sdk.foundation.image.loader.ImageDownloader
import app.util.NetworkUtil as NetworkUtils
import shared.sdk.foundation.ui.res.Strings
import com.tencent.videocut.utils.ResourceUtil as ResourceUtils
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

class SaveImageToImageMediaHelper {

    /**
     * Non-null only while a permission request started by saveImage is open; onPermissionResult
     * does nothing unless it is set.
     */
    private var permissionDialog: Dialog? = null

    // 使用 lazy 延迟初始化
    private val permissionService: PermissionService by lazy {
        Router.getService(PermissionService::class.java)
    }

    /**
     * The save to replay after permission is granted; a second saveImage call while waiting
     * overwrites both pending fields.
     */
    private var pendingUrl: String? = null
    private var pendingCallback: SaveCallback? = null

    /**
     * 显示保存图片弹窗
     */
    fun showSaveDialog(
        activity: Activity,
        url: String,
        callback: SaveCallback?,
        permissionRequest: ActivityResultLauncher<String>?
    ) {
        // The list has one entry, so position 0 in DialogClickListener is the save action.
        val list = listOf(ResourceUtils.getString(Strings.save_image))
        val dialog = SaveImageDialog(activity)
        dialog.setMessageList(list)
        dialog.setItemClickListener(DialogClickListener(dialog, this, list, activity, url, callback, permissionRequest))
        dialog.show()
    }


    /**
     * 下载图片并保存到相册
     *
     * @param callback 保存回调
     */
    fun saveImage(
        activity: Activity,
        url: String,
        callback: SaveCallback?,
        permissionRequest: ActivityResultLauncher<String>?
    ) {
        // Checked before any work starts; the return skips the download, and the callback is not
        // called until the retry from onPermissionResult.
        if (!permissionService.hasStoragePermission(activity)) {
            permissionDialog = StoragePermissionUtil.showPermissionDialog(
                activity,
                PermissionRequestScene.SAVE_IMAGE,
                permissionRequest,
                requestCode = 10000
            )
            pendingUrl = url
            pendingCallback = callback
            return
        }

        // Network and disk work run on a new thread, so every callback from this path, success or
        // failure, arrives on that thread rather than the caller's.
        thread {
            if (NetworkUtils.isNetworkConnected(activity)) {
                val bitmap = ImageDownloader.downloadBitmap(activity, url)

                if (bitmap != null) {
                    saveBitmap(bitmap, callback)
                    // Leaving the thread here keeps the failure report below from also firing
                    // after a save result.
                    return@thread
                }
            }
            // Reached when there is no network or the download returned no bitmap.
            callback?.onFailure(RuntimeException("Download image fail"))
        }
    }

    /**
     * 保存Bitmap到图库
     *
     * @param bitmap 要保存的Bitmap
     * @param callback 保存结果回调
     */
    private fun saveBitmap(bitmap: Bitmap, callback: SaveCallback?) {
        try {
            // Checked again with the application context because permission can change between the
            // dialog and this worker thread.
            if (!permissionService.hasStoragePermission(AppContextHolder.getAppContext())) {
                val e = RuntimeException("没有手机存储权限")
                callback?.onFailure(e)
                return
            }

            // The title is the current time in milliseconds as a decimal string, so two saves in
            // the same millisecond get the same title.
            val fileName = System.currentTimeMillis().toString()
            val insertImage =
                MediaStore.Images.Media.insertImage(
                    AppContextHolder.getAppContext().contentResolver,
                    bitmap,
                    fileName,
                    "picture_file"
                )
            // A null result means nothing was stored, so the save is reported as failed.
            if (insertImage == null) {
                callback?.onFailure(RuntimeException("Insert image fail"))
                return
            }
            // The content URI string from insertImage is broadcast for scanning before success is
            // reported.
            scanMediaFile(insertImage)
            callback?.onSuccess()
        } catch (e: IOException) {
            Logger.e("SaveImageToImageMediaUtils", e)
            callback?.onFailure(e)
        }
    }

    /**
     * 扫描媒体文件
     *
     * @param imgPath insertImage 返回的 content uri
     */
    private fun scanMediaFile(imgPath: String) {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        mediaScanIntent.data = Uri.parse(imgPath)
        AppContextHolder.getAppContext().sendBroadcast(mediaScanIntent)
    }

    /**
     * 权限申请结束后关闭弹窗，授权成功时重新保存之前的图片
     *
     * @param activity 当前Activity
     * @param granted 是否已授权
     */
    fun onPermissionResult(activity: Activity?, granted: Boolean) {
        val dialog = permissionDialog
        if (dialog != null) {
            // The dialog is dismissed on both outcomes; the pending save is replayed only when
            // permission was granted and an activity is available.
            dialog.dismiss()
            if (granted && activity != null) {
                // The retry passes null for permissionRequest, and an empty url if none was kept.
                saveImage(activity, pendingUrl ?: "", pendingCallback, null)
            }
            // Clearing all three fields ends the request, so a second result for it is ignored by
            // the null check above.
            permissionDialog = null
            pendingUrl = null
            pendingCallback = null
        }
    }

    /**
     * 保存结果回调接口
     */
    interface SaveCallback {

        fun onSuccess()

        fun onFailure(e: Exception)
    }


    /**
     * Dialog点击事件监听器
     */
    class DialogClickListener(
        private val dialog: SaveImageDialog,
        private val helper: SaveImageToImageMediaHelper,
        list: List<String>,
        private val activity: Activity,
        private val url: String,
        private val callback: SaveCallback?,
        private val permissionRequest: ActivityResultLauncher<String>?
    ) : SaveImageDialog.OnItemClickListener {

        override fun onItemClick(position: Int) {
            // Any other position only closes the dialog, which is cancelled after every click.
            if (position == 0) {
                helper.saveImage(activity, url, callback, permissionRequest)
            }
            dialog.cancel()
        }
    }
}
