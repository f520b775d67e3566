/*
 * Hosts cover editing for a MediaModel handed over through Router. Injection fills mediaModel and
 * miniResolution from the intent, and then the view model gets the view context followed by both
 * values. Back presses go first to the fragment in the main container, and activity results are
 * forwarded to every added fragment.
 */
package com.tencent.videocut.module.cover

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.activity.BaseBlackThemeActivity
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.cover.di.StoreManager
import com.tencent.videocut.BackPressHandler
import app.core.editor.report.page.PageParamsHost
import app.shared.editor.module.cover.R
import com.tencent.videocut.module.cover.operator.viewmodel.CoverOperatorViewModelFactory
import com.tencent.report.sdk.event.collect.ClickReporter

@Page(hostAndPath = "cover_edit")
class CoverEditActivity : BaseBlackThemeActivity(R.layout.activity_cover_edit),
    PageParamsHost {

    @Autowired(key = EXTRA_MEDIA_MODEL)
    var mediaModel: MediaModel? = null

    /**
     * Stays -1 when no value was sent, because injection uses the field's current value as the
     * default.
     */
    @Autowired(key = COVER_MINI_RESOLUTION)
    var miniResolution = -1L

    /**
     * Built on first access by the factory from StoreManager's host services and store.
     */
    private val coverViewModel: CoverViewModel by viewModels {
        CoverOperatorViewModelFactory(StoreManager.getHostServices(), StoreManager.createStore())
    }

    override fun getPageId(): String = "10200016"

    /**
     * Final, so every finish plays this exit animation.
     */
    override final fun finish() {
        super.finish()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and initData so the autowired fields are already
        // set when applyMediaModel reads them.
        Router.inject(this)
        super.onCreate(savedInstanceState)
        coverViewModel.initViewContext(this)
        //初始化数据
        initData()
    }

    private fun initData() {
        coverViewModel.applyMediaModel(mediaModel, miniResolution)
    }

    /**
     * Each added fragment receives the result, whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach {
            if (it.isAdded) {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        // If the fragment is not a BackPressHandler or returns false, default back handling runs.
        when (val fragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container)) {
            is BackPressHandler -> if (fragment.onBackPressed()) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickReporter.getInstance().reportConfigurationChanged(this, newConfig);
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Reported twice: before dispatch with false, then after with the real dispatch result.
        ClickReporter.getInstance().reportTouchEvent(this, ev, false, true);
        val dispatch = super.dispatchTouchEvent(ev)
        ClickReporter.getInstance().reportTouchEvent(this, ev, dispatch, false);
        return dispatch
    }

    companion object {
        private const val EXTRA_MEDIA_MODEL = "extra_media_model"
        private const val COVER_MINI_RESOLUTION = "cover_mini_resolution"
    }
}
