/*
 * Startup activity: asks PolicyManager to show the policy prompt and then routes to home.
 * Agreeing, or no prompt being shown, runs AppInitializer first; dismissing goes home without it.
 * Once routing opens home, this activity finishes itself. Touch and configuration events are
 * forwarded to ClickTracker.
 */
package com.tencent.videocut.home

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import app.ui.binding3.PolicyRequestBinding as ActivityPolicyRequestBinding
import app.policy.PolicyCallback
import app.policy.PolicyManager
import app.startup2.AppInitializer
import video.report.api.ClickTracker
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.RouteMeta
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.RouterCallback
import com.tencent.tav.router.core.UriBuilder
import com.tencent.vcut.R

@Page(hostAndPath = "policy_request")
class PolicyRequestActivity : AppCompatActivity() {

    /**
     * Dismiss goes straight to home and skips initialization; agree initializes first.
     */
    private val policyListener = object : PolicyCallback {
        override fun onDismiss() {
            openHome()
        }

        override fun onAgree() {
            onPolicyAgree()
        }
    }

    /**
     * Only afterOpen acts, finishing this activity once home has opened; the other callbacks do
     * nothing.
     */
    private val routerCallback by lazy {
        object : RouterCallback {
            override fun afterOpen(context: Context, uri: Uri) {
                finish()
            }

            override fun beforeOpen(context: Context, uri: Uri): Boolean = false

            override fun onError(context: Context, uri: Uri, throwable: Throwable?) {
            }

            override fun onInterrupt(routeMeta: RouteMeta, reason: String) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPolicyRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When the prompt is shown, policyListener decides what follows; otherwise the agree path
        // runs at once.
        val hasShow = PolicyManager.showPolicyIfNeeded(this, policyListener)
        if (!hasShow) {
            onPolicyAgree()
        }
    }

    private fun onPolicyAgree() {
        AppInitializer.initApp(application)
        openHome()
    }

    private fun openHome() {
        // Route with scheme tvc and host home, using R.anim.nothing for both the enter and exit
        // animations.
        val uri = UriBuilder.scheme("tvc").host("home").build()
        val builder = Router.build(uri)
        builder.withOptionsCompat(
            ActivityOptionsCompat.makeCustomAnimation(
                this,
                R.anim.nothing,
                R.anim.nothing
            )
        ).navigate(this, callback = routerCallback)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The tracker is called twice per event: before dispatch with false and true, then after
        // with the real handled result and false.
        ClickTracker.getInstance().onDispatchTouchEvent(this, event, false, true)
        val handled = super.dispatchTouchEvent(event)
        ClickTracker.getInstance().onDispatchTouchEvent(this, event, handled, false)
        return handled
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.getInstance().onConfigurationChanged(this, newConfig)
    }
}
