package menu.handler

import common.list.ItemMarker
import app.edit.core2.Action
import app.edit.state.EditState

/**
 * 策略处理所需参数集合
 *
 * @param type 策略类型（选择器主键）
 * @param data 编辑状态数据
 * @param action 操作
 */
data class MenuArgs(
    val type: ItemMarker,
    val data: EditState?,
    val action: Action?
)
