/*
 * Immutable clip description whose uuid defaults to a fresh random UUID and which can produce a
 * mutable copy of itself.
 */
package app.timeline.model

import java.util.UUID

/**
 * Clip属性的不可变结构
 */
data class ClipModel(
    val uuid: String = UUID.randomUUID().toString(),// ClipModel的唯一标识
    val type: Int,
    val path: String,
    val timeData: ClipRange,
    val drawData: DrawData = DrawData(),// 绘制相关的源数据
) {
    /**
     * 转化为中间操作的动态结构
     */
    fun toVariableClipModel(): VariableClipModel {
        // The uuid carries over and both overlap times start at 0, so the mutable copy keeps the
        // clip's identity.
        return VariableClipModel(
            uuid, type, path, timeData, 0L, 0L, drawData
        )
    }
}
