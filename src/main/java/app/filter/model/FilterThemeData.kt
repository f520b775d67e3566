/*
 * Describes one theme and its lut list for display. The download state is derived from the luts
 * unless a value has been set by hand. isSameTheme compares the displayed fields and ignores the
 * report lambda.
 */
package app.filter.model

import android.view.View
import com.tencent.libui.widget.sticker.StickerEntry
import com.tencent.libui.widget.sticker.StickerEntry.DownloadState.DOWNLOADED
import com.tencent.libui.widget.sticker.StickerEntry.DownloadState.DOWNLOADING
import com.tencent.libui.widget.sticker.StickerEntry.DownloadState.DOWNLOAD_NOT_STARTED
import com.tencent.videocut.module.edit.main.filter.model.LutResData

/**
 * 滤镜与主题的视图数据
 * @property id 主题id
 * @property name 主题名称
 * @property cover 列表封面
 * @property blurCover 详情封面
 * @property categoryId 所属分类id
 * @property groupRes 主题下滤镜列表
 * @property report 上报
 */
data class FilterThemeData(
    val id: String,
    val name: String,
    val cover: String,
    val blurCover: String,
    val categoryId: String,
    val groupRes: List<LutResData>,
    val report: (View) -> Unit
) {
    /**根据主题下滤镜列表计算的下载状态*/
    val downloadSate: StickerEntry.DownloadState
        get() =
            if (groupRes.any { it.downloadState == DOWNLOADING }) {
                // Any downloading lut wins first, then any not-started one; for example, luts
                // [DOWNLOADED, DOWNLOAD_NOT_STARTED] give DOWNLOAD_NOT_STARTED.
                DOWNLOADING
            } else if (groupRes.any { it.downloadState == DOWNLOAD_NOT_STARTED }) {
                DOWNLOAD_NOT_STARTED
            } else {
                // All other cases, including an empty groupRes, give DOWNLOADED.
                DOWNLOADED
            }

    /**手动设置的下载状态，未设置时为null*/
    private var state: StickerEntry.DownloadState? = null

    /**主题下载状态*/
    var downloadState: StickerEntry.DownloadState
        get() = state ?: downloadSate
        set(value) {
            // Once set, the override hides the derived value for this object's life. state is not
            // a constructor property, so copy() drops it and equals ignores it.
            state = value
        }

    /**
     * 在整体上下文中，两个主体数据是否相同
     */
    fun isSameTheme(other: FilterThemeData?): Boolean {
        // Unlike the generated equals, this leaves out report, so instances built with different
        // report lambdas still count as the same theme.
        return other != null
                && id == other.id
                && name == other.name
                && cover == other.cover
                && blurCover == other.blurCover
                && categoryId == other.categoryId
                && groupRes == other.groupRes
    }
}
