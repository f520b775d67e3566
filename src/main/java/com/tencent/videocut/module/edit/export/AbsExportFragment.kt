/*
 * Drives a video export screen: each media model from the view model starts a composer export task
 * on an IO coroutine, and the task's start, progress, cancel, error and completion callbacks are
 * posted back to the main thread to update the progress view and the bottom panel. When the export
 * completes, the output is saved to the album, and the saved path replaces the export directory
 * held in exportFilePath. Only then can the user share to JalvoFen, QQ or WX through a share
 * service whose callback lives from initListener until onDestroyView. Subclasses supply the view
 * model, export directory, top bar height and the exit and abandon actions, and can hook UI reset,
 * path readiness, errors, the cover bitmap and the chosen share platform. Back press, the title
 * bar button and the finish button all ask the task to cancel before handing control to the
 * subclass.
 */
package com.tencent.videocut.module.edit.export

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.tencent.composer.ExportTaskFactory
import com.tencent.composer.export.task.ExportParams
import com.tencent.composer.export.task.ExportTask
import com.tencent.composer.param.ComposeParam
import com.tencent.crash.report.HandlerUtils
import com.tencent.guide.Guide
import com.tencent.guide.GuideBuilder
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import video.report.api.ui.base.BaseFragment
import com.tencent.videocut.base.context.HostContext
import com.tencent.videocut.BackPressHandler as BackPressedHandler
import com.tencent.videocut.base.edit.R
import com.tencent.videocut.base.edit.databinding.ExportFragmentBinding
import com.tencent.videocut.base.service.AppConfigService
import com.tencent.videocut.base.service.DraftConfigService
import com.tencent.videocut.common.report.Reporter
import com.tencent.videocut.common.report.updateVisibility
import com.tencent.videocut.lib.share.model.ShareModel
import com.tencent.videocut.lib.share.model.ShareSubType
import com.tencent.videocut.lib.share.model.ShareType
import com.tencent.videocut.lib.share.service.ShareCallback
import com.tencent.videocut.lib.share.service.ShareService
import com.tencent.videocut.media.path.ExportPathHelper
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.base.edit.bubble.BubbleManager
import com.tencent.videocut.utils.DebounceClickListener
import com.tencent.videocut.utils.HashUtils
import com.tencent.videocut.utils.JsonLoader
import com.tencent.videocut.utils.NavBarUtils
import app.util.ScreenUtils
import com.tencent.videocut.utils.StatusBarUtils
import com.tencent.videocut.utils.VideoUtils
import app.ui.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * 导出框页
 */
abstract class AbsExportFragment : BaseFragment(R.layout.export_fragment), BackPressedHandler {

    /**
     * Called after cancellation has been requested from the back press or the title bar's left
     * button.
     */
    protected abstract fun onExitReady()

    /**
     * Called after cancellation has been requested from the finish button shown on the completed
     * panel.
     */
    protected abstract fun onAbandonReady()

    private fun exitExport() {
        cancelExportTask()
        onExitReady()
    }

    private fun abandonExport() {
        cancelExportTask()
        onAbandonReady()
    }

    /**
     * The cancel runs on an IO coroutine and is not awaited, so onExitReady and onAbandonReady run
     * before the task has actually stopped.
     */
    private fun cancelExportTask() {
        iExportViewModel.scope.launch(Dispatchers.IO) {
            exportTask?.cancel()
        }
    }

    /**
     * Bound in onViewCreated; every view helper here reads it, so none of them may run before
     * that.
     */
    protected lateinit var viewBinding: ExportFragmentBinding

    /**
     * 导出完成后才允许分享
     */
    private var shareEnabled = false

    /**
     * 当前正在执行的导出任务
     */
    private var exportTask: ExportTask? = null

    /**
     * 导出任务开始时间
     */
    private var exportStartTime = 0L

    /**
     * 导出任务结束时间
     */
    private var exportEndTime = 0L

