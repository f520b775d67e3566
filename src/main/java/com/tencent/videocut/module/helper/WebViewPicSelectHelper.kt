/*
 * Connects WebView file-chooser requests to a system picker launched from the host activity.
 * Either openFileChooser or openFileChooserWithParams stores the WebView's callback. startChooser
 * then checks storage permission, picks the intent and launches it with REQUEST_CODE_CHOOSE. The
 * host must forward onActivityResult here, where deliverResult hands the picked Uri to whichever
 * callback is pending and clears it. While a callback is pending, further requests of the same
 * kind return early until a result is delivered.
 */
package com.tencent.videocut.module.helper

import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.tencent.tav.router.core.Router
import com.tencent.videocut.module.const_.WebViewConst.PermissionRequestScene
import androidx.activity.result.ActivityResultLauncher
import app.config2.AppContextHolder
import shared.sdk.foundation.core.permission.PermissionService
import shared.sdk.foundation.ui.res.Strings
import android.webkit.WebChromeClient as WebChromeClientCompat
import android.webkit.ValueCallback as WebValueCallback

/**
 * WebView 文件选择器辅助类
 * 负责处理单个 Uri 回调、Uri 数组回调的文件选择，以及仅选择图片的模式
 */
class WebViewPicSelectHelper(private val hostActivity: Activity?) {

    companion object {
        private const val REQUEST_CODE_CHOOSE = 1
        /**
         * When a result with this request code comes back carrying RESULT_CANCEL, the host
         * activity itself is finished with RESULT_CANCEL.
         */
        private const val REQUEST_CODE_CANCEL = 1998
        private const val RESULT_CANCEL = 2
    }

    private val acceptTypes = setOf("image/*", "video/*", "audio/*")

    // 上传回调（单张上传）
    private var uploadCallback: WebValueCallback<Uri?>? = null

    // 上传回调（多张上传）
    private var uploadCallbackArray: WebValueCallback<Array<Uri>>? = null

    // 当前显示的权限dialog
    private var permissionDialog: Dialog? = null

    /**
     * 权限服务，使用 lazy 延迟初始化
     */
    private val permissionService: PermissionService by lazy {
        Router.getService(PermissionService::class.java)
    }

    /**
     * 是否仅选择图片
     */
    private var imageOnly = false

    /**
     * 切换为仅选择图片模式
     */
    fun enableImageOnly() {
        // Once enabled, this class offers no way to turn it back off.
        imageOnly = true
    }

    /**
     * 单张上传处理
     *
     * @param uploadMsg 单张上传回调
     * @param acceptType MIME 类型过滤
     */
    fun openFileChooser(
        uploadMsg: WebValueCallback<Uri?>,
        acceptType: String,
        permissionRequest: ActivityResultLauncher<String>?
    ) {
        // 避免多次操作
        if (uploadCallback != null) {
            // The pending callback is cleared only by deliverResult.
            return
        }

        uploadCallback = uploadMsg
        startChooser(acceptType, permissionRequest)
    }

    fun dismissPermissionDialog() {
        // A no-op when no dialog is showing.
        permissionDialog?.dismiss()
        permissionDialog = null
    }

    /**
     * 多张上传处理
     *
     * @param uploadMsg 多张上传回调
     * @param fileChooserParams 多张上传参数
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun openFileChooserWithParams(
        uploadMsg: WebValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClientCompat.FileChooserParams?,
        permissionRequest: ActivityResultLauncher<String>?
    ) {
        if (uploadCallbackArray != null) {
            return
        }

        uploadCallbackArray = uploadMsg
        // 提取 MIME 类型
        val types = fileChooserParams?.getAcceptTypes()
        val type = if (types == null || types.isEmpty()) "" else types[0]
        startChooser(type, permissionRequest)
    }

    /**
     * 处理 Activity 结果
     *
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data Intent 数据
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_CHOOSE -> {
                // A cancelled or empty pick still yields null, which is delivered so the WebView
                // callback is released.
                val uri = if (data != null && resultCode == Activity.RESULT_OK) {
                    data.data
                } else {
                    null
                }
                deliverResult(uri)
            }

            REQUEST_CODE_CANCEL -> {
                if (resultCode == RESULT_CANCEL) {
                    cancelChooser()
                }
            }
        }
    }

    /**
     * 处理选择结果
     *
     * @param uri 选择的文件 Uri
     */
    private fun deliverResult(uri: Uri?) {
        val callback = uploadCallback
        // When both kinds of callback are pending, the single-Uri one receives this result and the
        // array one stays pending.
        if (callback != null) {
            callback.onReceiveValue(uri)
            uploadCallback = null
        } else if (uploadCallbackArray != null) {
            // The picker returns at most one Uri, so the array has zero or one element.
            val uris = if (uri != null) arrayOf(uri) else arrayOf()
            uploadCallbackArray?.onReceiveValue(uris)
            uploadCallbackArray = null
        }
    }

    /**
     * 启动文件/图片选择器
     *
     * @param acceptType MIME 类型过滤
     */
    private fun startChooser(acceptType: String, permissionRequest: ActivityResultLauncher<String>?) {
        // 检查存储权限
        if (!permissionService.hasStoragePermission(AppContextHolder.getAppContext())) {
            hostActivity?.let {
                permissionDialog = StoragePermissionUtil.showPermissionDialog(
                    it,
                    PermissionRequestScene.SELECT_FILE,
                    permissionRequest
                )
            }
            // Without permission the callback gets null at once, so the WebView is not left
            // waiting; the user has to start the pick again after granting.
            deliverResult(null)
            return
        }

        var type = acceptType
        if (type !in acceptTypes) {
            type = "*/*" // 默认允许所有类型
        }

        if (imageOnly) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            hostActivity?.startActivityForResult(intent, REQUEST_CODE_CHOOSE)
            hostActivity?.overridePendingTransition(0, 0)
        } else {
            // 意图（Intent）进行过滤打开系统的文件选择栏
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            // CATEGORY_OPENABLE limits results to content that can be opened as a stream.
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = type
            hostActivity?.let {
                it.startActivityForResult(
                    Intent.createChooser(intent, it.getString(Strings.choose_file)),
                    REQUEST_CODE_CHOOSE
                )
            }
        }
    }

    /**
     * 取消选择操作
     */
    private fun cancelChooser() {
        // Nothing happens if there is no host activity or it is already finishing.
        hostActivity?.takeIf { !it.isFinishing }?.let {
            it.setResult(RESULT_CANCEL)
            it.finish()
        }
    }
}
