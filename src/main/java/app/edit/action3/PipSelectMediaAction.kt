package app.edit.action3

import app.edit.action2.PreviewAction
import app.edit.state.Arguments

/**
 * 选择 画中画数据
 */
data class PipSelectMediaAction(val arguments: Arguments): PreviewAction
