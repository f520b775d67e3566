/*
 * Runs the template flow: pick a template from the list, prepare it, choose media for it, preview
 * the result and hand the preview's result back to the caller. The view model's template list
 * calls onSelectTemplate, which shows a progress dialog while TemplateResolver prepares the
 * template. On success, openPicker reads the template's clip limits into a PickersConfig and opens
 * the media picker for a result. The picked media come back through onActivityResult, which calls
 * openPreview; an OK result from preview is passed on and the activity finishes. The selected
 * entity and template are shared by these steps and kept in the saved state, and the view model's
 * player is paused on stop and resumed on start.
 */
package com.tencent.videocut.template

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import video.report.api.ClickTracker
import app.ui.ToastUtils
import app.core.render.RenderHelper
import app.res4.MediaData
import app.res4.PickersConfig
import app.media.resolveTemplateJsonPath
import app.core.video.template.databinding.ActivityTemplatePickerBinding
import app.report2.TemplateReporter
import app.page.PageSource
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.annotation.RouterParam
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.tavcut.model.LightAssetModel
import com.tencent.videocut.base.activity.BaseBlackThemeActivity
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.model.LightTemplateModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.picker.PickersFromScence
import java.util.concurrent.CancellationException

@Page(hostAndPath = "templatePicker")
class TemplatePickerActivity : BaseBlackThemeActivity(), SdkTemplateExportActivityManager.IRecordPage, PageSource {

    /**
     * Filled by Router.inject in onCreate; its orientation goes to the view model, and it is
     * forwarded to the preview page when non-null.
     */
    @RouterParam(key = "template_config")
    @JvmField
    var templateConfig: TemplateConfig? = null

    private val viewModel: TemplateListDataViewModel by viewModels()

    /**
     * 标记是否应该在Activity下次启动的时候恢复播放
     * 只有返回了当前页才会resume
     */
    private var shouldResumePlayer = false

    /**
     * Built lazily on the first selection and reused after that; each selection sets a new cancel
     * listener on it, which points at that selection's job.
     */
    private val progressDialog: TemplateLoadingDialog by lazy { TemplateLoadingDialog(this) }
    /**
     * Set as soon as a template is tapped, before preparation finishes; openPicker reads its
     * shooting tips and openPreview forwards it.
     */
    private var currentSelectedMaterialEntity: MaterialEntity? = null
    /**
     * Set only when preparation succeeds; onActivityResult needs it to pair the picked media with
     * a template, so it is also saved across recreation.
     */
    private var currentSelectedTemplate: LightTemplateModel? = null

    private fun initReport(binding: ActivityTemplatePickerBinding) {
        TemplateReporter.reportBackClick(binding.icNavClose)
    }

    /**
     * Null selections are ignored; success dismisses the dialog and opens the picker, failure
     * dismisses it and shows a toast.
     */
    private fun onSelectTemplate(materialEntity: MaterialEntity?) {
        if (materialEntity == null) return
        currentSelectedMaterialEntity = materialEntity

        progressDialog.show()

        val job = TemplateResolver.prepareTemplate(materialEntity, this,
            object : TemplateResolver.PrepareListener<LightTemplateModel> {
                override fun onProgress(progress: Int) {
                    progressDialog.setProgress(progress)
                }

                override fun onSuccess(data: LightTemplateModel) {
                    progressDialog.dismiss()
                    currentSelectedTemplate = data
                    openPicker(data)
                }

                override fun onFailed(code: Int, errMsg: String) {
                    progressDialog.dismiss()
                    ToastUtils.showWeakToast(
                        this@TemplatePickerActivity,
                        getString(R.string.tavcut_template_prepare_failed)
                    )
                }
            })

        // Attached after prepareTemplate returns because it needs the job; cancelling the dialog
        // cancels preparation, so no later success opens the picker.
        progressDialog.setOnCancelListener {
            job.cancel(CancellationException("manually canceled"))
        }
    }

