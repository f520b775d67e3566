/*
 * Operator for the replace flow that handles each tapped item itself instead of only adding it to
 * the selection. isSelected downloads items that still need it through its own
 * MaterialDownloadHolder and processes local items at once. processMedia opens the template cut
 * page for type 0 items, after resetting the clip's original range to the configured maximum
 * duration and preparing a thumbnail. For other types it recomputes the selection through the
 * selector and notifies the picker, and removal reuses that same update.
 */
package app.picker.replace

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.cut.param.CutParam
import app.res4.MediaData
import app.res4.needsDownload
import app.picker.selection.SelectionStrategy
import app.res4.toMediaClip
import app.video.render.thumbnail.ThumbnailParams
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.tavcut.thumbnail.ThumbnailProviderManager
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.picker.txvideo.operator.CommonDownloadMediaOperator
import com.tencent.videocut.picker.utils.MaterialDownloadHolder
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel

class ReplaceDownloadOperator(
    private val activity: FragmentActivity?,
    selectViewModel: MediaSelectViewModel,
    pickerViewModel: MediaPickerViewModel,
    selector: SelectionStrategy
) : CommonDownloadMediaOperator(selectViewModel, pickerViewModel, selector) {

    /**
     * Separate from the factory's holder, and it may be built with a null activity.
     */
    private val downloadHolder = MaterialDownloadHolder(activity)
    init {
        downloadHolder.listener = (object : MaterialDownloadHolder.Listener {
            override fun onComplete(info: List<MediaData>) {
                // isSelected queues one item per download, so only the first item is processed
                // here and its return value is dropped.
                processMedia(info.first())
            }

            override fun onPrepareFailed() {

            }

            override fun onCancel() {

            }

            override fun onError() {

            }
        })
    }

    /**
     * A queued download returns false, so the item is not reported as selected yet.
     */
    override fun isSelected(mediaData: MediaData): Boolean {
        // 需要下载的素材先下载，成功后再处理
        if (mediaData.needsDownload()) {
            downloadHolder.startDownload(listOf(mediaData))
            return false
        } else {
            // 本地素材直接处理
            return processMedia(mediaData)
        }
    }


    /**
     * 视频进入裁剪页面，其他素材直接更新选中列表
     */
    private fun processMedia(mediaData: MediaData): Boolean {
        // 跳转页面需要 Activity
        if (activity == null) return false
        // 视频去剪辑，其他素材直接回传到界面
        if (mediaData.type == 0) {
            // 开始剪辑，将resourceModel 取出，如果没有则不明情况，直接返回失败
            val maxDuration = pickerViewModel.pickersConfig.maxDuration
            // Without a resource nothing is opened and no thumbnail is made, and the call returns
            // false.
            val resource = mediaData.toMediaClip().resource ?: return false
            var mediaClip =
                mediaData.toMediaClip()

            // 在裁剪前把素材原长度设置为配置的最大时长
            val selectRange = resource.orgRes?.copy(startDuration = 0L, endDuration = maxDuration)
            mediaClip = mediaClip.copy(resource = resource.copy(orgRes = selectRange))

            // 生成缩略图
            generateVideoThumbnail(mediaData)
            // 进入裁剪页面
            val meta = Router.build(UriBuilder.scheme("tvc").host("templateCut").build())

            val args = Bundle().apply {
                // A missing resource size falls back to a default SizeF; the third argument is
                // false here but true in TemplateCutOperator.
                putParcelable("clip_rect", CutParam(mediaClip, resource.size ?: SizeF(), false))

            }
            meta.withAll(args).navigate(activity, 1)


        } else {
           updateMediaList(mediaData)
        }
        return true
    }

    private fun updateMediaList(mediaData: MediaData) {
        // The selector builds the new list from the current selection and this item; the select
        // view model is updated before the picker receives the unwrapped data.
        val newSelectedList = selector.selectMediaData(selectViewModel.getSelectedList(), mediaData)
        selectViewModel.setSelectedList(newSelectedList)
        pickerViewModel.onMediaSelected(newSelectedList.map { it.data })
    }

    private fun generateVideoThumbnail(mediaData: MediaData) {
        // Prepares a thumbnail from the effective path, type and duration under a tag naming this
        // operator.
        ThumbnailProviderManager
            .prepare(
                listOf(
                    ThumbnailParams.create(
                        mediaData.effectivePath,
                        mediaData.type,
                        mediaData.duration
                    )
                ),
                "ReplaceDownloadMediaOperator"
            )
    }

    /**
     * A null item is ignored; otherwise the selector decides what passing an already selected item
     * does.
     */
    override fun removeMedia(item: MediaData?) {
        item?.let { updateMediaList(it) }
    }

    companion object
}
