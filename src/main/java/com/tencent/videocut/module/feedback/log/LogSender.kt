/*
 * Zips recent logs and either shares them through a system chooser or hands them to the upload
 * service. sendLogForDate and sendLog show a progress dialog, zip inside a main-dispatcher
 * coroutine and share only when zipping succeeds. shareLogFile needs the FileProvider authority to
 * be passed to setAuthority first. getTodayLog and uploadAllLog are suspend functions that zip the
 * last 24 hours for the caller.
 */
package com.tencent.videocut.module.feedback.log

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.tencent.logger.Logger
import com.tencent.logger.utils.LogUtils
import com.tencent.tav.router.core.Router
import com.tencent.videocut.upload.UploadPriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.resource.StringResIds
import app.upload.UploadFileInput
import app.upload.UploadService
import app.upload.UploadState
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LogSender {

    /**
     * Reading this lateinit before setAuthority throws UninitializedPropertyAccessException, which
     * shareLogFile does on API 23 and later.
     */
    private lateinit var logFileProviderAuthority: String

    fun setAuthority(authority: String) {
        logFileProviderAuthority = authority
    }

    /**
     * 发送最近一天的log，压缩包按date日期命名
     */
    fun sendLogForDate(context: Context, date: Date) {
        val nowS: Long = System.currentTimeMillis() / 1000
        // Covers the 86400 seconds before now; date only names the archive and is passed through
        // to zipLogs.
        sendLog(context, date, nowS - 60 * 60 * 24, nowS)
    }

    suspend fun getTodayLog(contentProvider: String): String {
        val dateFormat: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val now: Date = Date(System.currentTimeMillis())
        val nowS: Long = System.currentTimeMillis() / 1000
        // contentProvider serves as the directory of the archive, which is named by today's
        // yyyyMMdd.
        val fileName = contentProvider + File.separator + dateFormat.format(now) + "_log.zip"
        LogUtils.zipLogs(now, fileName, nowS - 86400, nowS)
        return fileName
    }

    suspend fun uploadAllLog(date: Date, description: String): Flow<UploadState> {
        val dateFormat: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        // Description and current millis in the name keep each upload archive distinct.
        val fileName = Logger.getLogDir() + File.separator + dateFormat.format(date) + "_" + description + "_" + System.currentTimeMillis() + "_log.zip"
        val nowS: Long = System.currentTimeMillis() / 1000
        LogUtils.zipLogs(date, fileName, nowS - 86400, nowS)
        // The returned Flow comes from uploadWithRetry and carries the upload states to the
        // caller.
        return Router.getService(UploadService::class.java).uploadWithRetry(
            UploadFileInput(fileName, UploadPriority.PRIORITY_HIGH, System.currentTimeMillis(), null)
        )
    }

    fun sendLog(context: Context, date: Date, startS: Long, endS: Long) {
        val dialog = AlertDialog.Builder(context)
            .setMessage(context.getString(StringResIds.log_extract_tips)).create()
        dialog.show()
        CoroutineScope(Dispatchers.Main).launch {
            val dateFormat: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val fileName = Logger.getLogDir() + File.separator + dateFormat.format(date) + "_log.zip"
            // zipLogs suspends here, so the dialog stays visible until it returns.
            if (LogUtils.zipLogs(date, fileName, startS, endS)) {
                shareLogFile(context, fileName)
            }
            // The dialog is dismissed whether or not zipping succeeded; a failed zip shows nothing
            // else.
            dialog.dismiss()
        }
    }

    private fun shareLogFile(context: Context, fileName: String) {
        if (fileName.isEmpty()) {
            return
        }

        val intent = Intent(Intent.ACTION_SEND)

        // 设置邮件地址
        val addr = arrayOf(
            "logs@feedback.example"
        )

        intent.type = "application/octet-stream"
        intent.putExtra(Intent.EXTRA_EMAIL, addr)
        val subject = "demo_android_log"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)

        // From API 23 the file is exposed through FileProvider; older versions get a plain file
        // Uri.
        val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val file = File(fileName)
                FileProvider.getUriForFile(context, logFileProviderAuthority, file)
            } catch (e: IllegalArgumentException) {
                Logger.e("LogSender", e)
                return
            }
        } else {
            Uri.fromFile(File(fileName))
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        context.startActivity(Intent.createChooser(intent,
            context.getString(StringResIds.log_send_tips)
        ))
    }
}
