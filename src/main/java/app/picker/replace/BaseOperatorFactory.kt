/*
 * Default operator factory for the picker. It builds a download-aware operator whose
 * multi-selection follows the picker config, titles the panel with tx_video_select_tips, and
 * reports type 0. bindViewModels stores the picker view model and opens a report for the current
 * selection. It then either delivers the selection at once or hands the items that need download
 * to a MaterialDownloadHolder. The holder's listener later delivers completed downloads through
 * the stored view model, so bindViewModels must run before a download completes or the result
 * never reaches the picker.
 */
package app.picker.replace

import android.content.Context
import app.config2.AppContextHolder
import app.res4.MediaData
import app.res4.PickersConfig
import app.res4.StringResources
import app.business.report.BusinessReporter
import app.business.report.ReportModelBuilder
import app.picker.callback.PickerController
import app.res4.needsDownload
import app.util.CacheCleaner
import com.tencent.videocut.picker.selector.MultiDownloadMediaSelector
import com.tencent.videocut.picker.txvideo.operator.CommonDownloadMediaOperator
import com.tencent.videocut.picker.utils.MaterialDownloadHolder
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel

open class BaseOperatorFactory(context: Context? = null) : MediaOperatorFactory {
    /**
     * Stays null until bindViewModels runs; while it is null, completed downloads are dropped.
     */
    private var pickerViewModel: MediaPickerViewModel? = null
    private val downloadHolder = MaterialDownloadHolder(context)
    override fun getTitle() = AppContextHolder.getAppContext().getString(StringResources.tx_video_select_tips)

    init {
        downloadHolder.listener = (object : MaterialDownloadHolder.Listener {
            override fun onComplete(list: List<MediaData>) {
                // Copied to a local so the mutable property can be smart-cast after the null
                // check.
                val model = pickerViewModel
                if (model != null && model.isSelectionValid(list)) {
                    // 将真实地址返回给调用者
                    model.onMediaSelected(list)
                }
            }

            // Each failure kind triggers only its own reporter call, and nothing is delivered to
            // the picker.
            override fun onPrepareFailed() {
                BusinessReporter.reportStage2Type1()
            }

            override fun onCancel() {
                BusinessReporter.reportStage3()
            }

            override fun onError() {
                BusinessReporter.reportStage2Type2()
            }
        })
    }

    override fun getType(): Int {
        return 0
    }

    override fun createOperator(
        selectViewModel: MediaSelectViewModel,
        pickerViewModel: MediaPickerViewModel,
        config: PickersConfig
    ): PickerController {
        return CommonDownloadMediaOperator(selectViewModel, pickerViewModel, MultiDownloadMediaSelector(config))
    }

    override fun bindViewModels(mediaSelectViewModel: MediaSelectViewModel, mediaPickerViewModel: MediaPickerViewModel) {
        this.pickerViewModel = mediaPickerViewModel
        val list = mediaSelectViewModel.getSelectedList().map { it.data }
        BusinessReporter.startReport(ReportModelBuilder.buildReportModel(list))
        // Items that need download are delivered later by the listener, so the early return skips
        // the immediate delivery below.
        val needDownload = downloadPending(list, mediaSelectViewModel)
        if (needDownload) return
        CacheCleaner(needDownload)
        // 无需下载时直接回传选中的素材
        if (mediaPickerViewModel.isSelectionValid(list)) {
            mediaPickerViewModel.onMediaSelected(list)
        }
    }

    /**
     * 弹窗下载未下载的素材
     * @return 是否需要下载
     */
    private fun downloadPending(
        list: List<MediaData>,
        selectViewModel: MediaSelectViewModel,
    ): Boolean {
        // 筛选出需要下载的素材
        val pending = list.filter { it.needsDownload() }
        // For example, three selected items with one not yet downloaded give a pending list of
        // one, and only that item is passed to the holder.
        if (pending.isNotEmpty()) {
            // 进行下载
            downloadHolder.startDownload(pending, selectViewModel)
            return true
        }
        return false
    }

}
