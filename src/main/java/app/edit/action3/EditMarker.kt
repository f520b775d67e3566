package app.edit.action3

import app.edit.core2.Action

/**
 * 编辑操作的标记接口
 */
interface EditMarker : Action
