package app.edit.action3

import app.edit.core2.Action
import com.tencent.videocut.module.edit.main.effect.select.viewmodel.EffectViewModel

/**
 * Wraps a single EffectViewModel.DownloadItem as an action, with no other data.
 */
data class DownloadAction(val item: EffectViewModel.DownloadItem): Action
