/*
 * Drives the template publishing screen from the status and task state of a ContributeViewModel
 * shared with the activity. When the view is created it binds the layout, wires the main button
 * and observes the cover path, publish status and media model. It then either restarts earlier
 * tasks or starts the cover upload, and marks the status PUBLISHING. Each uploadProgress change
 * updates a shared loading dialog and checks for failed tasks. Once the cover upload, every
 * resource upload and the video compression have all succeeded, it uploads the zip and posts the
 * template, and the result sets the final status that updateStatusView renders.
 */
package com.tencent.videocut.module.contribute.main.contributeui.publish

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import video.report.api.ui.base.BaseFragment
import app.config2.AppContextHolder
import app.res.anim2.DrawableIds
import app.draft.switchmap2.StringResources
import app.res.anim2.TemplateLayouts
import videocut.contribute.binding.PublishStatusBinding
import quaverio.action.PublishStatusUpdate
import app.image.ImageLoader2
import app.util.ClickThrottleListener
import app.ui.dialog.LoadingDialog2
import com.tencent.logger.Logger
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.module.contribute.main.ContributeViewModel
import com.tencent.videocut.module.contribute.main.contributetask.CompressVideoTask
import com.tencent.videocut.module.contribute.main.contributetask.ContributeTaskAbstract
import com.tencent.videocut.module.contribute.main.contributetask.UploadAudioTask
import com.tencent.videocut.module.contribute.main.contributetask.UploadCoverTask
import com.tencent.videocut.module.contribute.main.contributetask.UploadImageTask
import com.tencent.videocut.module.contribute.main.contributetask.UploadVideoTask
import com.tencent.videocut.module.contribute.main.report.ContributeResultReporter
import com.tencent.videocut.module.contribute.quaverio.PublishStatus
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.math.min

private const val TAG = "template_contribute"

class TemplatePublishingFragment : BaseFragment(TemplateLayouts.fragment_publishing_template) {

    /**
     * Scoped to the activity through activityViewModels, so tasks and publish state outlive this
     * fragment's view and are shared with other fragments of the same activity.
     */
    private val contributeViewModel: ContributeViewModel by activityViewModels()
    /**
     * Stays null until getLoadingDialog first builds it; after that the same instance is reused
     * for progress and status updates.
     */
    private var loadingDialog: LoadingDialog2? = null

    /**
     * Assigned in onViewCreated. getLoadingDialog and every observer read it, so they must not run
     * before that.
     */
    private lateinit var binding: PublishStatusBinding

    /**
     * Builds the dialog only once and caches it. Its cancel handler dispatches PUBLISH_CANCEL
     * before cancelling the tasks, so the status observer sees the cancel while the tasks are
     * being stopped.
     */
    private fun getLoadingDialog(): LoadingDialog2 {
        if (loadingDialog != null) {
            return loadingDialog!!
        }
        val dialog = LoadingDialog2(binding.root.context)
        dialog.createDialog()
        dialog.setCancelClickListener(ClickThrottleListener {
            // 发布取消，同时需要取消任务
            contributeViewModel.dispatch(PublishStatusUpdate(PublishStatus.PUBLISH_CANCEL))
            contributeViewModel.cancelTasks()
        })
        dialog.setDescription(AppContextHolder.appContext.getString(StringResources.publishing_template))
        loadingDialog = dialog
        return dialog
    }

