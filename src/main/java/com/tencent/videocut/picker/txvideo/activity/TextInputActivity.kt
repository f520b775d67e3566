/*
 * Hosts TextInputFragment for text input. onCreate injects router arguments, inflates the layout
 * and then calls setupFragment. When a draft model was passed, the view model builds a new
 * psg2VideoModel from it and loads the draft with the media model. The fragment is created only
 * after that step, so it uses the rebuilt model. If no model is available, no fragment is added.
 * finish() adds a right-out exit animation.
 */
package com.tencent.videocut.picker.txvideo.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import com.tencent.report.sdk.event.collect.ClickReporter
import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.activity.BaseBlackThemeActivity
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.PsgToVideoDraftModel
import com.tencent.videocut.picker.R
import com.tencent.videocut.picker.databinding.ActivityTextInputBinding
import com.tencent.videocut.picker.interfaces.IPsg2VideoModel
import com.tencent.videocut.picker.txvideo.fragment.TextInputFragment
import com.tencent.videocut.picker.txvideo.viewmodel.TextInputViewModel

/**
 * Hosts the text input fragment
 */
@Page(hostAndPath= "text_input")
class TextInputActivity: BaseBlackThemeActivity() {

    //For fragment
    @Autowired(key="psg_2_Video_Model", required = true)
    @JvmField
    var psg2VideoModel: IPsg2VideoModel? = null

    //For ViewModel
    @Autowired(key="key_media_model")
    @JvmField
    var mediaModel: MediaModel? = null

    /**
     * Optional. When present, it replaces the injected psg2VideoModel before the fragment is
     * created.
     */
    @Autowired(key="key_psg_to_video_draft_model")
    @JvmField
    var psgToVideoDraftModel: PsgToVideoDraftModel? = null

    private val viewModel: TextInputViewModel by viewModels()

    /**
     * Lazy, so it reads psg2VideoModel only after setupFragment may have replaced it. It is null
     * when no model exists.
     */
    private val fragment: TextInputFragment? by lazy {
        psg2VideoModel?.let {
           TextInputFragment.newInstance(it)
        }
    }

    private lateinit var binding: ActivityTextInputBinding

    /**
     * The reassignment must come before the first read of fragment, because the lazy value is
     * fixed once computed.
     */
    private fun setupFragment() {
        psgToVideoDraftModel?.let {
            psg2VideoModel = viewModel.createVideoModel(it)
            // mediaModel may be null here; it is passed as is.
            viewModel.loadDraft(mediaModel, it)
        }

        fragment?.let {
            supportFragmentManager.beginTransaction().apply{
                replace(R.id.fragment_container, it)
            }.commit()
        }
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish: 0 means no enter animation for the screen revealed, and the
        // current one slides out.
        overridePendingTransition(0, R.anim.right_out)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate but before setupFragment, which depends on the injected
        // fields.
        Router.inject(this)
        binding = ActivityTextInputBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupFragment()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Same before-and-after reporting pattern used in the template prepare page.
        ClickReporter.getInstance().onDispatchTouchEvent(this, ev, false, true)
        val dispatchTouchEvent = super.dispatchTouchEvent(ev)
        ClickReporter.getInstance().onDispatchTouchEvent(this, ev, dispatchTouchEvent,false)
        return dispatchTouchEvent
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickReporter.getInstance().onConfigurationChanged(this, newConfig)
    }
}
