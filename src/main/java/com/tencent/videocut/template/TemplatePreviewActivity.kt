/*
 * Hosts a template preview: it plays the incoming media model with the chosen template through one
 * render session and player, and exports the result. Router fills the autowired extras in onCreate
 * before anything else; then onCreate builds the player, binds it to the session, wires callbacks
 * and starts observing the media model. Each media-model emission pushes the compose and sticker
 * layers into the session and flushes it, while player callbacks update the duration label, append
 * the end video once per template and start playback. Export goes either to an available
 * ExportService as a test zip or through TemplateExporter. The regular path returns paths via
 * setResult and the SDK callback, and several fields (isAddVideoEnd, exportStartTime, curProgress,
 * shouldAutoResume) carry state between these callbacks.
 */
package com.tencent.videocut.template

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.render.player.IPlayer
import com.tencent.tavcut.rendermodel.RenderModel
import com.tencent.videocut.base.activity.BaseBlackThemeActivity
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.model.LightTemplateModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.render.StickerModelRender
import app.core.render.RenderHelper
import app.session.RenderDataListener
import app.common.editor.template.binding.ActivityTemplatePreviewBinding
import app.render.MediaRenderAdapter
import app.util.TimeUtil2
import app.ui.ToastUtils
import app.ui.dialog.LoadingDialog2
import app.report2.TemplateReporter
import app.export2.ExportListener
import app.exportservice.ExportService
import app.page.PageSource
import app.report7.ElementReporter
import app.report7.ReportListener
import app.core.editor.report.perf.PerformanceReporter
import video.report.api.ClickTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.concurrent.CancellationException

