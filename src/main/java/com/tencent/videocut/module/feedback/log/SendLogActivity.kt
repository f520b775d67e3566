/*
 * Router page for sendLog that finds the newest day with logs and hands it to LogSender for
 * zipping and sharing, or shows a toast and closes when none exist. shouldFinish lets the activity
 * survive its first onResume and close on the next one, after the user returns from the share
 * chooser.
 */
package com.tencent.videocut.module.feedback.log

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tencent.tav.router.annotation.Page
import app.draft.DraftLayoutRes
import app.resource.StringResIds
import app.feedback.log.LogFileChecker
import video.report.api.ClickTracker
import app.ui.ToastUtils
import java.util.Calendar
import java.util.Date

@Page(hostAndPath = "sendLog")
class SendLogActivity : AppCompatActivity() {

    private var shouldFinish = false

    private fun sendLatestLog(activity: Context) {
        val latestDate = findLatestLogDate()
        if (latestDate != null) {
            LogSender.sendLogForDate(activity, latestDate)
        } else {
            // no available logs
            ToastUtils.showToastWithDuration(
                this,
                getString(StringResIds.log_file_not_exist_tips),
                Toast.LENGTH_LONG
            )
            // Set before the first onResume, so the activity finishes as soon as it resumes.
            shouldFinish = true
        }
    }

    private fun findLatestLogDate(): Date? {
        val calendar = Calendar.getInstance()
        val maxRetryCount = 5
        // Checks today and then up to four earlier days, five dates in all, keeping the current
        // time of day.
        for (count in 0 until maxRetryCount) {
            val date = calendar.time
            if (LogFileChecker.hasLogsOn(date)) {
                return date
            }
            calendar.add(Calendar.DATE, -1)
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(DraftLayoutRes.activity_send_log)
        sendLatestLog(this)
    }

    override fun onResume() {
        super.onResume()
        if(shouldFinish) {
            finish()
        }
        // When logs exist, onCreate leaves this false, the first onResume skips finish and sets
        // it, and returning from the chooser finishes the activity.
        shouldFinish = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The tracker sees each event before dispatch and again with the dispatch result.
        ClickTracker.getInstance().trackTouch(this, ev, false, true)
        val result = super.dispatchTouchEvent(ev)
        ClickTracker.getInstance().trackTouch(this, ev, result, false)
        return result
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.getInstance().trackConfigurationChanged(this, newConfig)
    }
}
