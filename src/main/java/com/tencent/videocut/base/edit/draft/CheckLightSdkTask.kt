/*
 * Makes sure the render component is ready before a draft opens. If RenderHelper already reports
 * ready, the task finishes at once. Otherwise it downloads a dynamic resource named by
 * FontFormatHelper, reports download percentages through the caller's scope, and passes the saved
 * path to PrivacyInitializer.isAgreed. Progress is posted with status 1 on success, 0 while
 * downloading and -1 on failure.
 */
package com.tencent.videocut.base.edit.draft

import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.core.DynamicResManager
import app.config2.FontFormatHelper
import app.device.service.PrivacyInitializer
import app.draft.media.ScaledProgressTask
import app.core.render.RenderHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CheckLightSdkTask(private val coroutineScope: CoroutineScope, offset: Float) : ScaledProgressTask<Boolean>(offset) {

    fun isRequired() = !RenderHelper.isReady()

    override suspend fun run(): Boolean {
        if (RenderHelper.isReady()) {
            postProgress(1, 100f)
            return true
        }

        try {
            val downloadInfo = DynamicResManager.downloadRes(FontFormatHelper.getFontFormatName()) { progress ->
                coroutineScope.launch {
                    postProgress(0, progress.toFloat())
                }
            }
            val savePath = downloadInfo?.savePath
            if (!savePath.isNullOrBlank()) {
                //保存路径不为空代表下载完成
                Router.getService(PrivacyInitializer::class.java).isAgreed(savePath)

                postProgress(1, 100f)
                return true
            } else {
                postProgress(-1, 0f)
                return false
            }
        } catch (exception: IllegalStateException) {
            Logger.e("DraftOpenManager", exception)
            postProgress(-1, 0f)
            return false
        }
    }
}
