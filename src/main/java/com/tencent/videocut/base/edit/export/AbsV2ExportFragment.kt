/*
 * Runs the export screen: it builds an ExportManager, exports the edit to exportPath, shows
 * progress and the result in the view binding, and then offers sharing and publishing.
 * onViewCreated must set exportPath, viewBinding and exportManager before startExport runs.
 * startExport installs an ExportListener whose callbacks post UI work to the main dispatcher
 * through the view model scope and end in updateUiForStatus. On completion, handleExportCompleted
 * checks the file, may copy it into MediaStore (which replaces exportPath), and hands the result
 * to the onExportSuccess hook. shareEnabled gates every share button, and isPublishing stops a
 * second publish jump while one is in flight. Counters and flags under the "export_preference"
 * store decide whether the comment and share dialogs appear after a successful export.
 */
package com.tencent.videocut.base.edit.export

import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.platform.diagnostics.crash.ExceptionReporter
import com.tencent.videocut.BackPressHandler as BackPressedHandler
import com.platform.editor.base.app.AppConfig
import app.config2.GlobalContext
import com.platform.editor.base.edit.R
import com.platform.editor.base.edit.databinding.ExportV2FragmentBinding
import com.platform.editor.base.edit.export.ExportErrorCode
import com.platform.editor.base.edit.export.ExportFileInfo
import com.platform.editor.base.edit.export.ExportViewModel
import com.platform.editor.base.edit.export.WeseeShareBundle
import com.platform.editor.base.edit.material.utils.MaterialModelHelper
import com.platform.editor.base.service.PreferenceService
import com.platform.editor.base.service.RemoteConfigService
import com.platform.editor.base.service.SwitchConfigService
import com.platform.editor.base.service.UserService
import com.tencent.videocut.utils.DebounceClickListener
import com.platform.editor.common.ExportFileNameGenerator
import com.platform.editor.common.HashUtils
import com.platform.editor.common.NavigationBarUtils
import app.util.ScreenUtils
import com.platform.editor.common.StatusBarUtils
import com.platform.editor.common.thread.UiThreadExecutor
import com.platform.editor.feature.compose.listener.ExportListener
import com.platform.editor.feature.compose.template.mode.PublishModeHelper
import app.module.personal.PersonalService
import com.platform.editor.report.performance.PerformanceReporter
import com.platform.editor.report.tracker.DataReporter
import com.platform.editor.report.tracker.ReportViewHelper
import com.platform.editor.share.core.bundle.ShareBundleHelper
import com.platform.editor.share.core.model.ShareParams
import com.platform.editor.share.core.service.ShareListener
import com.platform.editor.share.core.service.ShareVideoService
import com.platform.editor.storage.path.TempPathProvider
import video.report.api.ui.base.BaseFragment
import app.ui.ToastUtils
import com.tencent.logger.Logger
import com.tencent.tav.decoder.DeviceBlockCountPerSecondUtils
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.tavcut.render.exporter.ExportOutput
import com.tencent.videocut.base.copyright.data.OMAuthorizeInfo
import com.tencent.videocut.base.edit.export.copyright.ExportAuthMessageFragment
import com.tencent.videocut.base.edit.export.viewmodel.AuthViewModel
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.lib.share.model.ShareSubType
import com.tencent.videocut.lib.share.model.ShareType
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.utils.FileUtils
import com.tencent.videocut.utils.VideoUtils
import com.tencent.videocut.utils.observeSafely
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 导出的fragment
 *
 */
abstract class AbsV2ExportFragment : BaseFragment(R.layout.export_v2_fragment), BackPressedHandler {
    /**
     * Assigned in onViewCreated; any UI helper called before that throws
     * UninitializedPropertyAccessException, so callbacks must not fire before the view exists.
     */
    lateinit var viewBinding: ExportV2FragmentBinding
    /**
     * Becomes true only in handleExportCompleted's main-thread block, and only when the export
     * settings enable result display. startShare returns at once while it is false, so the share
     * buttons do nothing before a completed export.
     */
    var shareEnabled = false
    /**
     * Created in onViewCreated. Every use goes through a safe call, so cancel and report paths
     * simply do nothing while it is null. releaseExportManager releases it but does not reset it
     * to null.
     */
    var exportManager: ExportManager? = null
    /**
     * Wall-clock milliseconds, written when the listener reports that the export has started.
     */
    var startTime: Long = 0
    var endTime: Long = 0
    /**
     * Filled by the output listener registered in onViewCreated. reportComposeVideoResult reads
     * its size and bitrate and reports empty strings while it is null.
     */
    var exportOutput: ExportOutput? = null

    /**
     * Built on first access by the subclass factory. Every later call sees that same instance.
     */
    val exportViewModel: ExportViewModel by lazy { createExportViewModel() }

    /**
     * 导出视频路径
     */
    var exportPath: String = ""
    /**
     * Set only when a finished file is copied into MediaStore. It feeds ExportFileNameGenerator
     * for the saved file's name.
     */
    var taskId: String = ""

    /**
     * 是否在发布中
     */
    var isPublishing = false

