/*
 * Runs a video export page and turns its progress and result into UI states, share actions and
 * report events. onViewCreated sets outputPath, binds the view, builds an ExportManager, sizes the
 * layout to the window, wires the buttons and share listener, then starts the export if the
 * arguments ask for it. ExportListener callbacks set in startExport post work on the view model's
 * scope with Dispatchers.Main and end in updateStatusView, which switches between the retrying,
 * failed, completed and cancelled views. A finished file is checked and stored in outputPath,
 * which the share buttons pass to the share service once exportCompleted is set. Subclasses supply
 * the path, view model, cover and top bar height, and get completion, error, cancel and reset
 * callbacks.
 */
package com.tencent.videocut.base.edit.export

import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.ToastUtils
import app.feedback.resources.bridge.NativeBridge
import app.config2.AppConfigStore
import app.config2.AppContextHolder
import app.edit.common.AnimRes
import app.edit.common.Checkable
import app.res5.ColorRes
import app.edit.common.CutLayoutIds
import app.edit.common.StringRes2
import app.ui.binding2.ExportBinding
import app.export.service.ExportTaskParams
import app.export.service.ExportVideoData
import app.export.service.isReserved
import app.export.service.ShareBundleBuilder
import app.export.service.ShareToWsGuideComponent
import app.device.service.AuthService
import app.device.service.PermissionService
import app.export.mapping.ExportListener
import app.report7.ElementReporter
import app.report7.setVisibleAndTriggerReport
import app.core.editor.report.perf.PerformanceReporter
import share.callback.ShareListener
import share.callback.ShareService
import share.model.ShareLocalMedia
import app.util.ClickThrottleListener
import app.util.JsonUtils
import app.util.NavBarUtils
import app.util.PathUtils
import app.util.ScreenUtils
import app.util.StatusBarUtil
import video.report.api.ui.base.BaseFragment
import com.tencent.guide.Guide
import com.tencent.guide.GuideBuilder
import com.tencent.logger.Logger
import com.tencent.tav.decoder.DeviceBlockCountPerSecondUtils
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.render.exporter.ExportOutput
import com.tencent.videocut.base.edit.bubble.BubbleManager
import com.tencent.videocut.lib.share.model.ShareSubType
import com.tencent.videocut.lib.share.model.ShareType
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.utils.FileUtils
import com.tencent.videocut.utils.VideoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID

/**
 * 导出页基类，负责管理导出生命周期、UI 动画与分享行为。
 */
abstract class AbsExportFragment : BaseFragment(CutLayoutIds.export_fragment), Checkable {

    /**
     * Tag used for every Logger call in this class.
     */
    companion object {
        private const val TAG = "ExportFragment"
    }

    // 导出页视图
    lateinit var viewBinding: ExportBinding
    // 导出使用的 ViewModel，首次使用时创建。
    protected val exportViewModel: ExportTaskParams by lazy { createExportViewModel() }
    // 导出开始时间，用于打点。
    var exportStartTime = 0L
    /**
     * Public and never assigned in this class, so any end time comes from outside it.
     */
    var exportEndTime = 0L
    // 底层导出控制器，负责更新进度与取消。
    private var exportManager: ExportManager? = null
    // 导出输出对象
    var exportOutput: ExportOutput? = null
    // 指引弹窗
    private var guide: Guide? = null
    // 导出结果视频路径
    protected var outputPath = ""
    // 非生产包导出会话标识
    var exportSessionId = ""
        /**
         * Assigned only in onExportFinished for non-production builds; in production builds it
         * stays empty.
         */
        private set

    /**
     * Values read by updateStatusView; only EXPORT_COMPLETE opens the bubble guide after the exit
     * animation ends.
     */
    enum class ExportStatus {
        RETRY_EXPORT,
        EXPORT_FAIL,
        EXPORT_COMPLETE,
        EXPORT_CANCEL,
    }

