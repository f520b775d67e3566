/*
 * Fills a slot builder for one media item, keyed by the given resource id. Template fields come
 * from the item's resource, and description and material id come from the optional UI slot. The
 * uploaded vid and URL come from the video or image task list, chosen by the media type.
 */
package com.tencent.videocut.module.contribute.main

import app.contribute.model.TemplateMaterialModel
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail
import com.tencent.videocut.template.MediaItem
import com.tencent.videocut.template.MediaType

internal class BuildMediaSlotLambda(
    private val mediaResourceId: String,
    private val mediaItem: MediaItem,
    private val uiSlot: TemplateMaterialModel?,
    private val viewModel: ContributeViewModel,
    private val uiVideos: List<TemplateMaterialModel>,
    private val slots: List<stSlotDetail>
) : (stSlotDetail.Builder) -> Unit {
    override fun invoke(slotBuilder: stSlotDetail.Builder) {
        slotBuilder.slotID = mediaResourceId
        // A missing resource or media type falls back to the VIDEO slot type, yet the when below
        // then skips both task lookups.
        slotBuilder.slotType = viewModel.getSlotTypeOf(mediaItem.mediaResource?.mediaType ?: MediaType.VIDEO)
        slotBuilder.duration = mediaItem.mediaResource?.selectedTimeRange?.duration?.toInt() ?: 0
        slotBuilder.isReplace = if (mediaItem.mediaResource?.isReplaceable == true) 1 else 0
        slotBuilder.desc = uiSlot?.desc ?: ""
        when (mediaItem.mediaResource?.mediaType) {
            MediaType.VIDEO -> {
                val task = viewModel.videoTasksOf.find { it.resId == mediaResourceId }
                task?.resultLiveData?.value?.vid?.let { slotBuilder.videoID = it }
                task?.resultLiveData?.value?.resultUrl?.let { slotBuilder.resourceURL = it }
            }
            MediaType.IMAGE -> {
                val task = viewModel.imageTasksOf.find { it.resId == mediaResourceId }
                task?.resultLiveData?.value?.vid?.let { slotBuilder.videoID = it }
                task?.resultLiveData?.value?.resultUrl?.let { slotBuilder.resourceURL = it }
            }
            else -> {}
        }
        slotBuilder.materialID = uiSlot?.materialId ?: ""
        // from is 1 only when uiSlot gives a non-empty material id; a null uiSlot or null
        // materialId gives 0.
        slotBuilder.from = if (slotBuilder.materialID?.isNotEmpty() == true) 1 else 0
    }
}