    /**
     * Scoped to this fragment, so the authorization data survives configuration changes but not
     * removal of the fragment.
     */
    val authViewModel: AuthViewModel by viewModels()

    /**
     * A fully bound info value publishes right away, keeping this screen open (dismissSelf false)
     * and forcing the publish-as-template option hidden. A null or not fully bound value shows the
     * authorization panel instead.
     */
    val authObserver = Observer<OMAuthorizeInfo> { info ->
        if (info != null && info.isFullyBound()) {
            jumpToTxPlatformPublish(
                exportViewModel.getViewModelScope(),
                exportViewModel.getMediaModel(),
                false,
                true
            )
        } else {
            showAuthMessage()
        }
    }

    /**
     * 分享相关
     */
    val shareVideoService by lazy {
        // Resolved on first use. initListeners registers shareListener with this service and
        // onDestroyView unregisters it, so the pair follows the view lifecycle.
        Router.getService(ShareVideoService::class.java)
    }

    val preferenceService by lazy {
        Router.getService(PreferenceService::class.java)
    }

    val personalService by lazy {
        Router.getService(PersonalService::class.java)
    }

    /**
     * Success passes the sub type's code string to onShareCompleted, and cancel is ignored. On
     * failure only two error codes show a toast; any other code is silent.
     */
    val shareListener = object : ShareListener {
        override fun onShareSuccess(shareType: ShareType, shareSubType: ShareSubType) {
            onShareCompleted(getShareSubTypeCode(shareSubType))
        }

        override fun onShareCancel(shareType: ShareType, shareSubType: ShareSubType) {
        }

        override fun onShareFail(
            shareType: ShareType,
            shareSubType: ShareSubType,
            errorCode: Int?,
            errMsg: String?
        ) {
            // -205 gives the platform-specific error toast, while -201 gives a toast only for
            // TX_VIDEO, as showShareTypeToast decides.
            if (errorCode == -205) {
                showShareErrorToast(shareType)
            } else if (errorCode == -201) {
                showShareTypeToast(shareType)
            }
        }
    }

    // 导出结果类型
    enum class ExportStatus {
        /**
         * These values drive updateUiForStatus; each one maps to one fixed set of view changes.
         */
        RETRY_EXPORT,     // 重新导
        EXPORT_FAIL,     // 导出失败
        EXPORT_COMPLETE,  // 完成
        EXPORT_CANCEL     // 取消
    }

    /**
     * Each value selects both the ShareParams and the extra Bundle passed to the share service.
     */
    enum class SharedPlatform {
        JALVOFEN,
        TX_VIDEO
    }

    /**
     * Handed to ExportManager.setAutoStart in onViewCreated, so an override only takes effect
     * before the view is created.
     */
    open fun enableAutoStart(): Boolean {
        return true
    }

    abstract fun getTopBarHeight(): Int

    abstract fun createExportViewModel(): ExportViewModel

    abstract fun needSaveToAlbum(): Boolean

    /**
     * 加载视频封面路径
     */
    abstract suspend fun getCoverPath(): String

    /**
     * Receives the media model's uuid. jumpToTxPlatformPublish then adds more keys to the returned
     * bundle, so a new mutable Bundle is expected.
     */
    abstract fun buildPublishBundle(uuid: String): Bundle

    /**
     * cancelExportAndFinish passes true; the meaning of the flag is left to the subclass.
     */
    abstract fun finish(dismissSelf: Boolean = false)

    abstract fun onBackPressed()

    /**
     * Reports output_type "1". It is sent only from cancelExportTask, and only when an export is
     * still running.
     */
    fun reportComposeVideoSaved() {
        DataReporter.reportEvent(
            "tvc_compose_video_result", mapOf("output_type" to "1")
        )
    }

    /**
     * Reports output_type "0" on every startExport call, retries included.
     */
    fun reportComposeVideoStart() {
        DataReporter.reportEvent(
            "tvc_compose_video_result", mapOf("output_type" to "0")
        )
    }

    /**
     * Canceled error codes are not reported. The other values are captured on the calling thread,
     * then sent from an IO coroutine with output_type "2".
     */
    fun reportComposeVideoResult(
        costTime: Long,
        errCode: Int,
        videoDuration: Long,
        businessType: String,
        resultType: String,
        errMsg: String,
        outputPath: String
    ) {
        // 取消不上报
        if (ExportErrorCode.isCanceled(errCode)) {
            return
        }
        // Read before the launch so the report reflects the state at call time, even if the fields
        // change later.
        val outputResolution = exportOutput?.outputSize?.toString() ?: ""
        val isOpenEnableAsyncExport = exportManager?.isAsyncExportEnabled() ?: false
        val isSoftEncoder = exportManager?.isSoftEncoder() ?: false
        val outputBitrate = exportOutput?.bitrate?.toString() ?: ""
        val renderModelStr = getExportPathByStatus(errCode)

        // GlobalScope lets the report finish after the fragment is gone. The IO dispatcher suits
        // getMediaMetadata, which opens the output file.
        GlobalScope.launch(Dispatchers.IO) {
            // 同步埋点接口，不阻塞异步任务执行
            DataReporter.reportEvent(
                "tvc_compose_video_result", mapOf(
                    "cost_time" to costTime.toString(),
                    "result_type" to resultType,
                    "error_code" to errCode.toString(),
                    "video_duration" to videoDuration.toString(),
                    "business_type" to businessType,
                    "error_msg" to getErrorMessage(errCode, errMsg),
                    "output_resolution" to outputResolution,
                    "enable_async_export" to isOpenEnableAsyncExport.toString(),
                    "output_bitrate" to outputBitrate,
                    "output_type" to "2",
                    "output_file_data" to getMediaMetadata(outputPath).toString(),
                    "enable_soft_encoder" to isSoftEncoder.toString(),
                    "render_model" to renderModelStr
                )
            )
        }
    }