    /**
     * Removes the listener added in initListeners, so the share listener lives only as long as the
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterShareListener()
    }

    /**
     * Order matters: outputPath must be set before autoStartExport passes it to the manager, and
     * viewBinding must be bound before adjustLayoutHeight and initListeners touch views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        outputPath = getInitialOutputPath()
        viewBinding = ExportBinding.bind(view)

        // This calls createExportViewModel again instead of reading exportViewModel, so the
        // manager and this fragment hold the same object only if the subclass returns a shared
        // instance.
        exportManager = ExportManager(createExportViewModel(), context).apply {
            // Caches the ExportOutput so reportComposeVideoResult can read its output size and
            // bitrate later.
            setOutputListener {
                exportOutput = it
            }
            // Pre-rendering follows shouldAutoRetry, which is true unless a subclass overrides it.
            setEnablePreRender(shouldAutoRetry())
        }

        adjustLayoutHeight()
        initListeners()
        // Runs last because startExport needs exportManager and the listeners already in place.
        autoStartExport()
    }

    /**
     * Treats a check as a request to leave: it cancels the task, releases the exporter, notifies
     * the subclass and always returns true.
     */
    override fun isChecked(): Boolean {
        cancelAndExit()
        return true
    }

    /**
     * The view change is launched on Dispatchers.Main, so it runs on the main thread whichever
     * thread delivered the cancel callback.
     */
    private fun handleCancelExport() {
        exportViewModel.scope.launch(Dispatchers.Main) {
            updateStatusView(ExportStatus.EXPORT_CANCEL)
        }
    }

    /**
     * cancelExportTask only launches a coroutine, so release and onExportCancelled run at once
     * without waiting for it.
     */
    private fun cancelAndExit() {
        cancelExportTask()
        cancelExportManager()
    }

    /**
     * The exporter is not released here; the subclass closes the page with the finish click noted.
     */
    private fun cancelExportKeepPage() {
        cancelExportTask()
        resetExportState(isClickExportFinish = true)
    }

    /**
     * Same main-thread hop as handleCancelExport, but it shows the failed state with the retry
     * button.
     */
    private fun handleExportError() {
        exportViewModel.scope.launch(Dispatchers.Main) {
            updateStatusView(ExportStatus.EXPORT_FAIL)
        }
    }

    // 绑定按钮事件
    private fun initListeners() {
        // Finish keeps the page and lets the subclass reset, while the close button below also
        // releases the exporter.
        viewBinding.btnExportFinish.setOnClickListener(
            ClickThrottleListener {
                cancelExportKeepPage()
            }
        )
        viewBinding.ivClose.setLeftBtnClickListener(
            ClickThrottleListener {
                cancelAndExit()
            }
        )
        // The share buttons do nothing until exportCompleted is true, which shareToPlatform
        // checks.
        viewBinding.llShareToJalvofen.setOnClickListener(
            ClickThrottleListener {
                shareToJalvoFen()
            }
        )
        viewBinding.llShareToQqFriends.setOnClickListener(
            ClickThrottleListener {
                shareToPlatform(SharedPlatform.QQ_FRIENDS)
            }
        )
        viewBinding.llShareToWxFriends.setOnClickListener(
            ClickThrottleListener {
                shareToPlatform(SharedPlatform.WX_FRIENDS)
            }
        )
        // Retry reuses the existing manager and outputPath.
        viewBinding.tvRetryExport.setOnClickListener(
            ClickThrottleListener {
                retryExport()
            }
        )
        // Registered last; onDestroyView removes it.
        registerShareListener()
    }

    // 根布局高度设为屏幕高度减去状态栏与导航栏高度
    private fun adjustLayoutHeight() {
        adjustHeightToWindow(viewBinding.root)
    }

    /**
     * Returns false when there is no auth session.
     */
    private fun isCloudSwitchOn(): Boolean {
        return Router.getService(AuthService::class.java).getAuthSession()?.hasAclFlag() ?: false
    }

    /**
     * 是否开启模板贡献开关
     */
    private fun isTemplateContributeEnabled(): Boolean {
        // Reads the permission flag named template_contribute_switch.
        return Router.getService(PermissionService::class.java).hasFlag("template_contribute_switch")
    }

