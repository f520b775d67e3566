package app.edit.action2

/**
 * 记录编辑层的索引
 */
data class UpdateEditingLayerIndex(val editingLayerIndex: Int) : EditorAction
