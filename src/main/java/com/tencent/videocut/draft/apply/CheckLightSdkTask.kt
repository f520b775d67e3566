/*
 * Makes sure the light SDK is usable before a draft opens. When it already is, the task finishes
 * at once with true. Otherwise it loads the TAV_CUT dynamic resource, passes its download progress
 * to the task, and initialises the SDK from the loaded local path.
 */
package com.tencent.videocut.draft.apply

import app.core.editor.base.dynamic.DynamicLoaderBizName
import app.core.editor.base.service.TavCutInitService
import app.core.editor.task.common.BaseTask
import app.core.sdk.LightSdkHelper
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.core.DynamicResManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 打开草稿时，检查轻量SDK是否可用
 */
class CheckLightSdkTask(
    private val coroutineScope: CoroutineScope,
    averageProgress: Float
) : BaseTask<Boolean>(averageProgress) {

    companion object {
        private const val TAG = "DraftOpenManager"
    }

    /**
     * 轻量化SDK是否不可用
     */
    private val isLightSdkMissing: Boolean
        get() = !LightSdkHelper.canUseLightSDK()

    override suspend fun run(): Boolean {
        if (!isLightSdkMissing) {
            updateProgress(1, 100.0f)
            return true
        }

        return try {
            // Each progress callback launches a coroutine in the given scope to report status 0
            // with that progress, so these reports can arrive after load returns.
            val needDownload = DynamicResManager.load(DynamicLoaderBizName.TAV_CUT.bizName) { progress ->
                coroutineScope.launch {
                    updateProgress(0, progress.toFloat())
                }
            }

            val pluginPath = needDownload?.localPath
            // A null load result, or a null or blank local path, ends with status -1 and false.
            if (!pluginPath.isNullOrBlank()) {
                Router.getService(TavCutInitService::class.java).initSdk(pluginPath)
                updateProgress(1, 100.0f)
                true
            } else {
                updateProgress(-1, 0.0f)
                false
            }
        } catch (e: IllegalStateException) {
            Logger.e(TAG, e)
            updateProgress(-1, 0.0f)
            false
        }
    }
}