    /**
     * Hook run in playExitAnimation before the bottom container animation loads.
     */
    protected open fun onPrepareAnimation() {}

    /**
     * 是否允许用户贡献模板到模板库
     */
    protected open fun canShowContribute(): Boolean {
        // Either switch is enough; the result is read only in the EXPORT_COMPLETE branch.
        return isCloudSwitchOn() || isTemplateContributeEnabled()
    }

    /**
     * Dismisses the bubble guide anchored on this button before sharing; does nothing if no guide
     * was built.
     */
    private fun shareToJalvoFen() {
        guide?.dismiss()
        shareToPlatform(SharedPlatform.JALVOFEN)
    }

    private fun registerShareListener() {
        shareService.addListener(shareListener)
    }

    /**
     * Open hook; the default true turns on pre-rendering in onViewCreated.
     */
    protected open fun shouldAutoRetry(): Boolean {
        return true
    }

    /*** Report ***/

    /**
     * 上报合成视频耗时(开始)
     */
    private fun reportComposeVideoStart() {
        // Start, finish and full result share one event name and differ by output_type: "0" here,
        // "1" on finish, "2" in reportComposeVideoResult.
        reportExportEvent(
            "tvc_compose_video_result",
            mapOf("output_type" to "0")
        )
    }

    /**
     * 上报合成视频耗时(结束)
     */
    private fun reportComposeVideoFinish() {
        reportExportEvent(
            "tvc_compose_video_result",
            mapOf("output_type" to "1")
        )
    }

    /*** ***/

    private fun observeBubbleGuide() {
        // A new BubbleManager is made per call, and its observer is tied to viewLifecycleOwner.
        // Each emission builds a new guide and overwrites the guide field; a null bubble yields
        // empty url and message.
        val bubbleManager = BubbleManager()
        bubbleManager.fetchBubbles().observe(viewLifecycleOwner) {
            val popupMsg = it?.content ?: ""
            val popupUrl = it?.url ?: ""
            guide = GuideBuilder().apply {
                setTargetView(viewBinding.llShareToJalvofen)
                setAlpha(0)
                setAutoDismiss(true)
                setHighTargetCorner(true)
                setEnterAnimationId(AnimRes.guide_alpha_in_animation)
                setExitAnimationId(AnimRes.guide_alpha_out_animation)
                addComponent(ShareToWsGuideComponent(popupUrl, popupMsg))
            }
                .createGuide()
                .apply {
                    // The guide is shown only while the fragment is attached to an activity.
                    activity?.let {
                        show(it, viewBinding.root)
                    }
                }
        }
    }

    private fun prepareExportProgress() {
        // Starts the cover animation and the title text animation together when export begins.
        viewBinding.topProgressView.startCoverAnimation()
        playTextAnimation()
    }

    private fun autoStartExport() {
        // A missing or false auto_start_export argument reports error -10002 with an empty message
        // and starts no export, so the page stays idle.
        if (this.arguments?.getBoolean("auto_start_export") != true) {
            onExportError(-10002, "")
            return
        }
        val mediaModel = exportViewModel.mediaModel
        // Export starts first; the cover preview is drawn only if the subclass returns a bitmap.
        startExport()
        getCoverBitmap()?.let {
            showCoverPreview(mediaModel)
        }
        prepareExportProgress()
    }

    private fun playTextAnimation() {
        // Loads the animation with the app context, not the fragment context.
        val textAnimation = AnimationUtils.loadAnimation(
            AppContextHolder.getAppContext(),
            AnimRes.text_fade_and_scale_in_anim
        )
        viewBinding.clTextContainer.startAnimation(textAnimation)
    }

    private fun unregisterShareListener() {
        shareService.removeListener(shareListener)
    }

