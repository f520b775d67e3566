/*
 * Diffs an old and a new filter list once, at construction, and records whether the change counts
 * as an addition or an edit, which getTip turns into a message action. DiffUtil reports the diff
 * back to this object as a ListUpdateCallback. Any change, move or removal marks EDIT, while an
 * insertion marks ADD only if nothing was recorded before it.
 */
package com.tencent.videocut.module.edit.main.filter.record

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.edit.action3.MessageAction
import app.edit.core.StringResources
import app.edit.core2.Action
import app.guide.util.getAppString
import com.tencent.videocut.model.FilterModel

class FilterRecordProcessor(oldList: List<FilterModel>, newList: List<FilterModel>) :
    ListUpdateCallback {

    enum class FilterOperateType {
        NONE, ADD, EDIT
    }

    /**
     * Starts at NONE, so identical lists produce no callbacks and getTip returns null.
     */
    private var operateType = FilterOperateType.NONE

    init {
        val diffCallback = FilterDiffCallback(oldList, newList)
        // The diff is dispatched synchronously here, so operateType is final once the constructor
        // returns.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        operateType = FilterOperateType.EDIT
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        operateType = FilterOperateType.EDIT
    }

    override fun onInserted(position: Int, count: Int) {
        // The guard keeps an earlier EDIT; for example, one removal followed by one insertion
        // stays EDIT rather than ADD.
        if (operateType == FilterOperateType.NONE) {
            operateType = FilterOperateType.ADD
        }
    }

    override fun onRemoved(position: Int, count: Int) {
        operateType = FilterOperateType.EDIT
    }

    // Tip message describing the detected change, or null when nothing changed.
    fun getTip(): Action? {
        return when (operateType) {
            FilterOperateType.EDIT -> {
                MessageAction(getAppString(StringResources.filter_edit))
            }
            FilterOperateType.ADD -> {
                MessageAction(getAppString(StringResources.filter_add))
            }
            else -> {
                null
            }
        }
    }

    /**
     * Identity uses whole-object equality, so an item with any changed field counts as removed
     * plus inserted, which ends as EDIT. Contents are then compared only by uuid.
     */
    private class FilterDiffCallback(
        val oldList: List<FilterModel>,
        val newList: List<FilterModel>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].uuid == newList[newItemPosition].uuid
        }
    }
}