    /**
     * Written at the end of startExport and read by reportComposeResult for the output resolution.
     */
    private var exportParams: ExportParams? = null

    private var guide: Guide? = null

    /**
     * Created on first access through the subclass factory; its scope carries every thread hop in
     * this class.
     */
    private val iExportViewModel: ExportViewModel by lazy {
        createExportViewModel()
    }

    /**
     * Holds the export directory from onViewCreated until an export completes, then the path
     * returned by saveVideoToAlbum; share models are built from it.
     */
    private var exportFilePath = ""

    /**
     * Stays empty until an export completes.
     */
    private var exportTaskId = ""

    protected abstract fun getExportDirectory(): String

    protected abstract fun createExportViewModel(): ExportViewModel

    /**
     * 分享服务
     */
    private val shareVideoService by lazy {
        // Resolved lazily, once, on first access.
        Router.a(ShareService::class.java)
    }

    /**
     * 是否开启分享
     */
    private fun isShareSwitchOn(): Boolean {
        // A missing share switch config counts as off.
        return Router.a(AppConfigService::class.java).getShareSwitchConfig()?.isOn() ?: false
    }

    /**
     * 是否模板投稿
     */
    private fun isTemplateContributeEnabled(): Boolean {
        return Router.a(DraftConfigService::class.java).isSwitchOn("template_contribute_switch")
    }

    private val shareListener = object : ShareCallback {
        override fun onShareStart(type: ShareType, subType: ShareSubType) {

        }

        override fun onShareError(type: ShareType, subType: ShareSubType, code: Int?, message: String?) {
            // Only a -205 error from WX gets the not-installed toast; any other code, and -205
            // from QQ or JalvoFen, falls through to the per-platform not-found toast.
            if (code != -205 || type != ShareType.WX) {
                showShareNotFound(type)
            } else {
                // 错误码-205：未安装微信
                ToastUtils.showCenterToast(requireContext(), getString(R.string.wx_not_install))
            }
        }

        override fun onShareSuccess(type: ShareType, subType: ShareSubType) {
            // The success subtype is turned into a string code before reaching the subclass, e.g.
            // QQ_COMMON becomes "4".
            onShareTypeSelected(toShareCode(subType))
        }

    }

    /**
     * 导出状态面板动画开始前回调
     */
    open fun resetExportUi() {

    }

    /**
     * 当导出成功并且已经获得导出路径回调
     */
    open fun onExportPathReady(exportPath: String) {

    }

    /**
     * Receives the composer's own error codes and messages, -1 when completion has no file path,
     * and -2 when the fragment has no context.
     */
    open fun onExportError2(code: Int, message: String) {

    }

    /**
     * 当分享结束回调分享的平台
     */
    open fun onShareTypeSelected(shareType: String) {

    }

    /**
     * Returning true consumes the back press; leaving the screen is up to the subclass in
     * onExitReady.
     */
    override fun onBackPressed(): Boolean {
        exitExport()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with registerExportListener in initListener so the share callback never outlives
        // the view.
        unregisterExportListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds exportFilePath with the directory, since startExport passes it to
        // ExportPathHelper.
        exportFilePath = getExportDirectory()
        // Each new view starts with sharing locked until the next completed export.
        shareEnabled = false
        viewBinding = ExportFragmentBinding.bind(view)
        setupLayout()
        // Must follow the binding and layout, because a LiveData that already holds a value calls
        // the observer, and so starts an export, at once.
        observeMediaModel()
        initListener()
    }