    /**
     * A zero code returns the message unchanged; any other code appends hardware info. For
     * example, (5, "x") returns "x" followed by that info.
     */
    fun getErrorMessage(errorCode: Int, errorMsg: String): String {
        return if (errorCode == 0) {
            errorMsg
        } else {
            errorMsg + DeviceBlockCountPerSecondUtils.getHardWareInfo()
        }
    }

    /**
     * Despite its name, returns the exporter's render model string, and only for non-zero codes;
     * code 0 or a missing manager gives "".
     */
    fun getExportPathByStatus(errorCode: Int) = if (errorCode == 0) {
        ""
    } else {
        exportManager?.getRenderModel() ?: ""
    }

    /**
     * Posted to Main so exporter callbacks on any thread can call it. Each call also makes the
     * progress view visible again.
     */
    fun handleExportProgressUpdate(value: Int) {
        exportViewModel.getViewModelScope().launch(Dispatchers.Main) {
            viewBinding.topProgressView.setProgressVisibility(View.VISIBLE)
            viewBinding.topProgressView.setProgress(value)
        }
    }

    /**
     * 显示封面图片
     */
    fun showCoverBitmap(mediaModel: MediaModel) {
        // renderSize may be null. Nothing is drawn unless coverBitmap returns a bitmap.
        val renderSize = mediaModel.backgroundModel?.renderSize
        val bitmap = coverBitmap
        if (bitmap != null) {
            viewBinding.topProgressView.setCover(bitmap, renderSize)
        }
    }

    fun reportEvent(costTime: Long, sceneType: String, resultType: String) {
        PerformanceReporter.report(sceneType, costTime, resultType)
    }

    /**
     * Returns null here, so cover display only happens in subclasses that override it.
     */
    open val coverBitmap: Bitmap?
        get() = null

    /**
     * A missing file returns an empty map, and a zero-byte file returns only file_size, e.g.
     * {"file_size": "0"}. Otherwise height, width, duration and bitrate are added, with "" for any
     * key the retriever cannot read.
     */
    fun getMediaMetadata(filePath: String): Map<String, String> {
        if (!FileUtils.isFileExists(filePath)) return emptyMap()
        val fileSize = FileUtils.getFileSize(filePath)
        val data = mutableMapOf("file_size" to fileSize.toString())
        // Skips MediaMetadataRetriever for empty files, where setDataSource would have nothing to
        // parse.
        if (fileSize == 0L) return data

        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)

            val height =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            data["height"] = height ?: ""

            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            data["width"] = width ?: ""

            val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            data["duration"] = time ?: ""

