/*
 * AppState wrapping a DownloadItem, which has no default and must be supplied.
 */
package app.edit.state

import app.edit.core2.AppState
import com.tencent.videocut.module.edit.main.effect.select.viewmodel.DownloadItem

data class DownloadItemState(
    val downloadItem: DownloadItem
) : AppState