    /**
     * 设置页面layout
     */
    private fun setupLayout() {
        adjustBottomPanelHeight(viewBinding.root)
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        // Debounced so a double tap cannot cancel and call the subclass twice.
        viewBinding.btnExportFinish.setOnClickListener(DebounceClickListener { abandonExport() })
        viewBinding.titleBar.setLeftBtnClickListener(DebounceClickListener { exitExport() })
        viewBinding.llShareJalvofen.setOnClickListener(DebounceClickListener {
            handleJalvoFenShare()
        })
        viewBinding.llShareQq.setOnClickListener(DebounceClickListener {
            shareToPlatform(SharedPlatform.QQ_FRIENDS)
        })
        viewBinding.llShareWx.setOnClickListener(DebounceClickListener {
            shareToPlatform(SharedPlatform.WX_FRIENDS)
        })
        viewBinding.tvRetryExport.setOnClickListener(DebounceClickListener {
            retryExport()
        })
        registerExportListener()
    }

    /**
     * WeSee分享
     */
    private fun handleJalvoFenShare() {
        guide?.a()
        shareToPlatform(SharedPlatform.JALVOFEN)
    }

    /**
     * 重试导出
     */
    private fun retryExport() {
        // Restarts with the view model's current media model; startComposition cancels any
        // previous task before creating the new one.
        startExport(iExportViewModel.getMediaModel())
        updateStatusViews(ExportStatus.RETRY_EXPORT)
    }

    /**
     * 获取当前的导出media model, 开始导出
     */
    private fun observeMediaModel() {
        // Each emission starts a new export, and the previous task is cancelled in
        // startComposition.
        iExportViewModel.getMediaModelLiveData().observe(viewLifecycleOwner) {
            startExport(it)
            // The cover is drawn only when a subclass returns a bitmap, because the default
            // getCoverBitmap returns null.
            getCoverBitmap()?.also { _ ->
                showCoverBitmap(it)
            }
            resetProgressView()
        }
    }

    private fun showCoverBitmap(mediaModel: MediaModel) {
        // The render size goes with the bitmap so the progress view can use the export's
        // dimensions; it may be null.
        val renderSize = mediaModel.backgroundModel?.renderSize
        getCoverBitmap()?.also {
            viewBinding.topProgressView.setCoverBitmap(it, renderSize)
        }
    }

    /**
     * 重置进度视图
     */
    private fun resetProgressView() {
        viewBinding.topProgressView.reset()
        playTextAnimation()
    }

    /**
     * 进度条文字进场动效
     */
    private fun playTextAnimation() {
        val scaleInAnimation: Animation = AnimationUtils.loadAnimation(
            HostContext.get(),
            R.anim.text_fade_and_scale_in_anim
        )
        viewBinding.layoutProgressText.startAnimation(scaleInAnimation)
    }

    /**
     * 注册分享监听
     */
    private fun registerExportListener() {
        shareVideoService.registerShareCallback(shareListener)
    }

    /**
     * 取消注册分享监听
     */
    private fun unregisterExportListener() {
        shareVideoService.unregisterShareCallback(shareListener)
    }

    /**
     * 设置气泡框及图标
     */
    private fun observeBubble() {
        // A null bubble yields an empty icon and text, but a guide is still built and kept.
        BubbleManager().fetchBubbles().observe(viewLifecycleOwner) {
            val bubbleText = it?.content ?: ""
            val bubbleIcon = it?.url ?: ""
            val newGuide = GuideBuilder().apply {
                setTargetView(viewBinding.llShareJalvofen)
                setAlpha(0)
                setAutoDismiss(true)
                setHighTargetCorner(true)
                setEnterAnimationId(R.anim.guide_alpha_in_animation)
                setExitAnimationId(R.anim.guide_alpha_out_animation)
                addComponent(GuideContent(bubbleIcon, bubbleText))
            }.createGuide()
            // The guide is shown only while attached to an activity, yet it is stored either way
            // for handleJalvoFenShare to act on.
            activity?.also { activity ->
                newGuide.show(
                    activity,
                    viewBinding.root
                )
            }
            guide = newGuide
        }

    }

