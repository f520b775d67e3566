/*
 * Full-screen, untitled activity routed at "preview/image" that hosts ImagePreviewFragment and
 * passes its intent extras as the fragment's arguments. It turns off enter and exit transition
 * animations, and it forwards touch events and configuration changes to ClickReporter.
 */
package com.tencent.videocut.base.preview

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.editor.base.preview.R
import com.tencent.report.sdk.event.collect.ClickReporter
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router

@Page(hostAndPath = "preview/image")
class ImagePreviewActivity : AppCompatActivity() {

    override fun finish() {
        super.finish()
        // Called after super.finish so that the closing transition has no animation.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        Router.inject(this)
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_image_preview)
        supportFragmentManager.beginTransaction().apply {
            add(R.id.image_preview_container, ImagePreviewFragment::class.java, intent.extras, null)
            commit()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The reporter is called before and after dispatch, so the second call can see in ret
        // whether a view consumed the event.
        ClickReporter.getInstance().onDispatchTouchEvent(this, ev, false, true)
        val ret = super.dispatchTouchEvent(ev)
        ClickReporter.getInstance().onDispatchTouchEvent(this, ev, ret, false)
        return ret
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickReporter.getInstance().onConfigurationChanged(this, newConfig)
    }
}
