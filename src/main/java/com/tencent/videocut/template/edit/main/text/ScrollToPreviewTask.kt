/*
 * When some text item is in preview, seeks the player to the first such item's start time and
 * scrolls the list so that the nearest item at that time sits at the top.
 */
package com.tencent.videocut.template.edit.main.text

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollToPreviewTask(private val recyclerView: RecyclerView, private val fragment: TextFragment) :
    Runnable {
    override fun run() {
        // 存在带预览的文字时, 定位到第一个带预览的文字并滑到这里
        val hasPreview = fragment.textViewModel.getState { it.getTextState().getTextItems() }.any { it.isPreview() }
        if (!hasPreview) {
            return
        }
        val textList = fragment.textViewModel.getState { it.getTextState().getTextItems() }
        val firstPreviewedItem = textList.find {
            it.isPreview()
        }
        val currentPT = firstPreviewedItem?.getStartTime() ?: 0L

        fragment.previewViewModel.getPlayerState().getSeekTime().setValue(currentPT)
        // The previewed item's own start equals currentPT, so it qualifies in findNearestIndex,
        // and the result is not -1 while the list is unchanged.
        val nearestIndex = fragment.findNearestIndex(currentPT, textList)
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        layoutManager?.scrollToPositionWithOffset(nearestIndex, 0)
    }
}
