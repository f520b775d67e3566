package com.tencent.tavcut.operator

import com.tencent.tavcut.model.ClipSource
import com.tencent.tavcut.rendermodel.entity.Entity

/**
 * 裁剪项
 */
interface IClipSourceOperator {

    /**
     * 向所在轨道添加
     */
    fun addEntityAt(entity: Entity, layer: Int): Entity?

    /**
     * 复制某个裁剪项
     */
    fun copyEntity(entity: Entity) : Entity

    /**
     * 插入裁剪项
     */
    fun insertSources(index: Int, sources: List<ClipSource>) : Boolean

    /**
     * 一次性删除指定数量的裁剪项
     */
    fun deleteSources(sources: List<ClipSource>) : Boolean

    /**
     * 重新排列
     */
    fun reorderSource(fromIndex: Int, toIndex: Int)

    /**
     * 复制指定裁剪项
     */
    fun copySources(index: Int, sources: List<ClipSource>) : List<ClipSource>

    /**
     * 获取指定裁剪项
     */
    fun getSourceAt(trackIndex: Int, sourceIndex: Int): ClipSource?

    enum class InvalidStatus {
        /**
         * 添加了一个不存在的轨道
         */
        ADD_INVALID_INDEX,
        /**
         * 移除了一个索引超出现有的轨道数量的轨道
         */
        REMOVE_INVALID_INDEX,
        /**
         * 对一个不存在的轨道进行了替换操作
         */
        REPLACE_INVALID_INDEX,
        /**
         * 对一个不存在的轨道进行了分割操作
         */
        SPLIT_INVALID_INDEX,
        /**
         * 对一个不存在的轨道进行了调速操作
         */
        ADJUST_SPEED_INVALID_INDEX,
        /**
         * 对一个不存在的轨道进行重新排序操作
         */
        REORDER_INVALID_INDEX,
        /**
         * 复制了一个不存在的轨道
         */
        COPY_INVALID_INDEX,
        /**
         * 对一个不存在的轨道调整裁剪时间区间
         */
        ADJUST_TIMERANGE_INVALID_INDEX,
        /**
         * 删除操作达到限制
         */
        DELETE_LIMIT,
        /**
         * 当前轨道无法再进行分割操作
         */
        SPLIT_LIMIT
    }
}