    /**
     * 将分享子类型转换成分享类型码
     */
    private fun toShareCode(type: ShareSubType): String {
        // Worked cases: WX_COMMON and WX_FRIEND give "1", WX_TIMELINE "2", Q_ZONE "3", QQ_COMMON
        // and QQ_FRIEND "4", JALVOFEN_LOCAL "0". Any other subtype gives its enum ordinal as text,
        // e.g. ordinal 7 gives "7".
        return when (type) {
            ShareSubType.WX_COMMON, ShareSubType.WX_FRIEND ->
                "1"
            ShareSubType.WX_TIMELINE ->
                "2"
            ShareSubType.Q_ZONE ->
                "3"
            ShareSubType.QQ_COMMON, ShareSubType.QQ_FRIEND ->
                "4"
            ShareSubType.JALVOFEN_LOCAL ->
                "0"
            else ->
                type.ordinal.toString()
        }
    }

    /**
     * 根据不同的分享平台组装相关分享数据
     */
    private fun buildShareModel(platform: SharedPlatform): ShareModel {
        // An exhaustive when used as a value, so a new SharedPlatform will not compile without a
        // branch here; every model shares exportFilePath, which is the album path once sharing is
        // enabled.
        return when (platform) {
            SharedPlatform.JALVOFEN ->
                ShareModel(
                    ShareType.JALVOFEN, ShareSubType.JALVOFEN_LOCAL, exportFilePath, false
                )
            SharedPlatform.QQ_FRIENDS ->
                ShareModel(ShareType.QQ, ShareSubType.QQ_COMMON, exportFilePath, false)
            SharedPlatform.WX_FRIENDS ->
                ShareModel(ShareType.WX, ShareSubType.WX_COMMON, exportFilePath, false)
        }
    }

    /**
     * 根据不同的分享平台组装相关分享的bundle
     */
    private fun buildShareBundle(platform: SharedPlatform): Bundle? {
        return when (platform) {
            SharedPlatform.JALVOFEN -> {
                val mediaModel = iExportViewModel.getMediaModel()
                // Only JalvoFen gets an extra bundle; the other platforms share with a null bundle.
                JalvoFenShareBundleBuilder(mediaModel, requireContext(), iExportViewModel.getShareBundleExtra()).build()
            }
            else -> null
        }
    }

    /**
     * 分享
     */
    private fun shareToPlatform(platform: SharedPlatform) {
        // Taps before the export completes, or after a retry, are ignored silently.
        if (!shareEnabled) {
            return
        }
        Logger.d.a("ExportFragment", "shareToPlatform:$platform")
        val bundle = buildShareBundle(platform)
        val activity = activity
        if (activity == null) {
            Logger.d.b("ExportFragment", "分享失败，activity空指针`")
            return
        }
        val shareModel = buildShareModel(platform)
        shareVideoService.share(activity, shareModel, bundle)
    }

    /**
     * 更新进度条
     */
    private fun handleExportProgressUpdate(value: Int) {
        // Export callbacks hop to Main before touching views; visibility is set on every update
        // because a cancel hides the progress.
        iExportViewModel.scope.launch(Dispatchers.Main) {
            viewBinding.topProgressView.setProgressVisibility(View.VISIBLE)
            viewBinding.topProgressView.setProgress(value)
        }
    }

