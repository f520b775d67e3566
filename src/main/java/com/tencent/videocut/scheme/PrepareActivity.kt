/*
 * Runs a registered prepare step for a routed page and shows a loading dialog until that step
 * ends. onCreate turns the intent extras into route metadata, and startPrepare finds the prepare
 * registered for its host and path, attaches a listener and starts it. On success the data goes
 * back to the prepare before the activity finishes; on error the activity just finishes. If the
 * metadata or the prepare is missing, the activity closes at once.
 */
package com.tencent.videocut.scheme

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import app.ui.dialog.LoadingDialog
import app.util.ClickThrottleListener
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.RouteMeta
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.SchemeDebugLogPrinter
import com.tencent.tav.router.core.prepare.IPrepareListener
import video.report.api.ClickTracker

@Page(hostAndPath = "prepare")
class PrepareActivity : AppCompatActivity() {

    /**
     * Created on first use. Its button closes both the dialog and the activity, and the throttle
     * listener absorbs repeated taps.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this).apply {
            createDialog()
            setButtonClickListener(ClickThrottleListener {
                dismiss()
                finish()
            })
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val routeMeta = intent.extras?.let {
            Router.build(it)
        }

        if (routeMeta == null) {
            SchemeDebugLogPrinter.printLogOnInterrupt("PrepareActivity routeMeta is null!")
            finish()
            return
        }

        startPrepare(routeMeta)
    }

    private fun startPrepare(routeMeta: RouteMeta) {
        // A null host and path is looked up as an empty key.
        val hostAndPath = routeMeta.hostAndPath ?: ""
        val prepare = Router.getPrepare<Any>(hostAndPath)

        if (prepare == null) {
            SchemeDebugLogPrinter.printLogOnInterrupt("PrepareActivity no found host:$hostAndPath of prepare")
            finish()
            return
        }

        // The listener is attached before start, so it is already in place for any result that
        // start reports.
        prepare.setListener(object : IPrepareListener<Any> {
            override fun onSuccess(data: Any?) {
                // doOnSuccess gets this activity as context and runs before finish, while the
                // activity is still alive.
                prepare.doOnSuccess(data,this@PrepareActivity)
                loadingDialog.dismiss()
                finish()
            }

            override fun onError(errorCode: Int) {
                loadingDialog.dismiss()
                finish()

            }

            override fun onLoading() {
            }
        })
        loadingDialog.show()
        prepare.start(this)
        SchemeDebugLogPrinter.printLog("PrepareActivity host:$hostAndPath start prepare")
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Tracks the touch once before dispatch and again with the dispatch result afterwards.
        ClickTracker.getInstance().trackTouch(this, event, false, true)
        val result = super.dispatchTouchEvent(event)
        ClickTracker.getInstance().trackTouch(this, event, result, false)
        return result
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.getInstance().trackConfiguration(this, newConfig)
    }
}
