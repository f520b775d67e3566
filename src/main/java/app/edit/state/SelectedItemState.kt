package app.edit.state

import app.edit.core2.AppState
import com.tencent.videocut.module.edit.main.effect.select.viewmodel.EffectViewModel

/**
 * 被选中的项
 */
data class SelectedItemState(val curItem: EffectViewModel.SelectedItem?, val lastItem: EffectViewModel.SelectedItem?) : AppState
