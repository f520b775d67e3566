/*
 * Builds the slot media list for a template edit state by matching each slot's ID against the
 * resource uuid of mediaClips and of pips. Each slot is looked up in both lists, so it can add
 * nothing, one entry or two. Entries follow slot order, with the mediaClips match before the pips
 * match.
 */
package app.edit.util

import app.clip.convert.getCurRes
import app.edit.slot.SlotMediaData
import app.editor.state.TemplateEditState

/**
 * 用于从模板编辑状态收集槽位片段数据。
 */
object SlotClipCollector {
    fun collectSlotClips(state: TemplateEditState): List<SlotMediaData> {
        val slots = state.templateModel.slots
        val clips = state.mediaModel.mediaClips
        val pips = state.mediaModel.pips
        val result = mutableListOf<SlotMediaData>()
        slots.forEach { slot ->
            val clip = clips.firstOrNull { it.resource?.uuid == slot.slotID }
            if (clip != null) {
                val res = clip.resource
                if (res != null) {
                    // getCurRes must return non-null for any clip that has a resource, or the !!
                    // throws. sceneType 1 marks a match found in mediaClips.
                    val curRes = res.getCurRes()!!
                    result.add(
                        SlotMediaData(
                            slotDetail = slot,
                            mediaPath = curRes.path,
                            selectStart = curRes.selectStart,
                            type = res.type,
                            sceneType = 1
                        )
                    )
                }
            }
            // Only the first matching pip counts, and sceneType 2 marks entries taken from pips.
            val pip = pips.firstOrNull { it.mediaClip?.resource?.uuid == slot.slotID }
            if (pip != null) {
                val mediaClip = pip.mediaClip
                if (mediaClip != null) {
                    val res = mediaClip.resource
                    if (res != null) {
                        val curRes = res.getCurRes()!!
                        result.add(
                            SlotMediaData(
                                slotDetail = slot,
                                mediaPath = curRes.path,
                                selectStart = curRes.selectStart,
                                type = res.type,
                                sceneType = 2
                            )
                        )
                    }
                }
            }
        }
        return result
    }
}
