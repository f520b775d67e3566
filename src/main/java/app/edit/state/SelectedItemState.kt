package app.edit.state

import app.edit.core2.AppState
import com.tencent.videocut.module.edit.main.effect.select.viewmodel.SelectedItem

/**
 * 被选中的项
 */
data class SelectedItemState(val curItem: SelectedItem?, val lastItem: SelectedItem?) : AppState
