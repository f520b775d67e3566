/*
 * Fills a slot builder for one audio media item. Identity, type, replace flag and duration come
 * from its resource, and the description comes from the UI audio with the same uuid. The URL and
 * video id come from the current result of the matching audio task.
 */
package com.tencent.videocut.module.contribute.main

import app.contribute.model.TemplateMaterialModel
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail
import com.tencent.videocut.template.MediaItem
import com.tencent.videocut.template.MediaType

internal class BuildAudioSlotLambda(
    private val mediaItem: MediaItem,
    private val viewModel: ContributeViewModel,
    private val uiAudios: List<TemplateMaterialModel>,
    private val slots: List<stSlotDetail>
) : (stSlotDetail.Builder) -> Unit {
    override fun invoke(slotBuilder: stSlotDetail.Builder) {
        val resId = mediaItem.mediaResource?.identifier
        slotBuilder.slotID = resId
        // A missing resource or media type falls back to the AUDIO slot type.
        slotBuilder.slotType = viewModel.getSlotTypeOf(mediaItem.mediaResource?.mediaType ?: MediaType.AUDIO)
        slotBuilder.isReplace = if (mediaItem.mediaResource?.isReplaceable == true) 1 else 0
        // Duration goes through toInt; a missing resource or time range gives 0.
        slotBuilder.duration = mediaItem.mediaResource?.selectedTimeRange?.duration?.toInt() ?: 0
        slotBuilder.desc = uiAudios.find { it.uuid == resId }?.desc ?: ""
        val task = viewModel.audioTasksOf.find { it.resId == resId }
        task?.resultLiveData?.value?.resultUrl?.let { slotBuilder.resourceURL = it }
        task?.resultLiveData?.value?.vid?.let { slotBuilder.videoID = it }
    }
}