@Page(hostAndPath = "templatePreview")
class TemplatePreviewActivity : BaseBlackThemeActivity(), SdkTemplateExportActivityManager.IRecordPage,
    PageSource {

    companion object {
        const val TAG = "TemplatePreviewActivity"
    }

    /**
     * Lazy, so it is built on the first media-model emission, well after tavCutSession (declared
     * below) has been assigned during construction; both layers write into that same session.
     */
    private val composeRenderLayer by lazy {
        MediaRenderAdapter(tavCutSession)
    }

    private val stickerRenderLayer by lazy {
        StickerModelRender(tavCutSession)
    }

    private lateinit var templatePreviewBinding: ActivityTemplatePreviewBinding
    private lateinit var moviePlayer: IPlayer

    /**
     * One session per activity instance; onDestroy releases it, so it must not be used after the
     * activity is destroyed.
     */
    val tavCutSession = RenderHelper.createSession()

    /**
     * Required extras are filled by Router.inject at the top of onCreate; reading them earlier
     * throws because they are lateinit.
     */
    @Autowired(key = "extra_media_model", required = true)
    lateinit var initialData: MediaModel

    @Autowired(key = "extra_light_template", required = true)
    lateinit var template: LightTemplateModel

    /**
     * Optional extra that stays null when absent; null is still passed along to
     * TemplatePagReplacer, the watermark check and addVideoEnd.
     */
    @JvmField
    @Autowired(key = "extra_material_entity")
    var initialMaterialEntity: MaterialEntity? = null

    /**
     * Also feeds the template orientation in onCreate; a null config passes a null orientation.
     */
    @JvmField
    @Autowired(key = "template_config")
    var templateConfig: TemplateConfig? = null

    /**
     * Null until the end of onCreate; the end-video step uses it only through ?.let, and the
     * watermark step receives it as nullable.
     */
    private var templatePagReplacer: TemplatePagReplacer? = null

    private val viewModel: TemplateListDataViewModel by viewModels()
    private val playerViewModel: TemplatePlayerViewModel by viewModels()
    private val previewViewModel: TemplatePreviewViewModel by viewModels()

    /**
     * Set in onExportStart; cancel, error and success report their cost as the current time minus
     * this value.
     */
    private var exportStartTime: Long = 0

    /**
     * Holds the progress already scaled to the dialog maximum, so the cancel report sends the same
     * number the dialog shows.
     */
    private var curProgress: Float = 0.0f

    /**
     * Ensures the end video is appended only once per loaded template; onSelectTemplate resets it
     * on success so the next source gets its own end.
     */
    private var isAddVideoEnd = false

    /**
     * Taken at construction, so the first render report measures from activity creation to the
     * first applied render data.
     */
    private var startTime = System.currentTimeMillis()

    private val renderListener = object : RenderDataListener {
        override fun onRenderDataApplied() {
            // Removing itself on the first apply means the "2"/"0" performance report is sent at
            // most once.
            tavCutSession.removeRenderDataListener(this)
            reportPerformance(System.currentTimeMillis() - startTime, "2", "0")
        }

        override fun onRenderDataChanged(newData: RenderModel, duration: Long) {

        }

    }

    /**
     * The blank render model must be set before the observer below runs, because each emission
     * updates layers and flushes this session.
     */
    private fun initData() {
        RenderHelper.createRenderModel(null)?.let {
            tavCutSession.setRenderModel(it)
        }

        playerViewModel.updateMediaModel(initialData)
        playerViewModel.updateTemplateModel(template)

        // Tied to this activity's lifecycle; both layers must be updated before flush so one flush
        // applies them together.
        playerViewModel.getMediaModel().observe(this) {
            composeRenderLayer.update(it)
            stickerRenderLayer.update(it)
            tavCutSession.flush()
        }

        // Selection in the list view model is routed back here, where the template is resolved and
        // loaded.
        viewModel.onSelectTemplate = ::onSelectTemplate

        previewViewModel.setInitialData(initialMaterialEntity)
    }

    /**
     * Binds the dialog for element reporting and registers the cancel button click; getParam reads
     * curProgress each time it is invoked, so it reports the progress current at that moment.
     */
    private fun initProgressDialogReport(exportProgressDialog: LoadingDialog2) {
        exportProgressDialog.dialog?.let {
            ElementReporter.bindDialogPage(it)
        }
        TemplateReporter.reportElementClick(
            exportProgressDialog.getCancelButton(),
            "cancel_render",
            "1000001",
            reportListener = object : ReportListener {
                override fun getParam(): Map<String, Any> {
                    return mapOf(
                        "degree" to curProgress.toString(),
                    )
                }
            }
        )
    }

    /**
     * Needs moviePlayer, so it runs only after onCreate has created the player.
     */
    private fun initViews() {
        moviePlayer.addListener(playerListener)

        playerViewModel.onTogglePlayStatus = {
            if (playerViewModel.isPlaying()) {
                pauseVideo()
            } else {
                playVideo()
            }
        }

        playerViewModel.onExportCallback = ::onClickExport
    }

    /**
     * Two paths: if the render test service is available a test zip is exported, otherwise the
     * regular template export runs with a progress dialog.
     */
    private fun onClickExport() {
        // 渲染自动化测试服务可用时，导出测试压缩包
        val exportService = (Router.getService(ExportService::class.java))
        if (exportService?.isAvailable() == true) {
            val exportDialog = LoadingDialog2(this@TemplatePreviewActivity)
            exportDialog.createDialog()
            exportDialog.setDescription(resources.getString(R.string.auto_render_test_template_exporting))
            exportDialog.isReady()
            // The dialog is built on the main thread first; the model snapshot and export call
            // then run on the IO dispatcher.
            lifecycleScope.launch(Dispatchers.IO) {
                // An empty id is passed when no template model is loaded.
                val materialId = playerViewModel.getTemplateModel().value?.materialId?: ""
                val length = tavCutSession.getDurationUs()
                val mediaModel = playerViewModel.getMediaModel().value as MediaModel
                val renderModel = tavCutSession.getRenderModel()
                exportRenderAutoTestZip(
                    materialId,
                    length,
                    mediaModel,
                    renderModel,
                    exportService,
                    exportDialog
                )
            }
        } else {
            // 否则走常规的模板导出流程
            val curRenderModel =  tavCutSession.getRenderModel()
            // A new exporter per click; the cancel button stops only this exporter.
            val templateExporter = TemplateExporter()
            val exportProgressDialog = LoadingDialog2(this)
            exportProgressDialog.createDialog()
            exportProgressDialog.isReady()
            exportProgressDialog.setDescription(this.getString(R.string.template_export_msg))
            exportProgressDialog.setCancelClickListener(View.OnClickListener {
                templateExporter.cancelExport()
                ClickTracker.instance.onClick(it)
            })
            initProgressDialogReport(exportProgressDialog)

            // The current render model is always first, and the watermark model, if any, is
            // appended second; onExportSucceed relies on this order (index 0 without, index 1 with
            // watermark).
            val renderModelList = ArrayList<RenderModel>().apply {
                add(curRenderModel)
            }
            templateExporter.setExportListener(object : ExportListener {
                override fun onExportCancel() {
                    exportProgressDialog.dismiss()
                    reportPerformance(System.currentTimeMillis() - exportStartTime, "4", "3")
                }

                override fun onExportCompleted(exportPathList: List<String>) {
                    onExportSucceed(exportPathList)
                    exportProgressDialog.dismiss()
                }

                override fun onExportError(errorCode: Int, errorMsg: String) {
                    Logger.e(TAG, "onExportError errorCode $errorCode  errorMsg $errorMsg")
                    exportProgressDialog.dismiss()
                    SdkTemplateExportActivityManager.sdkOperationCallback?.onTemplateExportError(errorMsg)
                    reportPerformance(System.currentTimeMillis() - exportStartTime, "4", "2")
                }

                override fun onExportStart() {
                    exportStartTime = System.currentTimeMillis()
                }

                override fun onExporting(progress: Float) {
                    // Progress callbacks are moved to the main thread before touching the dialog;
                    // for example, progress 0.5 with a maximum of 100 gives curProgress 50.
                    GlobalScope.launch(Dispatchers.Main) {
                        curProgress = progress * exportProgressDialog.getMaxProgress()
                        exportProgressDialog.setProgress(curProgress)
                    }
                }
            })

            // A null watermark model is skipped, leaving a one-item list and a single export path.
            if (playerViewModel.isOpenWaterMark(templateConfig)) {
                val waterMarkRenderModel = playerViewModel.generateWaterMarkRenderModel(moviePlayer, templatePagReplacer, templateConfig)
                waterMarkRenderModel?.let { renderModelList.add(it) }
            }

            // The list is wrapped read-only, so the exporter cannot add to or remove from it.
            templateExporter.serialExport(Collections.unmodifiableList(renderModelList))
        }
    }

    private fun onSelectTemplate(entity: MaterialEntity?) {
        // A null selection clears the template model and shows no loading dialog.
        if (entity == null) {
            playerViewModel.updateTemplateModel(null)
            return
        }
        val loadingDialog = TemplateLoadingDialog(this)
        loadingDialog.show()

        // The returned job lets the dialog's cancel listener below abort the preparation.
        val job = TemplateResolver.prepareTemplate(
            entity = entity,
            owner = this,
            listener = object : TemplateResolver.PrepareListener<LightTemplateModel> {
                override fun onFailed(code: Int, errMsg: String) {
                    loadingDialog.dismiss()
                    ToastUtils.showWeakToast(this@TemplatePreviewActivity, getString(R.string.tavcut_template_prepare_failed))
                }

                override fun onProgress(progress: Int) {
                    loadingDialog.setProgress(progress)
                }

                override fun onSuccess(result: LightTemplateModel) {
                    loadingDialog.dismiss()
                    // The new template produces a new player source, so the end video has to be
                    // appended again.
                    isAddVideoEnd = false
                    playerViewModel.updateTemplateModel(result)
                }
            }
        )

        loadingDialog.setOnCancelListener {
            job.cancel(CancellationException("manually canceled"))
        }
    }

    /**
     * Player and view-model status are changed together so the play toggle reads the right state
     * next time.
     */
    private fun pauseVideo() {
        moviePlayer.pause()
        playerViewModel.updatePlayerStatus(TemplatePlayStatus.PAUSED)
    }

    private fun playVideo() {
        moviePlayer.play()
        playerViewModel.updatePlayerStatus(TemplatePlayStatus.PLAY)
    }

    /**
     * Injection runs before super.onCreate so the autowired extras are ready for every later step.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Router.inject(this)
        super.onCreate(savedInstanceState)
        templatePreviewBinding = ActivityTemplatePreviewBinding.inflate(layoutInflater)
        setContentView(templatePreviewBinding.root)
        viewModel.setTemplateOrientation(templateConfig?.orientation)

        // The preview player loops and is muted.
        moviePlayer = RenderHelper.createPlayer(templatePreviewBinding.playerContainer)
        moviePlayer.setLoop(true)
        moviePlayer.setMuted(true)

        // The player is bound and the render listener added before initData sets the render model,
        // so the first apply is observed.
        tavCutSession.bindPlayer(moviePlayer)
        tavCutSession.addRenderDataListener(renderListener)

        initViews()
        initData()

        // Created last, after the player callbacks are wired; until then the end-video step finds
        // it null and skips it.
        templatePagReplacer = TemplatePagReplacer(templateConfig)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The guard covers an onCreate that failed before the player was assigned.
        if (this::moviePlayer.isInitialized) {
            moviePlayer.pause()
            moviePlayer.removeListener(playerListener)
            moviePlayer.release()
        }

        tavCutSession.removeRenderDataListener(renderListener)
        tavCutSession.release()
    }

    private val playerListener = object : IPlayer.PlayerListener {
        override fun onStatusChanged(status: IPlayer.PlayerStatus?, player: IPlayer) {}

        override fun onPositionChanged(currentPositionMs: Long, durationMs: Long) {
            // Keeps the latest duration in the view model alongside the on-screen label.
            playerViewModel.videoDuration = durationMs
            templatePreviewBinding.tvDuration.text = "${TimeUtil2.formatDuration(currentPositionMs)} / ${TimeUtil2.formatDuration(durationMs)}"
        }

        override fun onPlayerSourceReady(iPlayer: IPlayer) {
            // Every source-ready event starts playback, but only the first one per template
            // appends the end video.
            if (!isAddVideoEnd) {
                templatePagReplacer?.let {
                    playerViewModel.addVideoEnd(moviePlayer, it, templateConfig)
                }
                isAddVideoEnd = true
            }
            playVideo()
        }
    }

    /**
     * Set only when onStop paused a playing video, so onStart resumes just that case and clears
     * the flag.
     */
    private var shouldAutoResume = false

    fun onExportSucceed(exportPathList: List<String>) {
        // Index 0 is the exported video and index 1 the one with the watermark. A missing entry
        // becomes an empty string instead of throwing.
        val templateExportResult = TemplateExportResult(
            exportPathNoWaterMark = exportPathList.getOrNull(0).orEmpty(),
            exportPathWithWaterMark = exportPathList.getOrNull(1).orEmpty(),
            templateId = playerViewModel.getTemplateModel().value?.materialId.orEmpty(),
        )

        // The result carries a parcelable under "template_export_result" for the caller.
        this@TemplatePreviewActivity.setResult(
            RESULT_OK,
            Intent().apply {
                putExtras(
                    Bundle().apply {
                        putParcelable("template_export_result", templateExportResult)
                    }
                )
            }
        )

        reportPerformance(System.currentTimeMillis() - exportStartTime, "4", "1")
        // finish only schedules closing, so the SDK callback below still runs after it.
        if (SdkTemplateExportActivityManager.autoFinishActivity) {
            finish()
        }
        SdkTemplateExportActivityManager.sdkOperationCallback?.onTemplateExportSuccess(templateExportResult)
    }

    override fun onStart() {
        super.onStart()
        if (shouldAutoResume) {
            shouldAutoResume = false
            playVideo()
        }
    }

    override fun onStop() {
        super.onStop()
        // Remembering the playing state lets onStart resume playback, while a paused video stays
        // paused.
        if (moviePlayer.isPlaying) {
            shouldAutoResume = true
            pauseVideo()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The tracker is told about the event before dispatch and again after it with the dispatch
        // result.
        ClickTracker.instance.onTouch(this, ev, false, true)
        val result = super.dispatchTouchEvent(ev)
        ClickTracker.instance.onTouch(this, ev, result, false)
        return result
    }

    /**
     * Fixed page id used by the reporting framework for this screen.
     */
    override fun getPageId(): String {
        return "20200003"
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.instance.onConfigurationChanged(this, newConfig)
    }

    /**
     * Codes used here: "2"/"0" for the first render; "4" with "1" success, "2" error, "3" cancel
     * for export; cost is in milliseconds.
     */
    private fun reportPerformance(
        cost: Long,
        reportCode: String,
        resultCode: String
    ) {
        PerformanceReporter.report(reportCode, cost, resultCode)
    }

    /**
     * Results come only through the callbacks: both dismiss the dialog and show a toast, and
     * success also initializes the service with the zip path.
     */
    suspend fun exportRenderAutoTestZip(
        materialId: String,
        length: Long,
        mediaModel: MediaModel,
        renderModel: RenderModel,
        renderAutoTestService: ExportService,
        exportDialog: LoadingDialog2,
    ) {
        renderAutoTestService.exportMedia(
            materialId,
            length,
            mediaModel,
            renderModel,
            object : ExportService.ExportParams {
                override fun onFailed(err: String) {
                    exportDialog.dismiss()
                    ToastUtils.showWeakToast(
                        this@TemplatePreviewActivity,
                        this@TemplatePreviewActivity.resources.getString(
                            R.string.auto_render_test_template_export_fail,
                            err
                        )
                    )
                }

                override fun onProgress(progress: Int) {
                }

                override fun onSuccess(zipFile: String) {
                    exportDialog.dismiss()
                    ToastUtils.showWeakToast(
                        this@TemplatePreviewActivity,
                        this@TemplatePreviewActivity.resources.getString(
                            R.string.auto_render_test_template_export_success,
                            zipFile
                        )
                    )
                    renderAutoTestService.initialize(
                        this@TemplatePreviewActivity,
                        zipFile
                    )
                }
            }
        )
    }
}