    /**
     * Casts every task to ContributeTaskAbstract, so a task of any other type would throw here. An
     * empty task list yields false.
     */
    private fun hasFailedTask() = contributeViewModel.getTasks()
        .any { task -> (task as ContributeTaskAbstract<*>).getState() == ContributeTaskAbstract.TaskState.FAILED }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before initListener and initObserver, because both use the binding.
        binding = PublishStatusBinding.bind(view)
        initListener()
        initObserver()
    }

    private fun initListener() {
        // The button's action depends on the current status: after success it saves the draft and
        // exits, after fail or cancel it returns to PUBLISHING and restarts. Any other status,
        // such as PUBLISHING, ignores the click.
        binding.btnStartPublish.setOnClickListener(ClickThrottleListener {
            val status = contributeViewModel.select { it.templateContributeState.templatePublishState.publishStatus }
            if (status == PublishStatus.PUBLISH_SUCCESS) {
                contributeViewModel.saveDraftAndExit(requireActivity())
            } else if(status == PublishStatus.PUBLISH_FAIL || status == PublishStatus.PUBLISH_CANCEL){
                // 重新上传页面
                contributeViewModel.dispatch(PublishStatusUpdate(PublishStatus.PUBLISHING))
                contributeViewModel.restartPublish()
            }
        })
    }

    private fun initObserver() {
        // Null or empty paths are skipped. The image load is posted to the root view's queue
        // instead of running inside the observer call.
        contributeViewModel.selectLiveData { it.templateContributeState.templatePublishState.finalCoverPath }
            .observe(viewLifecycleOwner) { coverPath ->
                if (coverPath.isNullOrEmpty()) {
                    return@observe
                }

                binding.root.post {
                    ImageLoader2.load(this@TemplatePublishingFragment, coverPath).into(binding.ivCover)
                }
            }

        contributeViewModel.selectLiveData { it.templateContributeState.templatePublishState.publishStatus }
            .observe(viewLifecycleOwner) {
                updateStatusView(it)
            }

        // Does nothing until the media model has a background render size.
        contributeViewModel.getMediaModel().observe(viewLifecycleOwner) {
            val size = it?.backgroundModel?.renderSize ?: return@observe
            updateCoverSize(size)
        }

        // Reported every time the view is created, including when the user returns to retry.
        contributeViewModel.reportTaskType(ContributeResultReporter.ContributeTaskType.CONTRIBUTE_START)
        // Read before PUBLISHING is dispatched below, so an earlier fail or cancel selects a
        // restart and any other state starts a fresh cover upload.
        val oldStatus = contributeViewModel.select { it.templateContributeState.templatePublishState.publishStatus }
        if (oldStatus == PublishStatus.PUBLISH_FAIL || oldStatus == PublishStatus.PUBLISH_CANCEL) {
            // 此时首先重试所有任务，等所有任务解决了以后继续后续流程
            Logger.i(TAG, "进入发布页面时，之前的状态为：$oldStatus，重新尝试发布")
            contributeViewModel.restartPublish()
        } else {
            // 第一次进入发布，开始上传封面
            contributeViewModel.startCoverUploadTask()
        }
        // Dispatched after the tasks are started, whichever branch ran.
        contributeViewModel.dispatch(PublishStatusUpdate(PublishStatus.PUBLISHING))

        // The progress values of all tasks are summed and capped at 100. For example, 60, 30 and
        // 25 add up to 115, so the dialog shows 100. The failure check and the completion check
        // run independently on every emission, so a failed task does not skip the completion
        // check.
        contributeViewModel.uploadProgress.observe(viewLifecycleOwner) {
            val totalProgress = it.values.sum()
            getLoadingDialog().setProgress(min(totalProgress, 100f))
            Logger.d(TAG, "当前进度：${it.keys.map { (it as ContributeTaskAbstract<*>).getResultLiveData()?.value }}")
            if (hasFailedTask()) {
                Logger.i(TAG, "有任务失败")
                contributeViewModel.dispatch(PublishStatusUpdate(PublishStatus.PUBLISH_FAIL))
            }
            if (isPreTaskFinished()) {
                Logger.i(TAG, "前置任务都结束，开始上传json文件")
                // The callback runs after the zip upload. The coroutine uses the fragment's
                // lifecycleScope, not the view's, and every boolean that postTemplate emits is
                // mapped to PUBLISH_SUCCESS or PUBLISH_FAIL.
                contributeViewModel.startZipFileUploadTask {
                    Logger.i(TAG, "所有任务都结束，开始协议请求")
                    lifecycleScope.launch {
                        contributeViewModel.postTemplate().collect { success ->
                            if (success) {
                                Logger.i(TAG, "发送协议成功，投稿成功.")
                                // 状态更新为发布成功
                                contributeViewModel.dispatch(
                                    PublishStatusUpdate(PublishStatus.PUBLISH_SUCCESS)
                                )
                            } else {
                                Logger.e(TAG, "发送投稿网络请求postTemplate失败，投稿失败.")
                                // 状态更新为发布失败
                                contributeViewModel.dispatch(
                                    PublishStatusUpdate(PublishStatus.PUBLISH_FAIL)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only if the cover upload task exists and succeeded, every resource upload
     * succeeded, and the compress task exists and succeeded. A missing cover or compress task
     * counts as unfinished.
     */
    private fun isPreTaskFinished(): Boolean {
        val tasks = contributeViewModel.getTasks()
        val uploadCoverTask =
            tasks.firstOrNull { task -> task is UploadCoverTask }
                ?.let {
                    val coverTask = it as UploadCoverTask
                    if (coverTask.getState() == ContributeTaskAbstract.TaskState.SUCCESS) {
                        true
                    } else {
                        Logger.i(TAG, "封面还未上传完成。 ${coverTask.getState()}")
                        false
                    }
                }
                ?: false

        // The number of resource tasks must equal totalTaskCount. With 3 tasks and a total of 4,
        // the result is false even if all 3 succeeded.
        val resourceTasks = tasks.filter { it is UploadVideoTask || it is UploadAudioTask || it is UploadImageTask }
        val allResourceUploadFinished =
            if (resourceTasks.size == contributeViewModel.totalTaskCount) {
                resourceTasks.all {
                    (it as ContributeTaskAbstract<*>).getState() == ContributeTaskAbstract.TaskState.SUCCESS
                }
            } else {
                Logger.e(TAG, "资源上传任务个数" + resourceTasks.size + "不等于待上传任务个数" + contributeViewModel.totalTaskCount + "\n可能导致上传卡住！")
                false
            }

        val compressTask = tasks.firstOrNull { task -> task is CompressVideoTask }
        val allVideoCompressFinished = compressTask?.let {
            val videoCompressTask = it as CompressVideoTask
            if (videoCompressTask.getState() == ContributeTaskAbstract.TaskState.SUCCESS) {
                true
            } else {
                Logger.i(TAG, "资源压缩任务还未完成。 ${videoCompressTask.getState()}")
                false
            }
        } ?: false
        Logger.i(TAG, "isPreTaskFinished：coverUploadTaskFinished：$uploadCoverTask\nallResourceUploadFinished:$allResourceUploadFinished\nallVideoCompressFinished:$allVideoCompressFinished\n")
        return uploadCoverTask && allResourceUploadFinished && allVideoCompressFinished
    }

    /**
     * Posted so the cover view has its measured width and height before the render size is fitted
     * into them.
     */
    private fun updateCoverSize(size: SizeF?) {
        if (size == null) return

        val coverView = binding.ivCover
        coverView.post {
            val newRenderSize = fitSize(size, SizeF(coverView.width.toFloat(), coverView.height.toFloat()))
            coverView.layoutParams.width = newRenderSize.width.toInt()
            coverView.layoutParams.height = newRenderSize.height.toInt()
            // The params object is assigned back to the view so the layout change is applied,
            // because changing its fields alone does not request a new layout.
            coverView.layoutParams = coverView.layoutParams
        }
    }

    /**
     * Fits data into bounds while keeping data's aspect ratio. Data 1080x1920 (ratio 0.5625) in
     * bounds 600x800 (ratio 0.75) fills the height and gives 450x800. Data 1920x1080 (ratio about
     * 1.78) fills the width instead and gives 600x337.5.
     */
    private fun fitSize(data: SizeF, bounds: SizeF): SizeF {
        val dataRatio = data.width / data.height
        if (bounds.width / bounds.height >= dataRatio) {
            val height = bounds.height
            return SizeF(height * dataRatio, height)
        }
        // A zero, negative or NaN ratio reaches this point and returns data unchanged, for example
        // a 0x0 size where 0/0 is NaN.
        if (dataRatio > 0) {
            val width = bounds.width
            return SizeF(width, width / dataRatio)
        }
        return data
    }

    /**
     * Null and any status not listed leave the views unchanged. Every listed branch also calls a
     * method on the shared loading dialog, which creates the dialog if it does not exist yet.
     */
    private fun updateStatusView(status: PublishStatus?) {
        when (status) {
            PublishStatus.PUBLISHING -> {
                binding.llPublishStatus.visibility = View.GONE
                binding.btnStartPublish.text =  AppContextHolder.appContext.resources.getString(StringResources.publish_template)
                getLoadingDialog().isReady()
            }

            PublishStatus.PUBLISH_FAIL -> {
                binding.llPublishStatus.visibility = View.VISIBLE
                binding.ivPublishStatus.setImageResource(DrawableIds.icon_contribute_release_failure)
                binding.tvPublishStatus.text = AppContextHolder.appContext.resources.getString(StringResources.publishing_fail)
                binding.btnStartPublish.text = AppContextHolder.appContext.resources.getString(StringResources.retry_publish_template)
                getLoadingDialog().isAlive()
            }

            PublishStatus.PUBLISH_SUCCESS -> {
                binding.llPublishStatus.visibility = View.VISIBLE
                binding.ivPublishStatus.setImageResource(DrawableIds.icon_contribute_release_success)
                binding.tvPublishStatus.text = AppContextHolder.appContext.resources.getString(StringResources.publishing_success)
                binding.btnStartPublish.text = AppContextHolder.appContext.resources.getString(StringResources.finish)
                getLoadingDialog().isAlive()
            }
            PublishStatus.PUBLISH_CANCEL -> {
                binding.llPublishStatus.visibility = View.GONE
                binding.btnStartPublish.text = AppContextHolder.appContext.resources.getString(StringResources.publish_template)
                getLoadingDialog().isAlive()
            }
            else -> {}
        }
    }


}
