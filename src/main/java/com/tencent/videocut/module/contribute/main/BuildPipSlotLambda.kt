/*
 * Fills a slot builder for one Pip slot. The template-side item, which may be null, supplies id,
 * type, replace flag and duration, while the user's chosen material supplies description and
 * material id. The uploaded vid and URL come from the video or image task whose resId equals the
 * template item's identifier.
 */
package com.tencent.videocut.module.contribute.main

import app.contribute.model.TemplateMaterialModel
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail
import com.tencent.videocut.template.MediaItem
import com.tencent.videocut.template.MediaType
import com.tencent.videocut.template.Resource

internal class BuildPipSlotLambda(
    private val slotInTemplate: MediaItem?,
    private val slot: TemplateMaterialModel,
    private val viewModel: ContributeViewModel,
    private val resource: Resource?,
    private val slots: List<stSlotDetail>
) : (stSlotDetail.Builder) -> Unit {
    override fun invoke(slotBuilder: stSlotDetail.Builder) {
        // 获取模板中槽位附加数据
        val slotID = slotInTemplate?.mediaResource?.identifier
        // A null slotInTemplate leaves slotID null and gives the VIDEO type, isReplace 0 and
        // duration 0.
        slotBuilder.slotID = slotID
        slotBuilder.slotType = viewModel.getSlotTypeOf(slotInTemplate?.mediaResource?.mediaType ?: MediaType.VIDEO)
        slotBuilder.isReplace = if (slotInTemplate?.mediaResource?.isReplaceable == true) 1 else 0
        slotBuilder.duration = slotInTemplate?.mediaResource?.selectedTimeRange?.duration?.toInt() ?: 0

        // 获取用户选取的素材的数据
        slotBuilder.desc = slot.desc ?: ""
        // The task lookup runs only for VIDEO or IMAGE resources; otherwise videoID and
        // resourceURL keep whatever the builder already holds.
        when (slotInTemplate?.mediaResource?.mediaType) {
            MediaType.VIDEO -> {
                val task =
                    viewModel.videoTasksOf.find { it.resId == slotInTemplate?.mediaResource?.identifier }
                task?.resultLiveData?.value?.vid?.let { slotBuilder.videoID = it }
                task?.resultLiveData?.value?.resultUrl?.let { slotBuilder.resourceURL = it }
            }
            MediaType.IMAGE -> {
                val task =
                    viewModel.imageTasksOf.find { it.resId == slotInTemplate?.mediaResource?.identifier }
                task?.resultLiveData?.value?.vid?.let { slotBuilder.videoID = it }
                task?.resultLiveData?.value?.resultUrl?.let { slotBuilder.resourceURL = it }
            }
            else -> {}
        }
        slotBuilder.materialID = slot.materialId ?: ""
        // from is 1 only for a non-empty material id from the user's material.
        slotBuilder.from = if (slotBuilder.materialID?.isNotEmpty() == true) 1 else 0
    }
}
