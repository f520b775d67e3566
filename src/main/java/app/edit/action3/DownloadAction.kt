package app.edit.action3

import app.edit.core2.Action
import com.tencent.videocut.module.edit.main.effect.select.viewmodel.DownloadItem

/**
 * Wraps a single DownloadItem as an action, with no other data.
 */
data class DownloadAction(val item: DownloadItem): Action