    /**
     * 处理各个导出状态的ui界面
     */
    private fun updateStatusViews(status: ExportStatus) {
        // CANCEL and RETRY only adjust views and return, while COMPLETE and FAIL fall through to
        // the bottom panel animation.
        when (status) {
            ExportStatus.EXPORT_CANCEL -> {
                viewBinding.topProgressView.setProgressVisibility(View.GONE)
                viewBinding.topProgressView.setProgress(0)
                return
            }
            ExportStatus.EXPORT_COMPLETE -> {
                viewBinding.topProgressView.setProgressVisibility(View.GONE)
                viewBinding.tvExportingHint.setText(R.string.tip_video_exported_can_shared)
                viewBinding.tvExportingHint.setTextColor(ContextCompat.getColor(HostContext.get(), R.color.white_alpha_65))
                updateVisibility(viewBinding.llShareGroup, View.VISIBLE)
                viewBinding.btnExportFinish.visibility = View.VISIBLE
                viewBinding.tvExportingTitle.visibility = View.GONE
                // When the view model refuses the entry, its visibility is left as the layout set
                // it; otherwise it shows if either the share switch or template contribution is
                // on.
                if (iExportViewModel.canShowContributeEntry()) {
                    val contributeEntryVisibility = if (isShareSwitchOn() || isTemplateContributeEnabled()) View.VISIBLE else View.GONE
                    viewBinding.layoutContributeEntry.visibility = contributeEntryVisibility
                }
            }
            ExportStatus.EXPORT_FAIL -> {
                viewBinding.topProgressView.setProgressVisibility(View.GONE)
                viewBinding.tvExportingTitle.setText(R.string.text_retry_export_tip)
                viewBinding.tvExportingHint.visibility = View.GONE
                viewBinding.viewShader.visibility = View.VISIBLE
                viewBinding.tvRetryExport.visibility = View.VISIBLE
            }
            ExportStatus.RETRY_EXPORT -> {
                viewBinding.viewShader.visibility = View.GONE
                viewBinding.tvRetryExport.visibility = View.GONE
                viewBinding.tvExportingHint.visibility = View.VISIBLE
                viewBinding.tvExportingTitle.setText(R.string.tip_video_exporting_title)
                return
            }
        }
        playExitAnimation(status)
    }

