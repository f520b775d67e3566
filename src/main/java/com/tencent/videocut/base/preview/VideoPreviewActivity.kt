/*
 * Full-screen host for VideoPreviewFragment, reached through the router page "preview/video". It
 * opens and closes without transition animations, drops the title bar and sets fullscreen before
 * inflating its layout, and passes its intent extras on as the fragment's arguments. Every touch
 * is recorded with ClickReporter both before and after normal dispatch, and orientation changes
 * are recorded as well.
 */
package com.tencent.videocut.base.preview

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.tencent.tav.router.annotation.Page
import shared.core.app.base.preview.R
import com.tencent.report.sdk.event.collect.ClickReporter

@Page(hostAndPath = "preview/video")
class VideoPreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        // requestWindowFeature must run before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_video_preview)
        supportFragmentManager.beginTransaction()
            .add(
                R.id.video_preview_container,
                VideoPreviewFragment::class.java,
                this.intent.extras,
                null
            )
            .commit()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the closing animation is also suppressed.
        overridePendingTransition(0, 0)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        ClickReporter.getInstance().recordClick(this, ev, false, true)
        // The second record gets the dispatch result, so the reporter knows whether the event was
        // consumed.
        return super.dispatchTouchEvent(ev).let {
            ClickReporter.getInstance().recordClick(this, ev, it, false)
            it
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 万一中间有个横竖屏切换
        ClickReporter.getInstance().recordOrientationChange(this, newConfig)
    }
}