    // 取消导出任务，已取消时上报结束事件
    private fun cancelExportTask() {
        // The end event is reported only if the exporter reports a cancelled state when this
        // coroutine runs. The check comes after cancelExport.
        exportViewModel.scope.launch(Dispatchers.Default) {
            // The cancelled-state check runs after cancelExport on the same Default coroutine.
            exportManager?.cancelExport()
            if (exportManager?.getExporterCanceledState() == true) {
                reportComposeVideoFinish()
            }
        }
    }

    // 释放导出器并通知子类
    protected fun cancelExportManager() {
        // Releases first, then notifies the subclass; a null manager skips release but still
        // notifies.
        exportManager?.release()
        onExportCancelled()
    }

    private fun generateExportSessionId(): String {
        // The user name is joined with the thread's CPU time and a random UUID and then digested,
        // so ids differ between calls; a null digest gives an empty id.
        val userName = Router.getService(AuthService::class.java)
            .getUserName() + SystemClock.currentThreadTimeMillis()
        val sessionId = PathUtils.digest(userName + UUID.randomUUID()) ?: ""
        return sessionId
    }

    /**
     * 按渲染尺寸展示封面预览
     */
    private fun showCoverPreview(item: MediaModel) {
        // renderSize may be null; it is passed as the crop rect as is.
        val cropRect = item.backgroundModel?.renderSize
        val coverBitmap = getCoverBitmap()
        coverBitmap?.let {
            viewBinding.topProgressView.setCoverBitmap(it, cropRect)
        }
    }

    /**
     * The default null turns off the cover preview in autoStartExport.
     */
    protected open fun getCoverBitmap(): Bitmap? = null

    /**
     * Fixed codes: WX common or friend -> "1", timeline -> "2", Qzone -> "3", QQ -> "4", JALVOFEN
     * local -> "0". Other sub types use their ordinal, so their code depends on enum order.
     */
    private fun getShareSubTypeCode(shareSubType: ShareSubType): String {
        val shareSubTypeId = when (shareSubType) {
            ShareSubType.WX_COMMON,
            ShareSubType.WX_FRIEND -> "1"

            ShareSubType.WX_TIMELINE -> "2"

            ShareSubType.Q_ZONE -> "3"

            ShareSubType.QQ_COMMON,
            ShareSubType.QQ_FRIEND -> "4"

            ShareSubType.JALVOFEN_LOCAL -> "0"

            else -> shareSubType.ordinal.toString()
        }
        return shareSubTypeId
    }

    /**
     * Receives the code from getShareSubTypeCode, for example "4" for a QQ_COMMON share.
     */
    protected open fun onShareSuccess(shareType: String) {}

    // 校验导出文件，路径为空或文件不存在时按失败处理
    private fun onExportFinished(filePath: String?) {
        // An empty or null path gives -10001 and a missing file gives -10004; both return before
        // outputPath changes or the complete state is shown.
        if (filePath.isNullOrEmpty()) {
            val msg = "导出回调异常，没有导出的视频路径，无法添加到媒体库"
            Logger.e(TAG, msg)
            onExportError(-10001, msg)
            return
        }

        val file = File(filePath)
        if (!file.exists()) {
            val msg = "导出回调完成，但导出的视频路径文件不存在，无法添加到媒体库：filePath:$filePath"
            Logger.e(TAG, msg)
            onExportError(-10004, msg)
            return
        }

        // In non-production builds the file is saved to the album with a JSON session tag, and the
        // path returned by saveVideoToAlbum replaces the exporter's path.
        val videoPath = if (AppConfigStore.isProductionApp.not()) {
            val context = viewBinding.root.context

            exportSessionId = generateExportSessionId()
            val json = JsonUtils.toJson(
                ExportVideoData(
                    exportSessionId
                )
            )

            VideoUtils.saveVideoToAlbum(context, filePath, json)
        } else {
            filePath
        }

        outputPath = videoPath
        // exportCompleted is set only here, so when this config is off the share buttons stay
        // inactive even after a good export.
        if (AppConfigStore.exportPageConfig.isShowExportCompleteStatus) {
            exportViewModel.scope.launch(Dispatchers.Main) {
                updateStatusView(ExportStatus.EXPORT_COMPLETE)
                exportCompleted = true
            }
        }

        // Called right away, possibly before the main-thread status update above has run.
        onExportComplete(outputPath)
    }

