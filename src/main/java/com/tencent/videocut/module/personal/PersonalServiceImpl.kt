/*
 * Implements the personal service as a lazily created singleton registered with the router. It
 * opens the share dialog and the personal dialog when given a non-null context or activity. It
 * also starts the feedback flow, which uploads logs in the background, exports a log zip and opens
 * a webview page whose post data carries the zip's remote url. The binder and lifecycle members
 * are empty.
 */
package com.tencent.videocut.module.personal

import android.app.Activity
import android.content.Context
import android.os.IBinder
import android.os.IInterface
import app.base.feature.common.login.LoginService as FeedbackService
import app.module.personal.FeedbackHelper
import app.module.personal.PersonalService
import app.module.personal.R
import app.module.personal.dialog.PersonalDialog
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.module.personal.dialog.EditShareDialog
import com.tencent.videocut.module.personal.setting.LogUploadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.Date

@Service(mode = Service.Mode.LAZY_SINGLETON)
class PersonalServiceImpl : PersonalService {

    override fun showShareDialog(activity: Activity?) {
        // With a null activity, no dialog is shown.
        activity?.let { EditShareDialog(activity).show() } ?: return
    }

    override fun gotoFeedback(context: Context) {
        val logDate = Date(System.currentTimeMillis())
        val userId = FeedbackHelper.getUserId()
        // The upload runs in a coroutine that is never awaited. Meanwhile exportLog below runs on
        // the calling thread.
        GlobalScope.launch(Dispatchers.Default) {
            LogUploadTask().uploadLog()
        }
        val zipPath = Router.getService(FeedbackService::class.java).exportLog(logDate, userId)
        // Only the file name of the exported zip is kept. For example, a path ending in log.zip
        // gives RES_DOMAIN followed by log.zip.
        val url = "$RES_DOMAIN${File(zipPath).name}"
        // Opens the in-app webview route with the feedback page as jump url, post data built from
        // the log url, and the app name as the page title.
        Router.build(UriBuilder.scheme("tvc").host("webview").build())
            .withString(KEY_JUMP_URL, FEEDBACK_URL)
            .withString(KEY_WEB_PARAM, FeedbackHelper.buildPostData(url))
            .withString(KEY_WEB_TITLE, context.getString(R.string.app_name))
            .navigate(context)
    }

    override fun showDialog(context: Context?) {
        context?.let {
            PersonalDialog(it).show()
        }
    }

    /**
     * No binder is exposed. Both binder methods return null.
     */
    override fun asBinder(): IBinder? {
        return null
    }

    override fun getInterface(binder: IBinder): IInterface? {
        return null
    }

    override fun onCreate() {}

    override fun onDestroy() {}

    companion object {
        private const val RES_DOMAIN = "https://cdn.example/"
        private const val FEEDBACK_URL = "https://feedback.example/product/YOUR_PRODUCT_ID"
        private const val KEY_JUMP_URL = "jump_url"
        private const val KEY_WEB_PARAM = "web_page_post_data"
        private const val KEY_WEB_TITLE = "web_page_title"
    }
}