    /**
     * Returns without opening anything if the template path can't be resolved or the assets can't
     * be parsed; by then the dialog is already dismissed.
     */
    private fun openPicker(template: LightTemplateModel) {
        // 获取模板路径，用来加载相应的模板和获取对应的模板信息
        val templateJsonPath = template.resolveTemplateJsonPath() ?: return
        val templateRoot = RenderHelper.parseLightAssets(templateJsonPath) ?: return

        // 选择模板配置
        val pickersConfig = templateRoot.movieConfig.let { materialConfig ->
            // 素材类型：1 图片，2 视频，3 图片和视频
            val mediaType = when (materialConfig.type) {
                LightAssetModel.MediaType.PHOTO_ONLY -> 1
                LightAssetModel.MediaType.VIDEO_ONLY -> 2
                LightAssetModel.MediaType.MULTI_MEDIA -> 3
            }
            // The clip counts pass through unchanged, e.g. a template needing 3 to 5 clips gives
            // minTotalNum 3 and maxTotalNum 5.
            val minAssetCount = materialConfig.minClipAssetCount
            val maxAssetCount = materialConfig.maxClipAssetCount

            // 提示文本
            val tips = currentSelectedMaterialEntity?.extra?.shootingTips ?: ""

            PickersConfig(
                selectType = mediaType,
                minTotalNum = minAssetCount,
                maxTotalNum = maxAssetCount,
                shootingTips = tips
            )
        }

        val router = Router.build(UriBuilder
            .scheme("tvc")
            .host("picker")
            .build())
            .withAll(Bundle().apply {
                putSerializable("pickers_from_scene", PickersFromScence.FROM_TX_VIDEO)
                if (pickersConfig != null) {
                    putParcelable("pickers_config", pickersConfig)
                }
            })
        // The picked media return in onActivityResult under REQUEST_CODE_ALBUM_PICKER.
        router.withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.bottom_in, R.anim.nothing))
            .navigate(this, REQUEST_CODE_ALBUM_PICKER)
    }

    private fun openPreview(mediaList: List<MediaData>, light: LightTemplateModel) {
        // Combines the picked media with the prepared template into the model the preview page
        // renders.
        val mediaModel: MediaModel = TemplateResolver.buildMediaModel(mediaList, light)

        Router.build(UriBuilder
            .scheme("tvc")
            .host("templatePreview")
            .build())
            // 素材数据
            .withParcelable("extra_media_model", mediaModel)

            // 模板数据
            .withParcelable("extra_light_template", light)

            // 素材实体数据
            .apply {
                currentSelectedMaterialEntity?.let {
                    withParcelable("extra_material_entity", it)
                }
            }

            // 横竖屏配置
            .apply {
                templateConfig?.let {
                    withParcelable("template_config", it)
                }
            }

            .navigate(this, REQUEST_CODE_PREVIEW)
    }

    /**
     * Only OK results with data are handled, so backing out of the picker leaves the user on the
     * template list. Picked media are dropped if no template is held.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_CODE_ALBUM_PICKER -> {
                    val mediaList: List<MediaData> = data
                        .getParcelableArrayListExtra<MediaData>("media_list")
                        .orEmpty()

                    currentSelectedTemplate?.let { template ->
                        openPreview(mediaList, template)
                    }
                }

                REQUEST_CODE_PREVIEW -> {
                    // The preview's data is passed on to this page's caller unchanged.
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills templateConfig from the route params before its orientation is handed to the view
        // model.
        Router.inject(this)

        super.onCreate(savedInstanceState)

        val binding = ActivityTemplatePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.setTemplateOrientation(templateConfig?.orientation)

        binding.icNavClose.setOnClickListener { view ->
            finish()
            ClickTracker.getInstance().onViewClick(view)
        }

        viewModel.onSelectTemplate = ::onSelectTemplate

        initReport(binding)

        // Restores the selection after recreation, so a picker or preview result that arrives
        // later can still be paired with its template.
        if (savedInstanceState != null) {
            currentSelectedMaterialEntity = savedInstanceState.getParcelable(KEY_SAVED_MATERIAL)
            currentSelectedTemplate = savedInstanceState.getParcelable(KEY_SAVED_LIGHT_TEMPLATE)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_SAVED_MATERIAL, currentSelectedMaterialEntity)
        outState.putParcelable(KEY_SAVED_LIGHT_TEMPLATE, currentSelectedTemplate)
    }

    override fun onStart() {
        super.onStart()
        // The flag is set only when onStop paused a playing video, so a video the user had paused
        // stays paused when the page returns.
        if (shouldResumePlayer) {
            shouldResumePlayer = false
            viewModel.videoPlayer.start()
        }
    }

    override fun onStop() {
        super.onStop()
        val isPlaying = viewModel.videoPlayer.isPlaying()

        if (isPlaying) {
            viewModel.videoPlayer.pause()
            shouldResumePlayer = true
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The tracker is called before dispatch, and again afterwards with whether the event was
        // handled.
        ClickTracker.getInstance().onActivityDispatchTouchEvent(this, ev, false, true)
        val result = super.dispatchTouchEvent(ev)
        ClickTracker.getInstance().onActivityDispatchTouchEvent(this, ev, result, false)
        return result
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.getInstance().onActivityConfigurationChanged(this, newConfig)
    }

    companion object {
        /**
         * These codes tell the picker's result apart from the preview's result in
         * onActivityResult.
         */
        const val REQUEST_CODE_ALBUM_PICKER = 1688
        const val REQUEST_CODE_PREVIEW = 1689

        /**
         * Bundle keys for the selection kept across recreation.
         */
        const val KEY_SAVED_MATERIAL = "saved_material"
        const val KEY_SAVED_LIGHT_TEMPLATE = "saved_light_template"
    }

    override fun getPageId(): String {
        return "20200001"
    }
}
