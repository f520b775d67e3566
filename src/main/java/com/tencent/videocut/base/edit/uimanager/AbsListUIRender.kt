/*
 * Keeps a rendered list in step with the media model: each onMediaChanged rebuilds the items
 * through the subclass, stores them in items and runs applyDiff against the previous list.
 * applyDiff gets the edit script from DiffUtil using isSameItem and isSameContent, replays it on a
 * StateItem mirror of the old list, then calls updateItem for changed entries, removeItem for
 * dropped ones and addItem for new ones, in that order. Subclasses supply only how items are
 * built, compared and drawn.
 */
package com.tencent.videocut.base.edit.uimanager

import app.edit.sticker.EditUiListener
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.tencent.videocut.model.MediaModel

/**
 * 剪辑UI列表渲染器
 *
 * @param T 列表项类型
 */
abstract class AbsListUIRender<T> : EditUiListener {

    /**
     * Replaced only by onMediaChanged, and before the diff runs, so subclass callbacks already see
     * the new list here.
     */
    var items: List<T> = emptyList()
        private set

    /**
     * Changed only by onSceneChanged; it starts at DEFAULT and the diff logic never reads it.
     */
    var scene: EditUIScene = EditUIScene.DEFAULT
        private set

    /**
     * 媒体内容变化回调
     */
    override fun onMediaChanged(mediaModel: MediaModel) {
        val newItems = buildItems(mediaModel)
        val oldItems = items
        items = newItems

        applyDiff(newItems, oldItems)
    }

    /**
     * 构建列表项
     * 由子类根据mediaModel构建UI项
     *
     * @param mediaModel 媒体数据模型
     * @return 构建好的列表项数据
     */
    abstract fun buildItems(mediaModel: MediaModel): List<T>

    /**
     * 添加列表项
     * 由子类实现UI添加逻辑
     */
    abstract fun addItem(item: T)

    /**
     * 删除列表项
     * 由子类实现UI删除逻辑
     *
     * @param item 要删除的列表项
     */
    abstract fun removeItem(item: T)

    /**
     * 应用更新
     * 由子类实现UI更新逻辑
     */
    abstract fun applyUpdate(newItem: T, oldItem: T)

    /**
     * 更新列表项，转交给applyUpdate
     */
    fun updateItem(newItem: T, oldItem: T) {
        applyUpdate(newItem, oldItem)
    }

    /**
     * 列表项移动回调
     * 由子类实现移动逻辑
     * @param item 移动项
     * @param fromPosition 原始位置
     * @param toPosition 目标位置
     */
    open fun onItemMoved(item: T, fromPosition: Int, toPosition: Int) {
    }


    /**
     * 获取内容标识，用于检测内容是否有变化
     */
    abstract fun getContentKey(item: T): String


    /**
     * 是否检测移动
     * ture标记移动，false标记删除+插入
     */
    open fun detectMoves(): Boolean = false

    /**
     * 判断two item是否为同一个item，默认使用equals方法进行比较
     */
    open fun isSameItem(o1: T, o2: T): Boolean {
        return o1 == o2
    }

    /**
     * 判断two item是否为内容，默认使用getContentKey()进行比较
     */
    open fun isSameContent(o1: T, o2: T): Boolean {
        // Items with equal keys count as unchanged, so any property a subclass draws must be part
        // of getContentKey or its change never reaches applyUpdate.
        return getContentKey(o1) == getContentKey(o2)
    }



    /**
     * 应用列表差异
     */
    fun applyDiff(newList: List<T>, oldList: List<T>) {
        // Equal lists skip the diff entirely, so no add, remove, update or move callback fires.
        if (newList == oldList) return
        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldList.size

            override fun getNewListSize(): Int = newList.size

            override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
                return isSameItem(oldList[oldPos],newList[newPos])
            }

            override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
                return isSameContent(oldList[oldPos], newList[newPos])
            }

            // The old and new indices are handed to onChanged as the payload, but the listener
            // below does not read it.
            override fun getChangePayload(oldPos: Int, newPos: Int): Any {
                return Pair(oldPos, newPos)
            }
        }
        // Mirror of the old list that the dispatched operations are replayed on; DiffUtil reports
        // each position against the list as already edited, so after dispatch this mirror has the
        // same length and order as newList.
        val oldStateItems = oldList.map {
            StateItem(it)
        }.toMutableList()
        val adds = mutableListOf<T>()
        val removes = mutableListOf<T>()

        DiffUtil.calculateDiff(
            diffCallback,
            detectMoves(),
        ).dispatchUpdatesTo(object : ListUpdateCallback {

            override fun onInserted(position: Int, count: Int) {
                repeat(count) {
                    // Placeholder with no data; the real item is taken from newList by index in
                    // the merge loop.
                    oldStateItems.add(position, StateItem(null, StateType.ADD))
                }
            }

            override fun onRemoved(position: Int, count: Int) {
                repeat(count) {
                    // Only real old items carry data, so placeholders never end up in removes.
                    oldStateItems.removeAt(position).data?.apply {
                        removes.add(this)
                    }
                }
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                val item = oldStateItems.removeAt(fromPosition)
                oldStateItems.add(toPosition, item)
                item.data?.apply {
                    // These are positions in the intermediate list during dispatch, not final
                    // indices in newList; this runs only when detectMoves returns true.
                    onItemMoved(this, fromPosition, toPosition)
                }
            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                for (a in position until (position + count)) {
                    oldStateItems[a].type = StateType.UPDATE
                }
            }
        })

        // 将新的数据和原数据进行合并，新增的Item映射到新数据
        var newIndex = 0
        // Example: old [A,B,C], new [A,C2,D], with isSameItem matching C and C2 but their content
        // keys differing. The mirror becomes [A, C(UPDATE), ADD] with B in removes; the walk calls
        // updateItem(C2, C) at index 1 and queues D at index 2.
        oldStateItems.forEach {
            when (it.type) {
                StateType.ADD -> {
                    adds.add(newList[newIndex])
                }

                StateType.UPDATE -> {
                    it.data?.run {
                        updateItem(newList[newIndex], this)
                    }
                }

                else -> {
                }
            }
            newIndex++
        }
        // 移除Item
        if (removes.isNotEmpty()) {
            removeItems(removes)
        }
        // 新增Item
        if (adds.isNotEmpty()) {
            addItems(adds)
        }

    }

    fun removeItems(list: List<T>) {
        list.forEach {
            removeItem(it)
        }
    }

    fun addItems(list: List<T>) {
        list.forEach {
            addItem(it)
        }
    }


    // ---------------- 回调方法 ----------------


    /**
     * 功能状态变化（编辑模式切换）
     */
    override fun onSceneChanged(scene: EditUIScene) {
        this.scene = scene
    }

    enum class StateType {
        ORIGINAL,
        ADD,
        UPDATE
    }

    /**
     * 针对于diff响应结果数据的包装
     */
    class StateItem<T>(val data: T?, var type: StateType = StateType.ORIGINAL) {

        /**
         * Both equality and hash combine data and type, so the same data in a different state is a
         * different StateItem.
         */
        override fun equals(other: Any?): Boolean {
            return (this === other) ||
                    (other is StateItem<*> && this.data == other.data && this.type == other.type)
        }

        override fun hashCode(): Int {
            return 31 * (this.data?.hashCode() ?: 0) + type.hashCode()
        }

        override fun toString(): String {
            return "StateItem(data=$data, type=$type)"
        }
    }

}
