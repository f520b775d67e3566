/*
 * Entry activity that takes URIs from outside the app and routes them in, falling back to the
 * policy screen or the home page. onCreate records the scheme as the session id. With no URI it
 * opens a start page; with a URI it passes through the policy check before openScheme. Every
 * navigation shares routerCallback. That callback finishes this activity once a target opens,
 * opens a follow-up pre-jump route when there is one, and falls back to openStartPage on a routing
 * error.
 */
package com.tencent.videocut.scheme

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import app.device.service.LoginManager
import app.base.feature.common.tracking.util.LoginStatusChecker
import app.policy.PolicyCallback
import app.policy.PolicyManager
import app.router.interceptor.PreJumpInterceptor
import app.startup2.AppInitializer
import app.normerel.SessionIdHolder
import com.tencent.logger.Logger
import com.tencent.tav.router.core.RouteMeta
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.RouterCallback
import com.tencent.tav.router.core.UriBuilder
import video.report.api.ClickTracker

class SchemeActivity : AppCompatActivity() {
    private val routerCallback by lazy {
        object : RouterCallback {
            /**
             * Interrupts are ignored and beforeOpen returns false, so only afterOpen and onError
             * act.
             */
            override fun onInterrupt(routeMeta: RouteMeta, reason: String) {
            }

            override fun beforeOpen(context: Context, uri: Uri): Boolean = false

            override fun afterOpen(context: Context, uri: Uri) {
                // The follow-up navigation is marked with is_outer_scheme 2, which tells it apart
                // from the first jump that openScheme marks with 1.
                if (PreJumpInterceptor().hasPreJumpScheme(uri)) {
                    Router.build(uri)
                        .withInt("is_outer_scheme", 2)
                        .navigate(context = context)
                }
                finish()
            }

            override fun onError(context: Context, uri: Uri, error: Throwable?) {
                openStartPage()
            }
        }
    }

    private fun openStartPage() {
        // While the policy still has to be shown, the policy screen is opened instead of home.
        if (PolicyManager.needShowPolicy()) {
            Router.open(this, UriBuilder.scheme("tvc").host("policy_request").build(), routerCallback)
        } else {
            Router.open(this, UriBuilder.scheme("tvc").host("home").build(), routerCallback)
        }
    }

    fun openHomePage() {
        Router.open(this, UriBuilder.scheme("tvc").host("home").build(), routerCallback)
    }

    private fun isLauncherLaunch(): Boolean {
        // True when the launcher started this activity on top of an existing task. In that case
        // onCreate just finishes, so the existing task shows.
        val id = intent
        return id != null && !isTaskRoot && id.hasCategory("android.intent.category.LAUNCHER") && "android.intent.action.MAIN" == id.action
    }

    override fun finish() {
        super.finish()
        // Zero animations, so this short-lived activity closes with no visible transition.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(LoginStatusChecker.isLoginEnabled()) {
            Router.getService(LoginManager::class.java).logout(applicationContext)
        }
        try {
            val data = intent.data
            // A missing URI gives an empty session id.
            SessionIdHolder.setSessionId(data?.scheme ?: "")
            if (data == null) {
                if (isLauncherLaunch()) {
                    finish()
                    return
                }
                openStartPage()
            } else {
                // If showPolicyIfNeeded returns false, the URI opens at once. Otherwise the
                // callback decides: agreeing opens the URI, and dismissing opens home instead.
                if (!PolicyManager.showPolicyIfNeeded(this, object : PolicyCallback {
                        override fun onDismiss() {
                            openHomePage()
                        }
                        override fun onAgree() {
                            openScheme(data)
                        }
                    }, true)) {
                    openScheme(data)
                }
            }
        }catch (t:Throwable){
            // Any failure in the steps above falls back to the start page, and the intent is
            // logged with the error.
            openStartPage()
            Logger.d(TAG, "intent params: $intent")
            Logger.d(TAG, t)
        }
    }

    fun openScheme(data: Uri) {
        // App initialisation runs here, so it happens on both the direct path and the post-policy
        // path to the URI.
        AppInitializer.initApp(this.application)
        Router.build(data)
            .withInt("is_outer_scheme", 1)
            .navigate(this, callback = routerCallback)
    }



    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Tracks the touch once before dispatch and again with its result, the same as in
        // PrepareActivity.
        ClickTracker.getInstance().trackTouch(this, event, false, true)
        val result = super.dispatchTouchEvent(event)
        ClickTracker.getInstance().trackTouch(this, event, result, false)
        return result
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.getInstance().trackConfiguration(this, newConfig)
    }

    companion object {
        private const val TAG = "SchemeActivity"
    }
}
