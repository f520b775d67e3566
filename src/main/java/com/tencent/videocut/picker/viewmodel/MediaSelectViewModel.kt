/*
 * Holds picker selection state shared between screens. The current selection list and the last
 * clicked item live in LiveData. Selection changes are forwarded to a PickerController supplied
 * through setOperator. Until setOperator is called, every operator-backed method does nothing and
 * canSelect returns false. Lookups and the total duration read whatever list was last set through
 * setSelectedList or selectedList, and treat an unset value as empty.
 */
package com.tencent.videocut.picker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.res4.MediaData
import app.res4.MediaDataWrapper
import app.picker.callback.PickerController
import app.preview.model.ClickInfo

class MediaSelectViewModel : ViewModel() {

    /**
     * Stays null until setOperator is called; every use goes through a safe call.
     */
    private var operator: PickerController? = null

    @JvmField val clickMediaLiveData = MutableLiveData<ClickInfo>()
    @JvmField val selectMediaLiveData = MutableLiveData<List<MediaDataWrapper>>()

    fun setOperator(operator: PickerController) {
        this.operator = operator
    }

    fun canSelect(mediaData: MediaData): Boolean {
        return operator?.isSelected(mediaData) ?: false
    }

    /**
     * Returns -1 when no selected entry has the same uuid.
     */
    fun indexOfMediaId(mediaData: MediaData): Int {
        return getSelectedList().indexOfFirst {
            it.data.uuid == mediaData.uuid
        }
    }

    /**
     * Matches on mediaPath instead of uuid, so it can find an entry whose uuid differs.
     */
    fun indexOfMediaPath(mediaData: MediaData): Int {
        return getSelectedList().indexOfFirst {
            it.data.mediaPath == mediaData.mediaPath
        }
    }

    fun clearSelection() {
        operator?.reset()
    }

    fun getClickMediaLiveData(): LiveData<ClickInfo> {
        return clickMediaLiveData
    }

    fun getSelectMediaLiveData(): LiveData<List<MediaDataWrapper>> {
        return selectMediaLiveData
    }

    /**
     * A type-1 item adds the fixed 3000000 instead of its own duration. For example, one type-1
     * item and one item with duration 500000 total 3500000.
     */
    fun getTotalDuration(): Long = getSelectedList().sumOf { item ->
        when {
            item.data.type == 1 -> 3000_000L // type 1 counts with a fixed duration
            else -> item.data.duration
        }
    }

    fun postClickMedia(clickMediaData: ClickInfo) {
        // Uses setValue, so it must run on the main thread.
        clickMediaLiveData.value = clickMediaData
    }

    fun deselectMedia(mediaData: MediaData?) {
        operator?.removeMedia(mediaData)
    }

    fun setSelectedList(list: List<MediaDataWrapper>) {
        selectMediaLiveData.value = list
    }

    fun getSelectedList(): List<MediaDataWrapper> = selectMediaLiveData.value ?: emptyList()

    /**
     * Both accessors are exposed to Java under the name selectedList and use the same LiveData as
     * getSelectedList and setSelectedList.
     */
    var selectedList: List<MediaDataWrapper>
        @JvmName("selectedList") get() = getSelectedList()
        @JvmName("selectedList") set(value) = setSelectedList(value)

    /**
     * Forwards to the controller's onMediaCancelSelected. selectMediaAt does the same but also
     * passes the current page.
     */
    fun selectMedia(mediaData: MediaData) {
        operator?.onMediaCancelSelected(mediaData)
    }

    fun selectMediaAt(mediaData: MediaData, currentPage: Int) {
        operator?.onMediaCancelSelected(mediaData, currentPage)
    }
}
