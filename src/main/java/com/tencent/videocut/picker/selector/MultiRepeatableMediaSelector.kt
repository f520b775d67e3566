/*
 * Lets the same media item be picked more than once, storing each pick as its own entry with a
 * unique index. select takes the lowest free index and passes it to selectMediaData, which appends
 * the entry and gives every copy of that media one shared label. unselect drops an entry by index
 * and relabels the remaining copies with their new count. canSelect caps either the total count or
 * separate per-type counts, depending on mode. Copies are matched by txId for media that
 * MediaUtils.isTxMedia accepts, otherwise by localId.
 */
package com.tencent.videocut.picker.selector

import com.editor.app.module.picker.PickerGlobals
import com.editor.app.picker.MediaSource
import com.editor.app.picker.MediaUtils
import com.editor.app.picker.PickersConfig
import com.editor.app.picker.SelectedMedia
import com.editor.app.picker.selector.MediaSelector

class MultiRepeatableMediaSelector(
    private val pickersConfig: PickersConfig
) : MediaSelector {
    override fun canSelect(list: List<SelectedMedia>): Boolean {
        // A nonzero mode caps only the total; mode 0 caps type 0 against maxPhotoCount and type 1
        // against maxVideoCount separately, so with maxPhotoCount 3 and three type-0 entries this
        // returns false even if video slots remain; entries of any other type count toward neither
        // cap.
        if (pickersConfig.mode() != 0) {
            return list.size < pickersConfig.maxTotalCount()
        } else {
            return list.count { it.media.type() == 0 } < pickersConfig.maxPhotoCount() &&
                list.count { it.media.type() == 1 } < pickersConfig.maxVideoCount()
        }
    }

    override fun select(
        currentSelectedList: List<SelectedMedia>,
        mediaData: MediaSource
    ): List<SelectedMedia> {
        // Reuses gaps left by unselect: entries with indices {0, 2} give 1.
        val nextIndex = currentSelectedList.nextAvailableIndex
        return selectMediaData(currentSelectedList, mediaData, nextIndex)
    }

    fun selectMediaData(currentSelectedList: List<SelectedMedia>, mediaData: MediaSource, index: Int): List<SelectedMedia> {
        val currentList = currentSelectedList.toMutableList()
        val isTxMedia = MediaUtils.isTxMedia(mediaData)
        fun isSameMedia(item: SelectedMedia): Boolean = if (isTxMedia) {
            item.media.txId() == mediaData.txId()
        } else {
            item.media.localId() == mediaData.localId()
        }
        val selectedCount = currentList.count { isSameMedia(it) }
        // Index mode shows index+1; otherwise the label is the repeat count, e.g. media already
        // picked twice gets "+3", and the loop below rewrites the two older copies to "+3" so all
        // copies match.
        val label = if (PickerGlobals.instance.settings().isNumberByIndex()) {
            (index + 1).toString()
        } else {
            "+${selectedCount + 1}"
        }
        for (i in currentList.indices) {
            val item = currentList[i]
            if (isSameMedia(item)) {
                currentList[i] = item.copy(label = label)
            }
        }
        currentList.add(
            SelectedMedia(
                media = mediaData,
                selected = true,
                label = label,
                index = index,
            )
        )
        return currentList
    }

    override fun unselect(
        currentSelectedList: List<SelectedMedia>,
        mediaData: MediaSource,
        index: Int
    ): List<SelectedMedia> {
        val currentList = currentSelectedList.toMutableList()
        // Only the entry with this index is removed; mediaData serves just to find the remaining
        // copies for relabeling.
        val removed = currentList.firstOrNull { it.index == index }
        if (removed != null) {
            currentList.remove(removed)
        }
        val isTxMedia = MediaUtils.isTxMedia(mediaData)
        fun isSameMedia(item: SelectedMedia): Boolean = if (isTxMedia) {
            item.media.txId() == mediaData.txId()
        } else {
            item.media.localId() == mediaData.localId()
        }
        val selectedCount = currentList.count { isSameMedia(it) }
        // Always relabels in "+n" form, whatever the isNumberByIndex setting: removing one of
        // three copies leaves two labelled "+2"; with no copies left there is nothing to relabel.
        if (selectedCount > 0) {
            val label = "+$selectedCount"
            for (i in currentList.indices) {
                val item = currentList[i]
                if (isSameMedia(item)) {
                    currentList[i] = item.copy(label = label)
                }
            }
        }
        return currentList
    }

    override fun normalize(list: List<SelectedMedia>): List<SelectedMedia> {
        return list
    }

    // Smallest index in 0..size that is not yet taken
    private val List<SelectedMedia>.nextAvailableIndex: Int
        get() {
            val usedIndices = this.map { it.index }.toSet()
            // n entries hold at most n distinct indices, so one of the n+1 candidates is always
            // free.
            for (i in 0..this.size) {
                if (i !in usedIndices) return i
            }
            return 0
        }
}
