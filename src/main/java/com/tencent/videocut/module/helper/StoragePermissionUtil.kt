/*
 * Builds the storage permission prompt: the title is a fixed storage string and the description is
 * chosen by request scene. Both are passed with the launcher, callback and request code to
 * PermissionService.showStoragePermissionDialog, whose Dialog, possibly null, is returned to the
 * caller.
 */
package com.tencent.videocut.module.helper

import android.app.Activity
import android.app.Dialog
import com.tencent.tav.router.core.Router
import com.tencent.videocut.module.const_.WebViewConst.PermissionRequestScene
import androidx.activity.result.ActivityResultLauncher
import shared.sdk.foundation.core.permission.PermissionCallback
import shared.sdk.foundation.core.permission.PermissionService
import shared.sdk.foundation.ui.res.Strings

/**
 * 存储权限工具类
 * 封装 PermissionService 的 showPermissionDialog 方法调用逻辑
 */
object StoragePermissionUtil {

    /**
     * Looked up through Router on first call, then shared by every caller of this object.
     */
    private val permissionService: PermissionService by lazy {
        Router.getService(PermissionService::class.java)
    }

    /**
     * 显示权限申请弹窗
     *
     * @param activity 当前Activity
     * @param requestScene 权限申请场景
     * @param permissionRequest 传给权限服务的请求对象
     * @param callback 权限申请回调
     * @param requestCode 请求码
     */
    fun showPermissionDialog(
        activity: Activity,
        requestScene: PermissionRequestScene,
        permissionRequest: ActivityResultLauncher<String>?,
        callback: PermissionCallback? = null,
        requestCode: Int = 0
    ): Dialog? {
        val permissionName = activity.getString(Strings.tavcut_download_request_tile_storage)
        val permissionDesc = activity.getString(getPermissionDescRes(requestScene))

        // Returning the Dialog lets callers keep a reference to it and dismiss it once the
        // permission result arrives.
        return permissionService.showStoragePermissionDialog(
            activity,
            permissionRequest,
            permissionName,
            permissionDesc,
            callback,
            requestCode
        )
    }

    private fun getPermissionDescRes(scene: PermissionRequestScene): Int {
        // The when is an expression with no else branch, so each PermissionRequestScene value
        // needs its own description string here.
        return when (scene) {
            PermissionRequestScene.SAVE_IMAGE -> Strings.tavcut_permission_request_save_image
            PermissionRequestScene.SAVE_FILE -> Strings.tavcut_permission_request_save_file
            PermissionRequestScene.SELECT_FILE -> Strings.tavcut_permission_request_select_file
        }
    }

}