    private fun buildErrorMessage(errCode: Int, errMsg: String): String {
        // Code 0 returns the message unchanged; any other code appends hardware info.
        if (errCode == 0) {
            return errMsg
        }

        return errMsg + DeviceBlockCountPerSecondUtils.getHardWareInfo()
    }

    /**
     * Single sink for every custom event in this class.
     */
    private fun reportExportEvent(eventName: String, data: Map<String, String>) {
        ElementReporter.reportCustomEvent(eventName, data)
    }

    /**
     * Reports how one export ended: its cost, the [function] that exported and "1" success / "2" failure.
     */
    protected fun reportExportEvent(costTime: Long, function: String, isSuccess: String) {
        reportExportEvent(
            "video_export",
            mapOf("cost_time" to costTime.toString(), "function" to function, "is_success" to isSuccess)
        )
    }

    private fun showShareNotFound(type: ShareType) {
        // Uses the view's context; any share type other than JALVOFEN, QQ and WX gets no toast.
        val context = viewBinding.root.context
        when (type) {
            ShareType.JALVOFEN -> {
                context.run {
                    val tips = getString(StringRes2.share_jalvofen_not_found)
                    ToastUtils.showCenterToast(this, tips)
                }
            }

            ShareType.QQ -> {
                context.run {
                    val tips = getString(StringRes2.share_qq_not_found)
                    ToastUtils.showCenterToast(this, tips)
                }
            }

            ShareType.WX -> {
                context.run {
                    val tips = getString(StringRes2.share_wechat_not_found)
                    ToastUtils.showCenterToast(this, tips)
                }
            }

            else -> {}
        }
    }

