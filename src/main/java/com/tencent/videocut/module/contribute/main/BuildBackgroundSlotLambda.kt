/*
 * Fills a slot builder for a background image given by URL. Each call draws a fresh random UUID as
 * the slot id, so repeated calls give different ids.
 */
package com.tencent.videocut.module.contribute.main

import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail
import com.tencent.videocut.template.MediaType
import java.util.UUID

internal class BuildBackgroundSlotLambda(
    private val url: String,
    private val viewModel: ContributeViewModel,
    private val slots: List<stSlotDetail>
) : (stSlotDetail.Builder) -> Unit {
    override fun invoke(slotBuilder: stSlotDetail.Builder) {
        slotBuilder.slotID = UUID.randomUUID().toString()
        slotBuilder.slotType = viewModel.getSlotTypeOf(MediaType.IMAGE)
        slotBuilder.resourceURL = url
    }
}