    /**
     * 播放底部面板进场动画
     */
    private fun playExitAnimation(newStatus: ExportStatus) {
        // The subclass hook runs before the animation is loaded and started.
        resetExportUi()
        val animation = AnimationUtils.loadAnimation(
            HostContext.get(),
            R.anim.view_bottom_in_anim
        )
        animation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // The bubble guide is built only after the complete panel has finished
                    // animating in, so it anchors to the JalvoFen share button in its final place.
                    if (newStatus == ExportStatus.EXPORT_COMPLETE) {
                        observeBubble()
                    }
                }
            })
        viewBinding.layoutExportBottom.startAnimation(animation)
    }

    open fun getCoverBitmap(): Bitmap? {
        return null
    }

    /**
     * 执行导出任务
     */
    @SuppressLint("SdCardPath")
    private fun startComposition(
        composeParam: ComposeParam,
        exportParam: ExportParams,
        exportPath: String
    ) {
        val renderModel = composeParam.getRenderModel()
        // A clip with an empty orgPath gets its path copied into orgPath, e.g. orgPath "" and path
        // "/a.mp4" give orgPath "/a.mp4"; other clips keep their orgPath.
        val newClipAssets = renderModel.getClipsAssets().map {
            val newOrgPath = if (it.orgPath.isNotEmpty()) {
                it.orgPath
            } else {
                it.path
            }
            it.copy(orgPath = newOrgPath)
        }
        val taskRenderModel = renderModel.copy(
            clipsAssets = newClipAssets
        )
        // Cancels a task left from an earlier emission or retry so that only one task reports to
        // this listener's handlers.
        exportTask?.cancel()
        exportTask = ExportTaskFactory.create(
            taskRenderModel
        )
        exportTask?.setExportListener(object : ExportTask.ExportListener {
            override fun onExportStart() {
                // Start time is stamped here; exportEndTime is written only through
                // setExportEndTime.
                setExportStartTime(System.currentTimeMillis())
                handleExportProgressUpdate(0)
            }

            override fun onExportCancel() {
                handleCancelExport()
            }

            override fun onExporting(progress: Float) {
                // Progress is scaled and truncated, e.g. 0.457 becomes 45.
                handleExportProgressUpdate((progress * 100).toInt())
            }

            override fun onExportError(code: Int, message: String?) {
                // Switches the panel to the retry state first, then reports, logs and forwards the
                // code with the composed message.
                handleExportError()
                val msg = "导出出错，错误码：$code  错误信息：$message"
                HandlerUtils.reportException(
                    Thread.currentThread(),
                    IllegalStateException("export_error"), msg, null
                )
                Logger.d.b("ExportFragment", msg)
                onExportError2(code, msg)
            }

            override fun onExportCompleted(filePath: String?) {
                handleExportCompleted(filePath)
            }
        })
        // Starting comes last so the listener is attached before any callback can fire.
        exportTask?.start(exportParam, exportPath)
    }

    /**
     * 开始导出任务
     */
    private fun startExport(mediaModel: MediaModel) {
        iExportViewModel.scope.launch(Dispatchers.IO) {
            val backgroundModel = mediaModel.backgroundModel
            // Falls back to 720x1280 when there is no background or render size; float sizes
            // truncate, e.g. 1079.6 becomes 1079.
            val width = backgroundModel?.renderSize?.width?.toInt() ?: 720
            val height = backgroundModel?.renderSize?.height?.toInt() ?: 1280
            val exportParam =
                ExportParams(width, height)
            val exportSettingModel = iExportViewModel.getExportSetting()
            exportParam.setResolutionLevel(exportSettingModel.resolutionLevel)
            exportParam.setFps(exportSettingModel.fpsValue)
            exportParam.setExportOptionEnabled(true)
            // A detached fragment logs and skips the export, but the params are still stored below
            // for reporting.
            val context = context
            if (context != null) {
                val editComposeParam = iExportViewModel.getComposeParam()
                startComposition(editComposeParam, exportParam, ExportPathHelper.getExportPath(context, getExportFilePath()))
            } else {
                Logger.d.c("ExportFragment", "context为空，导出失败")
            }
            setExportParams(exportParam)
        }
    }

    /**
     * 处理导出失败
     */
    private fun handleExportError() {
        iExportViewModel.scope.launch(Dispatchers.Main) {
            updateStatusViews(ExportStatus.EXPORT_FAIL)
        }
    }

    /**
     * 处理主动取消导出任务
     */
    private fun handleCancelExport() {
        iExportViewModel.scope.launch(Dispatchers.Main) {
            updateStatusViews(ExportStatus.EXPORT_CANCEL)
        }
    }

    private fun generateExportTaskId(): String {
        val composeReqSrc = Router.a(AppConfigService::class.java).getComposeReqSrc()
        // This is the calling thread's CPU time, not wall time; the random UUID appended before
        // hashing makes each key differ, and a null hash becomes an empty id.
        val time = SystemClock.currentThreadTimeMillis()
        val key = "$composeReqSrc$time"
        return HashUtils.hash(key + UUID.randomUUID()) ?: ""
    }

    /**
     * 处理合成结果
     */
    private fun handleExportCompleted(filePath: String?) {
        // A missing path is reported to the subclass as -1 without changing the status views or
        // enabling sharing.
        if (filePath.isNullOrEmpty()) {
            Logger.d.b("ExportFragment", "导出回调异常，没有导出的视频路径，无法添加到媒体库")
            onExportError2(-1, "导出回调异常，没有导出的视频路径，无法添加到媒体库")
            return
        }
        val context = context
        if (context == null) {
            reportMissingContext()
            return
        }
        // The id is embedded as JSON in the album entry, and the path returned there replaces the
        // directory in exportFilePath.
        exportTaskId = generateExportTaskId()
        exportFilePath =
            VideoUtils.saveVideoToAlbum(
                context,
                filePath,
                JsonLoader.toJson(ExportPathModel(exportTaskId))
            )
        if ("app" == "app") {
            // Panel change and share unlock are done together on Main, so a share tap cannot pass
            // the shareEnabled check before the complete state is shown.
            iExportViewModel.scope.launch(Dispatchers.Main) {
                updateStatusViews(ExportStatus.EXPORT_COMPLETE)
                shareEnabled = true
            }
        }
        // Called right away on the caller's thread, before the Main coroutine above has
        // necessarily run.
        onExportPathReady(exportFilePath)
    }

    private fun reportMissingContext() {
        Logger.d.b("ExportFragment", "context为空，导出视频出现异常")
        onExportError2(-2, "context为空，导出视频出现异常")
    }

    /**
     * Drives which views updateStatusViews changes and whether the bottom panel animates.
     */
    protected enum class ExportStatus {
        RETRY_EXPORT, // 重新开始导出
        EXPORT_FAIL, // 导出失败
        EXPORT_COMPLETE, // 导出完成
        EXPORT_CANCEL // 导出取消
    }

    protected enum class SharedPlatform {
        JALVOFEN,
        QQ_FRIENDS,
        WX_FRIENDS
    }

    /**
     * Returns the directory before completion and the saved album path after it.
     */
    fun getExportFilePath() = exportFilePath

    fun getExportTaskId() = exportTaskId

    fun setExportStartTime(value: Long) {
        exportStartTime = value
    }

    fun getExportStartTime() = exportStartTime

    fun setExportEndTime(value: Long) {
        exportEndTime = value
    }

    fun getExportEndTime() = exportEndTime

    fun setExportParams(value: ExportParams?) {
        exportParams = value
    }

    protected abstract fun getTopBarHeight(): Int

    /**
     * Worked case: screen 2340, navigation bar 126 and status bar 84 give a panel height of 2130,
     * and with a top bar of 132 the progress view height is 1998. A hidden navigation bar counts
     * as 0.
     */
    private fun adjustBottomPanelHeight(bottomPanel: View) {
        val navBarHeight = if (NavBarUtils.isNavigationBarShown(requireContext())) {
            NavBarUtils.getNavigationBarHeight(requireContext())
        } else {
            0
        }
        val statusBarHeight = StatusBarUtils.getStatusBarHeight()
        val realScreenHeight = (ScreenUtils.getScreenHeight(requireContext()) -
                navBarHeight -
                statusBarHeight)
        val rect = Rect()
        bottomPanel.getWindowVisibleDisplayFrame(rect)
        bottomPanel.layoutParams.also {
            it.height = realScreenHeight
            bottomPanel.layoutParams = it
        }
        // Raising translationZ draws the panel above siblings with a lower z.
        bottomPanel.translationZ = 1F
        viewBinding.topProgressView.layoutParams.also {
            it.height = realScreenHeight - getTopBarHeight()
            viewBinding.topProgressView.layoutParams = it
        }
    }

    /**
     * 上报合成结果
     */
    fun reportComposeResult(
        costTime: Long,
        errCode: Int,
        videoDuration: Long,
        businessType: String,
        resultType: String,
        errMsg: String,
    ) {
        // The resolution is empty if startExport has not yet stored params; every other field is
        // sent as its string form.
        val size = exportParams?.getOutputSize()
        val sizeStr = if (size != null) {
            "$size"
        } else {
            ""
        }
        Reporter.report(
            "tvc_compose_video_result",
            mapOf(
                "cost_time" to "$costTime",
                "result_type" to resultType,
                "error_code" to "$errCode",
                "video_duration" to "$videoDuration",
                "business_type" to businessType,
                "error_msg" to errMsg,
                "output_resolution" to sizeStr
            )
        )
    }

    private fun showShareNotFound(shareType: ShareType) {
        // No toast appears when the fragment has no context or for share types other than the
        // three listed.
        context?.also {
            when (shareType) {
                ShareType.JALVOFEN -> {
                    ToastUtils.showCenterToast(it, it.getString(R.string.share_jalvofen_not_found))
                }
                ShareType.QQ -> {
                    ToastUtils.showCenterToast(it, it.getString(R.string.share_qq_not_found))
                }
                ShareType.WX -> {
                    ToastUtils.showCenterToast(it, it.getString(R.string.share_wechat_not_found))
                }
                else -> {

                }
            }
        }
    }
}