            val bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
            data["bitrate"] = bitrate ?: ""
        } catch (e: IllegalArgumentException) {
            Logger.e("AbsV2ExportFragment", e)
            data["error"] = "error"
        } finally {
            retriever.release()
        }
        return data
    }

    /**
     * 打开帮助页
     */
    fun openHelpPage() {
        // Opens the in-app webview route with a fixed jump_url.
        Router.build(UriBuilder.scheme("tvc").host("webview").build())
            .withString("jump_url", "https://help.example/index.html")
            .navigate(requireContext())
    }

    /**
     * 取消导出
     */
    fun handleCancelExport() {
        // Switches to Main because the exporter may report a cancel from a background thread.
        exportViewModel.getViewModelScope().launch(Dispatchers.Main) {
            updateUiForStatus(ExportStatus.EXPORT_CANCEL)
        }
    }

    /**
     * 取消导出
     */
    fun cancelExportAndClose() {
        // Cancellation runs in an IO coroutine, so release and onBackPressed proceed right away
        // without waiting for it.
        cancelExportTask()
        releaseExportManager()
    }

    /**
     * 取消导出
     */
    fun cancelExportAndFinish() {
        // Same asynchronous cancel as cancelExportAndClose, but closes through finish(true) and
        // never calls releaseExportManager.
        cancelExportTask()
        finish(true)
    }

    /**
     * 导出错误
     */
    fun handleExportError() {
        exportViewModel.getViewModelScope().launch(Dispatchers.Main) {
            updateUiForStatus(ExportStatus.EXPORT_FAIL)
        }
    }

    /**
     * 监听授权信息
     */
    fun observeExportState() {
        // The observation is bound to viewLifecycleOwner, so authObserver stops receiving values
        // once the view is destroyed.
        authViewModel.getAuthorizeInfo().observeSafely(viewLifecycleOwner, authObserver)
    }

    /**
     * 是否是素材制作
     */
    fun isMaterialMode() =
        MaterialModelHelper.isMaterial(exportViewModel.getMediaModel())

    /**
     * 初始化监听器
     */
    fun initListeners() {
        // Every click handler is wrapped in DebounceClickListener. The share listener is
        // registered here once per view creation, matching the unregister in onDestroyView.
        viewBinding.apply {
            /** 完成按钮 **/
            btnExportFinish.setOnClickListener(DebounceClickListener {
                cancelExportAndFinish()
            })
            /** 返回按钮 **/
            titleBar.setLeftBtnClickListener(DebounceClickListener {
                cancelExportAndClose()
            })

            /** 分享到OM，检查授权 **/
            llShareToOm.setOnClickListener(DebounceClickListener {
                // Does not publish directly; it starts observing authorization info and lets
                // authObserver choose between publishing and the auth panel.
                observeExportState()
            })
            /** 分享到视频平台 **/
            llShareToTxvideo.setOnClickListener(DebounceClickListener {
                startShare(SharedPlatform.TX_VIDEO)
            })
            /** 分享到WESEE **/
            llShareToJalvofen.setOnClickListener(DebounceClickListener {
                startShare(SharedPlatform.JALVOFEN)
            })
            /** 重试导出 **/
            tvRetryExport.setOnClickListener(DebounceClickListener {
                onRetryExport()
            })
            /** 帮助，问题反馈页 **/
            exportMoreText.setOnClickListener(DebounceClickListener {
                openHelpPage()
            })
            /** 帮助，问题反馈页 **/
            exportMoreIcon.setOnClickListener(DebounceClickListener {
                openHelpPage()
            })

            /** 注册分享的监听器 **/
            shareVideoService.registerListener(shareListener)
        }
    }

    /**
     * 分享按钮点击埋点
     */
    fun initShareButtons() {
        // Binds click reporting to the three share entries, each with the same action_id and its
        // own element id.
        viewBinding.apply {
            DataReporter.bindElementReport(llShareToOm, "publish_qie") {
                mutableMapOf<String, Any>("action_id" to "1000002")
            }
            DataReporter.bindElementReport(llShareToTxvideo, "publish_creator") {
                mutableMapOf<String, Any>("action_id" to "1000002")
            }
            DataReporter.bindElementReport(llShareToJalvofen, "publish_dalvora") {
                mutableMapOf<String, Any>("action_id" to "1000002")
            }
        }
    }

    /**
     * 更新提示文案
     */
    fun updateHintText() {
        // The root height is adjusted first. The two publish-type checks run in order, so if both
        // are true the cover template text wins.
        viewBinding.apply {
            adjustLayoutHeight(root)
            if (PublishModeHelper.isMaterialPackage()) {
                tvPublishType.setText(R.string.publish_as_material_package)
            }
            if (PublishModeHelper.isCoverTemplate()) {
                tvPublishType.setText(R.string.publish_as_cover_template)
            }
            if (isMaterialMode()) {
                tvExportingHint.setText(R.string.video_publish_encode_tips)
            }
        }
    }

    /**
     * 分享是否开启
     */
    fun isShareServiceEnabled(): Boolean {
        // A missing share config counts as disabled.
        val shareConfig = Router.getService(UserService::class.java).getShareConfig()
        return shareConfig?.isEnabled() ?: false
    }

    /**
     * 模板投稿开关
     */
    fun isContributeAvailable(): Boolean =
        Router.getService(SwitchConfigService::class.java).isEnabled("template_contribute_switch")

    /**
     * False when the fragment is detached or the activity is finishing or destroyed. It is checked
     * after asynchronous work, before any navigation.
     */
    val isActivityAlive: Boolean
        get() {
            val act = activity
            return act != null && !(act.isFinishing || act.isDestroyed)
        }

    fun isSaveToSdcard(): Boolean {
        val service = Router.getService(RemoteConfigService::class.java)
        // Only the exact remote value "1" enables it; a missing value falls back to "0".
        return service.getValue("save_video_to_sdcard", "0") == "1"
    }

    open fun shouldShowContribute(): Boolean {
        return isShareServiceEnabled() || isContributeAvailable()
    }

    /**
     * Reads and writes back the stored count, e.g. 2 becomes 3. The comment and share dialog
     * thresholds rely on this count.
     */
    fun increaseSuccessCount() {
        val successCount: Int = preferenceService.getInt("export_preference", "key_success_count", 0)
        preferenceService.putInt("export_preference", "key_success_count", successCount + 1)
    }

    /**
     * Hook run at the start of showBottomContainer, which is reached on both failure and
     * completion.
     */
    open fun onBeforeExport() {
    }

    /**
     * The export restarts with the rerun flag first, then the failure UI is reset to the exporting
     * state.
     */
    fun onRetryExport() {
        startExport(true)
        updateUiForStatus(ExportStatus.RETRY_EXPORT)
    }

    /**
     * 显示权益
     */
    fun showAuthMessage() {
        // Adds the auth fragment only when the container is empty; otherwise it asks the view
        // model to show the existing one again, so panels never stack.
        if (childFragmentManager.findFragmentById(R.id.auth_container) == null) {
            val authFragment = ExportAuthMessageFragment()
            val transaction = childFragmentManager.beginTransaction()
            // The four animations cover enter, exit, pop-enter and pop-exit.
            transaction.setCustomAnimations(
                R.anim.fragment_bottom_fade_in,
                R.anim.fragment_bottom_fade_out,
                R.anim.fragment_bottom_fade_in,
                R.anim.fragment_bottom_fade_out
            )
            transaction.replace(R.id.auth_container, authFragment)
            transaction.commit()
        } else {
            authViewModel.reshowAuthMessage()
        }
    }

    /**
     * 是否导出成功时显示评论
     */
    fun showCommentDialogIfNeeded() {
        // Shown once, at two or more successes, only when no failure flag, comment flag or crash
        // flag is set; key_has_comment then blocks it for good. This class only ever writes true
        // to key_export_fail, in the failure UI.
        val successCount: Int = preferenceService.getInt("export_preference", "key_success_count", 0)
        val fail: Boolean = preferenceService.getBoolean("export_preference", "key_export_fail", false)
        val hasComment: Boolean = preferenceService.getBoolean("export_preference", "key_has_comment", false)
        val hasCrash: Boolean = preferenceService.getBoolean("export_preference", "key_has_crash", false)
        Logger.i(
            "AbsV2ExportFragment",
            "count:$successCount isFail:$fail hasComment:$hasComment hasCrash:$hasCrash"
        )
        if (successCount >= 2 && !fail && !hasComment && !hasCrash) {
            personalService.showCommentDialog(activity)
            preferenceService.putBoolean("export_preference", "key_has_comment", true)
        }
    }

    /**
     * 是否导出成功时显示分享
     */
    fun showShareDialogIfNeeded() {
        // Shown once when the success count reaches three or more; key_has_share then suppresses
        // it.
        val successCount = preferenceService.getInt("export_preference", "key_success_count", 0)
        val hasShare = preferenceService.getBoolean("export_preference", "key_has_share", false)
        Logger.i("AbsV2ExportFragment", "showEditShareDialog: count:$successCount hasShare:$hasShare")
        if (successCount >= 3) {
            if (hasShare == false) {
                personalService.showShareDialog(activity)
                preferenceService.putBoolean("export_preference", "key_has_share", true)
            }
        }
    }

    /**
     * 显示底部导出按钮
     */
    fun showBottomContainer() {
        // In material mode the bottom container is hidden and not animated; otherwise it slides
        // in.
        this.onBeforeExport()
        // 底部导出按钮view的显示动画
        val bottomInAnim =
            AnimationUtils.loadAnimation(GlobalContext.getContext(), R.anim.view_bottom_in_anim)
        viewBinding.apply {
            if (isMaterialMode()) {
                clBottomContainer.visibility = View.GONE
            } else {
                clBottomContainer.visibility = View.VISIBLE
                clBottomContainer.startAnimation(bottomInAnim)
            }
        }
    }

    /**
     * 显示进度条动画
     */
    fun showExportingProgress() {
        // Starts the loading state of the progress view and animates the progress text in.
        viewBinding.topProgressView.startLoading()
        animateTextIn()
    }

    /**
     * 自动开始导出
     */
    fun startExportIfRequested() {
        // arguments也会有null值
        val autoStart =
            arguments?.getBoolean("auto_start_export") ?: false
        if (autoStart) {
            val mediaModel = exportViewModel.getMediaModel()
            startExport()
            // startExport returns right after queuing the export, so the cover and loading state
            // are shown while the export runs.
            if (coverBitmap != null) {
                showCoverBitmap(mediaModel)
            }
            showExportingProgress()
        } else {
            onExportFailed(-10002, "")
        }
    }

    /**
     * 进度条文字动画
     */
    fun animateTextIn() {
        val scaleInAnim =
            AnimationUtils.loadAnimation(GlobalContext.getContext(), R.anim.text_fade_and_scale_in_anim)
        viewBinding.tvExportingProgress.startAnimation(scaleInAnim)
    }

    /**
     * 停止导出
     */
    fun cancelExportTask() {
        // Runs in the view model's IO scope. The "saved" event is sent only if the manager still
        // reports exporting at that moment.
        exportViewModel.getViewModelScope().launch(Dispatchers.IO) {
            if (exportManager?.isExporting() == true) {
                reportComposeVideoSaved()
            }
            exportManager?.cancel()
        }
    }

    /**
     * Unregistering here stops the share service from calling into a fragment whose binding is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // 主动注销分享回调
        shareVideoService.unregisterListener(shareListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Material mode uses a temporary path unless the remote config enables saving to the sd
        // card; every other case asks the subclass for its default path.
        exportPath =
            if (isMaterialMode() && !isSaveToSdcard()) {
                TempPathProvider.getTempExportPath(context)
            } else getDefaultExportPath()

        // The binding must exist before the helpers below touch views.
        viewBinding = ExportV2FragmentBinding.bind(view)

        // 创建导出管理器
        val exporter = ExportManager(createExportViewModel(), context)
        // The output listener stores the output so reportComposeVideoResult can read resolution
        // and bitrate.
        exporter.setOutputListener { exportOutput = it }
        exporter.setAutoStart(enableAutoStart())
        exportManager = exporter

        // 更新提示文案
        updateHintText()
        initListeners()
        // Runs after exportManager is assigned, because startExport calls it through a safe call
        // and would silently do nothing otherwise.
        startExportIfRequested()

        // 初始化点击事件埋点
        initShareButtons()
        // 请求授权信息
        authViewModel.requestAuthorizeInfo()
    }

    /**
     * 导出完成后释放资源，关闭界面
     */
    fun releaseExportManager() {
        // onBackPressed is left to the subclass, which decides how the screen closes once the
        // manager is released.
        exportManager?.release()
        onBackPressed()
    }

    /**
     * 导出路径
     */
    abstract fun getDefaultExportPath(): String

    /**
     * With the enable_share switch off, nothing is counted. Template second edits are counted but
     * skip both dialogs.
     */
    fun handleExportSuccessStats() {
        if (!Router.getService(SwitchConfigService::class.java).isEnabled("enable_share")) {
            return
        }
        increaseSuccessCount()
        if (exportViewModel.getDraftType() == DraftType.TYPE_TEMPLATE_SEC_EDIT) { // 二编隐藏分享评论
            return
        }
        showCommentDialogIfNeeded()
        showShareDialogIfNeeded()
    }

    /**
     * Hashes the account id combined with currentThreadTimeMillis, which is thread CPU time, plus
     * a random UUID. A null hash gives "".
     */
    fun generateTempFileName(): String {
        val fileName: String =
            HashUtils.hash(
                (Router.getService(UserService::class.java).getAccountId() + SystemClock.currentThreadTimeMillis()).toString() + UUID.randomUUID()
            ) ?: ""
        return fileName
    }

    /**
     * 导出成功回调
     */
    open fun onExportSuccess(path: String) {
    }

    /**
     * 导出回调完成
     */
    fun handleExportCompleted(filePath: String?) {
        // An empty or null path reports -10001, and a path to a missing file reports -10004; both
        // go through onExportFailed, and exportPath stays unchanged.
        if (filePath.isNullOrEmpty()) {
            val message = "导出回调异常，没有导出的视频路径，无法添加到媒体库"
            Logger.e("AbsV2ExportFragment", message)
            onExportFailed(-10001, message)
        } else if (!File(filePath).exists()) {
            val message = "导出回调完成，但导出的视频路径文件不存在，无法添加到媒体库：filePath:$filePath"
            Logger.e("AbsV2ExportFragment", message)
            onExportFailed(-10004, message)
        } else {
            val context = viewBinding.root.context
            exportPath =
                if (!AppConfig.keepOriginalExportPath() && !isMaterialMode()) {
                    taskId = generateTempFileName()
                    VideoUtils.saveVideoToMediaStore(
                        context,
                        filePath,
                        ExportFileNameGenerator.generate(ExportFileInfo(taskId))
                    )
                } else {
                    filePath
                }
            // The completed UI and shareEnabled depend on the result display setting.
            // onExportSuccess is called either way, possibly before this main-thread block runs.
            if (AppConfig.getExportSettings().isShowResultEnabled()) {
                exportViewModel.getViewModelScope().launch(Dispatchers.Main) {
                    updateUiForStatus(ExportStatus.EXPORT_COMPLETE)
                    shareEnabled = true
                }
            }
            onExportSuccess(exportPath)
        }
    }

    /**
     * Each call sends a start event and replaces the listener, so only the latest export's
     * callbacks reach the fragment. With no manager, nothing starts.
     */
    fun startExport(isRerun: Boolean = false) {
        reportComposeVideoStart()

        exportManager?.setExportListener(object : ExportListener {
            override fun onExportStart() {
                startTime = System.currentTimeMillis()
                handleExportProgressUpdate(0)
            }

            // The failure UI is posted to Main. A synthetic exception is reported unless crash
            // reporting is disabled, and then onExportFailed runs on the callback thread.
            override fun onExportError(errorCode: Int, errorMsg: String?) {
                handleExportError()
                val message = "导出出错，错误码：$errorCode  错误信息：$errorMsg"
                if (!AppConfig.isCrashReportDisabled()) {
                    val e = IllegalStateException("export_error")
                    ExceptionReporter.report(Thread.currentThread(), e, message, null)
                }
                Logger.e("AbsV2ExportFragment", message)
                onExportFailed(errorCode, message)
            }

            override fun onExportCancel() {
                handleCancelExport()
            }

            override fun onExporting(progress: Float) {
                // Progress arrives as a fraction; toInt truncates, so 0.456 becomes 45.
                handleExportProgressUpdate((progress * 100).toInt())
            }

            // The success flag is ignored. Completion always shows 100 and then relies on
            // handleExportCompleted to check the file.
            override fun onExportCompleted(filePath: String?, success: Boolean) {
                handleExportProgressUpdate(100)
                handleExportCompleted(filePath)
            }
        })
        // Uses the current exportPath and tells the manager whether this run is a retry and
        // whether to save to the album.
        exportManager?.startExport(exportPath, isRerun, needSaveToAlbum())
    }

    open fun onExportFailed(errorCode: Int, errorMessage: String) {
    }

    open fun onShareCompleted(shareType: String) {
    }

    /**
     * Always consumes the back press, cancelling the export before the screen closes.
     */
    override fun handleBackPressed(): Boolean {
        cancelExportAndClose()
        return true
    }

    /**
     * Touches views directly, so callers post it to the main thread first.
     */
    fun updateUiForStatus(status: ExportStatus) {
        viewBinding.apply {
            when (status) {
                ExportStatus.RETRY_EXPORT -> {
                    viewShader.visibility = View.GONE
                    tvRetryExport.visibility = View.GONE
                    tvExportingHint.visibility = View.VISIBLE
                    tvExportingTitle.setText(R.string.tip_video_exporting_title)
                }
                // Besides showing retry, it saves the failure flag, which from then on suppresses
                // the comment dialog.
                ExportStatus.EXPORT_FAIL -> {
                    topProgressView.setProgressVisibility(View.GONE)
                    tvExportingTitle.setText(R.string.text_retry_export_tip)
                    tvExportingHint.visibility = View.GONE
                    viewShader.visibility = View.VISIBLE
                    tvRetryExport.visibility = View.VISIBLE
                    // 显示导出失败
                    showBottomContainer()
                    preferenceService.putBoolean(
                        "export_preference", "key_export_fail", true
                    )
                }
                ExportStatus.EXPORT_COMPLETE -> {
                    topProgressView.setProgressVisibility(View.GONE)
                    // Material exports kept in temporary storage get a different hint from normal
                    // exports.
                    val materialTip = if (isMaterialMode() && !isSaveToSdcard()) {
                        R.string.video_publish_share_tip
                    } else {
                        R.string.tip_video_exported_can_shared
                    }
                    tvExportingHint.setText(materialTip)
                    tvExportingHint.setTextColor(
                        ContextCompat.getColor(
                            GlobalContext.getContext(), R.color.white_alpha_40
                        )
                    )
                    ReportViewHelper.setExposureVisibility(llShareGroup, 0)
                    shareTo.visibility = View.VISIBLE
                    exportMoreText.visibility = View.VISIBLE
                    exportMoreIcon.visibility = View.VISIBLE
                    btnExportFinish.visibility = View.VISIBLE
                    tvExportingTitle.visibility = View.GONE
                    // Contribute entry visibility only changes when the view model supports it;
                    // otherwise the layout default stays.
                    if (exportViewModel.isContributeSupported()) {
                        contributeEntry.visibility = if (shouldShowContribute()) View.VISIBLE else View.GONE
                    }
                    // 显示导出完成
                    showBottomContainer()
                    // Runs after the completed UI is shown, so the dialogs appear over the
                    // finished screen.
                    handleExportSuccessStats()
                }
                // Resets the progress to 0 so a later export starts from an empty bar.
                ExportStatus.EXPORT_CANCEL -> {
                    topProgressView.setProgressVisibility(View.GONE)
                    topProgressView.setProgress(0)
                }
            }
        }
    }

    /**
     * isPublishing is set only when an activity exists and is cleared on Main after the cover
     * loads, so repeated taps during loading are ignored.
     */
    fun jumpToTxPlatformPublish(
        viewModelScope: CoroutineScope,
        mediaModel: MediaModel,
        dismissSelf: Boolean = true,
        forceHidePublishAsTemplate: Boolean = false
    ) {
        if (isPublishing) {
            return
        }
        activity?.let { fragmentActivity ->
            isPublishing = true
            val bundle = buildPublishBundle(mediaModel.uuid)
            bundle.putBoolean("force_hide_publish_as_template", forceHidePublishAsTemplate)

            // getCoverPath suspends, so it runs on IO; the nested Main launch shares the same
            // scope and is cancelled with it.
            viewModelScope.launch(Dispatchers.IO) {
                // 加载视频封面
                bundle.putString("video_cover_path", getCoverPath())
                launch(Dispatchers.Main) {
                    isPublishing = false
                    // Checked again after the async cover load, because the activity may have
                    // finished meanwhile.
                    if (!isActivityAlive) {
                        return@launch
                    }
                    Router.build(
                        UriBuilder.scheme("tvc").host("tx_platform_publish_activity")
                            .build()
                    ).withAll(bundle).navigate(fragmentActivity)
                    if (dismissSelf) {
                        // Dismissal waits 500 ms after navigating and checks again that the
                        // activity is alive before releasing. authObserver passes false, so the OM
                        // path skips this step.
                        UiThreadExecutor.postDelayed(Runnable {
                            if (!isActivityAlive) {
                                return@Runnable
                            }
                            if (activity != null) {
                                releaseExportManager()
                            }
                        }, 500L)
                    }
                }
            }
        }
    }

    fun startShare(sharedPlatform: SharedPlatform) {
        // Ignored until a completed export has enabled sharing.
        if (!shareEnabled) return
        Logger.d("AbsV2ExportFragment", "shareToPlatform:$sharedPlatform")
        // The bundle is built before the activity check; the JALVOFEN bundle calls requireContext,
        // which throws if the fragment is detached.
        val bundle = buildShareBundle(sharedPlatform)
        activity?.let { activity ->
            buildShareParams(sharedPlatform).let {
                shareVideoService.share(activity, it, bundle)
            }
        }
    }

    /**
     * Both platforms share the current exportPath, which may be the MediaStore result set in
     * handleExportCompleted.
     */
    fun buildShareParams(sharedPlatform: SharedPlatform): ShareParams {
        return when (sharedPlatform) {
            SharedPlatform.JALVOFEN -> {
                ShareParams(
                    ShareType.JALVOFEN,
                    ShareSubType.JALVOFEN_LOCAL,
                    exportPath,
                    false
                )
            }
            SharedPlatform.TX_VIDEO -> {
                ShareParams(
                    ShareType.TX_VIDEO,
                    ShareSubType.TX_VIDEO_COMMON,
                    exportPath,
                    false
                )
            }
        }
    }

    fun buildShareBundle(sharedPlatform: SharedPlatform): Bundle {
        return when (sharedPlatform) {
            SharedPlatform.JALVOFEN -> {
                WeseeShareBundle(
                    exportViewModel.getMediaModel(),
                    requireContext(),
                    exportViewModel.getTemplateId()
                ).toBundle()
            }
            SharedPlatform.TX_VIDEO -> {
                // Carries the app name and a scheme_back URI, presumably so the target app can
                // route the user back.
                val shareAppName = resources.getString(R.string.publish_share_app_name)
                ShareBundleHelper.buildBundle(
                    shareAppName,
                    UriBuilder.scheme("tvc").host("scheme_back").buildStr()
                )
            }
        }
    }

    /**
     * Sub types with no fixed case fall back to their enum ordinal as a string, so the code
     * depends on declaration order.
     */
    fun getShareSubTypeCode(shareSubType: ShareSubType): String {
        return when (shareSubType) {
            ShareSubType.WX_COMMON, ShareSubType.WX_FRIEND -> "1"
            ShareSubType.WX_TIMELINE -> "2"
            ShareSubType.Q_ZONE -> "3"
            ShareSubType.QQ_COMMON, ShareSubType.QQ_FRIEND -> "4"
            ShareSubType.JALVOFEN_LOCAL -> "0"
            else -> shareSubType.ordinal.toString()
        }
    }

    /**
     * Only TX_VIDEO shows a toast here; every other type is silent.
     */
    fun showShareTypeToast(shareType: ShareType) {
        val context = viewBinding.root.context
        when (shareType) {
            ShareType.TX_VIDEO -> ToastUtils.showCenterToast(
                context, context.getString(R.string.share_txvideo_version_too_low)
            )
            else -> Unit
        }
    }

    /**
     * Picks a per-platform toast; types without a case show nothing.
     */
    fun showShareErrorToast(shareType: ShareType) {
        val context = viewBinding.root.context
        when (shareType) {
            ShareType.JALVOFEN -> ToastUtils.showCenterToast(
                context, context.getString(R.string.share_jalvofen_version_too_low)
            )
            ShareType.QQ -> ToastUtils.showCenterToast(
                context, context.getString(R.string.share_qq_not_found)
            )
            ShareType.WX -> ToastUtils.showCenterToast(
                context, context.getString(R.string.wx_not_install)
            )
            ShareType.TX_VIDEO -> ToastUtils.showCenterToast(
                context, context.getString(R.string.share_txvideo_not_found)
            )
            else -> Unit
        }
    }

    /**
     * The root height is the screen height minus the status bar (when visible) and the navigation
     * bar, e.g. 2400 - 80 - 120 = 2200. The progress view then gets that minus getTopBarHeight(),
     * e.g. 2200 - 150 = 2050.
     */
    fun adjustLayoutHeight(view: View) {
        // 获取手机statusBar和navigationBar高度
        val statusBarHeight =
            if (StatusBarUtils.isStatusBarVisible(requireContext())) StatusBarUtils.getStatusBarHeight(
                requireContext()
            ) else 0
        val navBarHeight = NavigationBarUtils.getNavigationBarHeight()
        val backgroundHeight =
            ScreenUtils.getScreenHeight(requireContext()) - statusBarHeight - navBarHeight
        val windowSize = Rect()
        view.getWindowVisibleDisplayFrame(windowSize)
        // 动态修改window高度
        val params = view.layoutParams
        params.height = backgroundHeight
        view.layoutParams = params
        // translationZ 1 raises the root above siblings with a lower z.
        view.translationZ = 1f
        // 动态调整进度条的高度
        val params2 = viewBinding.topProgressView.layoutParams
        lateinit var params3: ViewGroup.LayoutParams

        params2.height = backgroundHeight - getTopBarHeight()
        params3 = params2
        viewBinding.topProgressView.layoutParams = params3
    }
}