    private fun updateStatusView(status: ExportStatus) {
        // Touches views, so callers reach it on the main thread: via Dispatchers.Main, or directly
        // from a click in retryExport.
        when (status) {
            // 重试导出状态
            ExportStatus.RETRY_EXPORT -> {
                // Retry hides the overlay and retry button and shows the exporting title and hint
                // again.
                viewBinding.viewShader.visibility = View.GONE
                viewBinding.tvRetryExport.visibility = View.GONE
                viewBinding.tvExportingHint.visibility = View.VISIBLE
                viewBinding.tvExportingTitle.setText(StringRes2.tip_video_exporting_title)
            }
            // 导出失败状态
            ExportStatus.EXPORT_FAIL -> {
                // Failure hides progress, shows the overlay and retry button, then plays the
                // bottom animation.
                viewBinding.topProgressView.setProgressVisibility(View.GONE)
                viewBinding.tvExportingTitle.setText(StringRes2.text_retry_export_tip)
                viewBinding.tvExportingHint.visibility = View.GONE
                viewBinding.viewShader.visibility = View.VISIBLE
                viewBinding.tvRetryExport.visibility = View.VISIBLE
                playExitAnimation(status)
            }
            // 导出完成状态
            ExportStatus.EXPORT_COMPLETE -> {
                viewBinding.topProgressView.setProgressVisibility(View.GONE)
                viewBinding.tvExportingHint.setText(StringRes2.tip_video_exported_can_shared)
                viewBinding.tvExportingHint.setTextColor(
                    ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.white_alpha_65)
                )
                // Making the share group visible also triggers its exposure report.
                viewBinding.llShareGroup.setVisibleAndTriggerReport(View.VISIBLE)

                viewBinding.btnExportFinish.visibility = View.VISIBLE
                viewBinding.tvExportingTitle.visibility = View.GONE
                // The contribute button is updated only when the view model is not cancelled.
                // Otherwise it keeps its layout visibility.
                if (!exportViewModel.isCancelled) {
                    // When the view model is cancelled, the contribute button keeps its layout
                    // visibility.
                    viewBinding.btnPublishAsTemplate.isVisible = canShowContribute()
                }
                playExitAnimation(status)
            }
            ExportStatus.EXPORT_CANCEL -> {
                // Cancel hides the bar and resets it to 0 but plays no animation.
                viewBinding.topProgressView.setProgressVisibility(View.GONE)
                viewBinding.topProgressView.setProgress(0)
            }
        }
    }

    /**
     * Gate for sharing, set on the main thread once the completed state is shown.
     */
    private var exportCompleted = false

    /**
     * Registered on shareService in initListeners and removed in onDestroyView.
     */
    private val shareListener = object : ShareListener {
        override fun onShareFail(
            type: ShareType,
            subType: ShareSubType,
            errCode: Int?,
            errMsg: String?
        ) {
            // Only code -205 for WX shows the not-installed toast; any other failure, including a
            // null code, falls back to showShareNotFound.
            if (errCode == -205 && type == ShareType.WX) {
                // requireContext throws if the fragment is no longer attached when the callback
                // arrives.
                val context = requireContext()
                context.run {
                    val tips = getString(StringRes2.wx_not_install)
                    ToastUtils.showCenterToast(this, tips)
                }
            } else {
                showShareNotFound(type)
            }
        }

        override fun onShareCancel(type: ShareType, subType: ShareSubType) {
            // Only success reports the sub type code; cancel is ignored.
        }

        override fun onShareSuccess(type: ShareType, subType: ShareSubType) {
            // Converts the sub type to its report code before calling the subclass hook.
            this@AbsExportFragment.onShareSuccess(getShareSubTypeCode(subType))
        }
    }

    // 接收导出进度，驱动中心进度条。
    private fun handleExportProgressUpdate(progress: Int) {
        // Each update makes the bar visible again, so progress shows even after a cancel or
        // failure hid it.
        exportViewModel.scope.launch(Dispatchers.Main) {
            viewBinding.topProgressView.setProgressVisibility(View.VISIBLE)
            viewBinding.topProgressView.setProgress(progress)
        }
    }

    private fun playExitAnimation(status: ExportStatus) {
        // Lets subclasses prepare their views before the shared bottom animation starts.
        onPrepareAnimation()

        val exitAnimation = AnimationUtils.loadAnimation(
            AppContextHolder.getAppContext(),
            AnimRes.view_bottom_in_anim
        )

        exitAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            // The bubble guide is fetched only after the completion animation ends, so it anchors
            // on a visible share button.
            override fun onAnimationEnd(animationEnd: Animation) {
                if (status == ExportStatus.EXPORT_COMPLETE) {
                    observeBubbleGuide()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        viewBinding.clBottomContainer.startAnimation(exitAnimation)
    }

    private fun retryExport() {
        // startExport(true) sets a new listener and restarts before the view switches back to the
        // exporting state.
        startExport(true)
        updateStatusView(ExportStatus.RETRY_EXPORT)
    }

    private fun shareToPlatform(type: SharedPlatform) {
        // Sharing before completion is ignored without any message.
        if (!exportCompleted) {
            return
        }

        Logger.i(TAG, "shareToPlatform:" + type)

        // The bundle is built before the activity check, so JALVOFEN collection runs even if there
        // is no activity.
        val bundle = buildShareBundle(type)
        activity?.let {
            val info = createShareInfo(type)
            if (info != null) {
                shareService.shareLocalMedia(it, info, bundle)
            } else {
                Logger.e(TAG, "分享失败，activity空指针`")
            }
        }
    }

    /**
     * Only JALVOFEN gets an extra bundle; QQ and WX share with null.
     */
    private fun buildShareBundle(type: SharedPlatform): Bundle? {
        return when (type) {
            SharedPlatform.JALVOFEN -> {
                val mediaModel = exportViewModel.mediaModel
                val context = requireContext()
                // The bundle is built from the media model, context and the view model's
                // templateId.
                ShareBundleBuilder(mediaModel, context, exportViewModel.templateId).collectAndBuild()
            }

            else -> {
                null
            }
        }
    }

    private fun createShareInfo(type: SharedPlatform): ShareLocalMedia? {
        // All three targets share outputPath with false as the last argument; QQ_COMMON and
        // WX_COMMON report as "4" and "1".
        return when (type) {
            SharedPlatform.JALVOFEN -> {
                ShareLocalMedia(
                    ShareType.JALVOFEN,
                    ShareSubType.JALVOFEN_LOCAL,
                    outputPath,
                    false
                )
            }

            SharedPlatform.QQ_FRIENDS -> {
                ShareLocalMedia(
                    ShareType.QQ,
                    ShareSubType.QQ_COMMON,
                    outputPath,
                    false
                )
            }

            SharedPlatform.WX_FRIENDS -> {
                ShareLocalMedia(
                    ShareType.WX,
                    ShareSubType.WX_COMMON,
                    outputPath,
                    false
                )
            }
        }
    }

    /**
     * Receives the final path, which in non-production builds is the album path.
     */
    protected open fun onExportComplete(path: String) {}

    /**
     * Public hook for both export errors and local validation errors such as -10001, -10002 and
     * -10004.
     */
    open fun onExportError(errCode: Int, errorMessage: String) {}

    /**
     * Read once in onViewCreated; onExportFinished may later replace it.
     */
    protected abstract fun getInitialOutputPath(): String

    /**
     * Called by the lazy exportViewModel and again for the ExportManager in onViewCreated.
     */
    protected abstract fun createExportViewModel(): ExportTaskParams

    private fun adjustHeightToWindow(view: View) {
        val context = requireContext()
        // Example: screen 2400, navigation bar 132 and status bar 96 give a window height of 2172;
        // with a top bar of 160 the progress view gets 2012.
        val navigationBarHeight = if (NavBarUtils.hasNavigationBar(context)) {
            NavBarUtils.getNavigationBarHeight(context)
        } else {
            0
        }
        val statusBarHeight = StatusBarUtil.getStatusBarHeight()
        val screenHeight = ScreenUtils.getScreenHeight(context)
        val windowHeight = screenHeight - navigationBarHeight - statusBarHeight

        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        view.layoutParams.height = windowHeight
        // Assigning layoutParams back requests a new layout, so the changed height takes effect.
        view.layoutParams = view.layoutParams
        // Raises the root's elevation so it draws above siblings with a lower Z.
        view.translationZ = 1f

        viewBinding.topProgressView.apply {
            layoutParams.height = windowHeight - getTopBarHeight()
            layoutParams = layoutParams
        }
    }

    /**
     * Subtracted from the window height to size the progress view.
     */
    abstract fun getTopBarHeight(): Int

    /**
     * The finish button passes true; other callers get false by default.
     */
    abstract fun resetExportState(isClickExportFinish: Boolean = false)

    /**
     * Called after the exporter is released by cancelExportManager.
     */
    abstract fun onExportCancelled()

    enum class SharedPlatform {
        // Each value maps to one ShareLocalMedia in createShareInfo, and only JALVOFEN builds a
        // bundle.
        JALVOFEN, QQ_FRIENDS, WX_FRIENDS
    }

    /**
     * Resolved on first use.
     */
    private val shareService by lazy {
        Router.getService(ShareService::class.java)
    }

    /**
     * Every call, retries included, reports a compose start and replaces the listener before
     * exporting to outputPath.
     */
    fun startExport(isRetry: Boolean = false) {
        reportComposeVideoStart()
        exportManager?.setExportListener(object : ExportListener {
            override fun onExportStart() {
                exportStartTime = System.currentTimeMillis()
                handleExportProgressUpdate(0)
            }

            override fun onExporting(progress: Float) {
                // Progress is scaled to a percent: 0.456 becomes 45 because toInt truncates.
                handleExportProgressUpdate((progress * 100).toInt())
            }

            override fun onExportResult(filePath: String, success: Boolean) {
                // The success flag is not read; onExportFinished decides from the path and the
                // file alone.
                handleExportProgressUpdate(100)
                onExportFinished(filePath)
            }

            override fun onExportCancel() {
                handleCancelExport()
            }

            override fun onExportError(code: Int, msg: String) {
                handleExportError()
                // The message holds the code and text, for example code 5 gives a string ending in
                // the message after the code.
                val tips = "导出出错，错误码：$code" + "  错误信息：$msg"
                // The exception goes to the native crash bridge only outside SDK builds; the log
                // and onExportError always run.
                if (!AppConfigStore.isSdk) {
                    NativeBridge.reportError(
                        Thread.currentThread(),
                        IllegalStateException("export_error"),
                        tips,
                        null
                    )
                }
                Logger.e(TAG, tips)
                this@AbsExportFragment.onExportError(code, tips)
            }
        })
        // On retry the same outputPath is passed with isRetry true.
        exportManager?.startExport(outputPath, isRetry)
    }

    /**
     * Code 0 gives an empty render model; other codes use the manager's signature or an empty
     * string.
     */
    private fun getExportMessage(errCode: Int): String {
        if (errCode == 0) {
            return ""
        }

        return exportManager?.renderModelSignature ?: ""
    }

    /**
     * An empty path gives an empty map. Otherwise the file size is read first, then metadata; an
     * IllegalArgumentException adds an error key, and the retriever is released in every case.
     */
    private fun collectFileMetadata(filePath: String) = if (filePath.isEmpty()) {
        emptyMap<String, String>()
    } else {
        val fields = mutableMapOf<String, String>()
        val fileSize = FileUtils.getFileSize(filePath)
        fields["file_size"] = fileSize.toString()

        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(filePath)
            fields["height"] = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) ?: ""
            fields["width"] = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: ""
            fields["duration"] = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: ""
            fields["bitrate"] = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE) ?: ""
        } catch (e: IllegalArgumentException) {
            Logger.e(TAG, e)
            fields["error"] = "error"
        } finally {
            mmr.release()
        }
        fields
    }

    /**
     * 导出耗时上报
     */
    protected fun reportComposeVideoResult(
        costTime: Long,
        errCode: Int,
        videoDuration: Long,
        businessType: String,
        resultType: String,
        errMsg: String,
        outputPath: String
    ) {
        // Reserved error codes skip the report entirely.
        if (isReserved(errCode)) {
            return
        }
        // These values are read on the calling thread before the launch; enable_soft_encoder comes
        // from isAsyncExport and enable_async_export from isAsyncExportEnabled.
        val outputResolution = exportOutput?.outputSize?.toString() ?: ""
        val isOpenEnableAsyncExport = exportManager?.isAsyncExportEnabled() ?: false
        val isSoftEncoder = exportManager?.isAsyncExport() ?: false
        val outputBitrate = exportOutput?.bitrate?.toString() ?: ""
        val renderModelStr = getExportMessage(errCode)
        // GlobalScope keeps the report independent of the page lifecycle, and the metadata read
        // runs on Dispatchers.Default.
        GlobalScope.launch(Dispatchers.Default) {
            reportExportEvent(
                "tvc_compose_video_result",
                mapOf(
                    "cost_time" to costTime.toString(),
                    "result_type" to resultType,
                    "error_code" to errCode.toString(),
                    "video_duration" to videoDuration.toString(),
                    "business_type" to businessType,
                    "error_msg" to buildErrorMessage(errCode, errMsg),
                    "output_resolution" to outputResolution,
                    "enable_async_export" to isOpenEnableAsyncExport.toString(),
                    "output_bitrate" to outputBitrate,
                    "output_type" to "2",
                    "output_file_data" to collectFileMetadata(outputPath).toString(),
                    "enable_soft_encoder" to isSoftEncoder.toString(),
                    "render_model" to renderModelStr
                )
            )
        }
    }

    /**
     * Passes scene type, cost and result straight to PerformanceReporter.
     */
    fun reportSceneResult(costTime: Long, sceneType: String, resultType: String) {
        PerformanceReporter.report(sceneType, costTime, resultType)
    }
}
