/*
 * Hosts the contribute page. It copies the router parameters into the view model and adds
 * TemplateContributeFragment. Each draft the view model emits becomes a template init action
 * followed by a material init action, and each media model emitted sets the render size. Back
 * presses go to the fragment first when it is Checkable. Every touch and configuration change is
 * reported to ClickTracker, and destroying the page evicts one sticker animation cache entry.
 */
package com.tencent.videocut.module.contribute.main

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import androidx.activity.viewModels
import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.annotation.RouterParam
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.videocut.base.activity.BaseBlackThemeActivity
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.module.contribute.R
import com.tencent.videocut.module.contribute.main.contributeui.TemplateContributeFragment
import com.tencent.videocut.module.contribute.quaverio.reaction.creator.createTemplateInitAction
import com.tencent.videocut.module.contribute.quaverio.reaction.creator.createMaterialInitAction
import com.tencent.videocut.render.sticker.animation.StickerAnimationParseHelper
import video.report.api.ClickTracker
import app.edit.common.Checkable
import app.viewmodel.SessionStoreFactory
import videocut.contribute.binding.ContributeActivityBinding as ActivtiyContributeBinding

@Page(hostAndPath = "contribute_activity")
class ContributeActivity : BaseBlackThemeActivity(R.layout.activtiy_contribute) {

    private val viewModel by viewModels<ContributeViewModel> { SessionStoreFactory() }

    private lateinit var binding: ActivtiyContributeBinding

    @JvmField
    @RouterParam(key = "draft_id")
    var draftId: String = ""

    @JvmField
    @RouterParam(key = "exported_video_path")
    var exportedVideoPath: String = ""

    @JvmField
    @RouterParam(key = "video_material_time_lines")
    var videoMaterialTimeLines: ArrayList<Timeline> = arrayListOf()

    @JvmField
    @Autowired(key = "exported_video_id")
    var exportedVideoId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Router.inject runs before super.onCreate and before any line below reads draftId,
        // exportedVideoPath, exportedVideoId or videoMaterialTimeLines.
        Router.inject(this)
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivtiyContributeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view model gets the draft id, the export path as extraTag and the exported video id
        // before the observers are attached and the fragment is added.
        viewModel.setupDraftId(draftId)
        viewModel.extraTag = exportedVideoPath
        viewModel.reportDraftId(exportedVideoId)
        observeViewModel()
        showTemplateFragment()
    }

    private fun observeViewModel() {
        // A null draft is skipped. Each non-null draft dispatches two actions in order: template
        // init first, then material init. Both receive the same mediaModel and the same
        // videoMaterialTimeLines list.
        viewModel.draftContentLiveData.observe(this) { draft ->
            draft ?: return@observe
            viewModel.apply {
                dispatch(
                    createTemplateInitAction(
                        draft.mediaModel,
                        draft.lightTemplateModel?.name,
                        viewModel.exportContributeInfo(draft.mediaModel),
                        videoMaterialTimeLines
                    )
                )
            }

            viewModel.dispatch(
                createMaterialInitAction(
                    draft.mediaModel,
                    videoMaterialTimeLines
                )
            )

        }

        viewModel.getMediaModel().observe(this) { mediaModel ->
            viewModel.apply {
                // If the media model or its background model is null, renderSize falls back to 0
                // by 0 instead of keeping an older size.
                renderSize = mediaModel?.backgroundModel?.renderSize ?: SizeF(0f, 0f)
            }
        }
    }

    private fun showTemplateFragment() {
        // The fragment is tagged with its class name, which is the tag onBackPressed later uses to
        // look it up.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.contribute_fragment_container,
                TemplateContributeFragment::class.java,
                null,
                TemplateContributeFragment::class.java.name
            )
            .commit()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every fragment that is still added gets the result, whichever one started the request.
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment.isAdded) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        val fragment =
            supportFragmentManager.findFragmentByTag(TemplateContributeFragment::class.java.name)
        // Back is swallowed only when the tagged fragment is Checkable, is added and isChecked
        // returns true. A missing fragment, or any other case, falls through to the default back
        // handling.
        if (fragment is Checkable) {
            if (fragment.isAdded && fragment.isChecked()) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the sticker animation cache entry stored under this key, so parsed data does not
        // outlive the page.
        StickerAnimationParseHelper.evictCache("contribute_json_cache_key")
    }

    /**
     * 记录手势和事件
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The tracker sees each event twice: once before dispatch with false in place of the
        // result, and once after with the value super returned, which is also what this method
        // returns.
        ClickTracker.getInstance().trackTouch(this, ev, false, true)
        val ret = super.dispatchTouchEvent(ev)
        ClickTracker.getInstance().trackTouch(this, ev, ret, false)
        return ret
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Configuration changes are reported to the same tracker after the default handling.
        ClickTracker.getInstance().trackConfigurationChanged(this, newConfig)
    }

}
