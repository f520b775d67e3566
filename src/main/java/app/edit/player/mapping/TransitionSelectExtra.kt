package app.edit.player.mapping

/**
 * 转场选中时附带的参数：选中的index和上一次的选中类型
 */
data class TransitionSelectExtra(val index: Int, val lastSelectType: Int)
