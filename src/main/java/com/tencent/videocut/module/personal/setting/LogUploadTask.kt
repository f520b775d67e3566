/*
 * Uploads logs by collecting status updates from a flow obtained from LoginService and records the
 * outcome in config storage. uploadLog first clears the stored result URL. Then, for each SUCCESS
 * emission, it stores that emission's URL and today's date key and deletes the local file it
 * reports. It suspends until the flow completes, so it must be called from a coroutine.
 */
package com.tencent.videocut.module.personal.setting

import app.device.service.ConfigService
import app.resources.drawable.UserInfoHelper
import app.base.feature.common.login.LoginService
import com.tencent.tav.router.core.Router
import com.tencent.videocut.upload.State
import com.tencent.videocut.utils.FileUtils
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.collect

/**
 * 上传日志
 */
class LogUploadTask {

    private val preferenceService by lazy {
        Router.getService(ConfigService::class.java)
    }

    /**
     * Calendar.MONTH is zero-based and no part is zero-padded, so a day in March gives a key whose
     * middle part is 2.
     */
    private val dateKey: String
        get() {
            val c = Calendar.getInstance()
            return c.get(Calendar.YEAR).toString() + "_" + c.get(Calendar.MONTH).toString() + "_" + c.get(
                Calendar.DATE
            )
        }

    suspend fun uploadLog() {
        // Clearing the URL first means a run that never reaches SUCCESS leaves an empty URL rather
        // than one from an earlier upload.
        preferenceService.putString(LOG_URL_NAME, LOG_URL, "")
        Router.getService(LoginService::class.java)
            .observeLoginState(Date(System.currentTimeMillis()), UserInfoHelper.getOpenId())
            .collect {
                if (it.state == State.SUCCESS) {
                    preferenceService.putString(LOG_URL_NAME, LOG_URL, it.resultUrl ?: "")
                    preferenceService.putString(UPLOAD_LOG_TIME_NAME, UPLOAD_LOG_TIME, dateKey)
                    it.filePath?.let { path ->
                        FileUtils.deleteFile(path)
                    }
                }
            }
    }

    companion object {
        private const val LOG_URL_NAME = "log_url_name"
        private const val LOG_URL = "log_url"
        private const val UPLOAD_LOG_TIME_NAME = "upload_log_time_name"
        private const val UPLOAD_LOG_TIME = "upload_log_time"
    }
}
