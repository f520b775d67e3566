/*
 * Moves a main-track clip into picture-in-picture. It carries both the resulting pip list and the
 * new main-track video list, and gives a toast text.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.PipModel

/**
 * 主轨转画中画
 */
data class SwitchMainToPipAction(
    val id: String,
    override val pips: List<PipModel>,  // 画中画列表
    val newVideos: List<MediaClip> // 主轨视频列表
) : PipListAction, MediaClipListProvider, ToastProvider {

    /**
     * Exposes newVideos through the shared clip-list interface, so handlers read it like any other
     * clip provider.
     */
    override val mediaClips: List<MediaClip>
        get() = newVideos

    /**
     * Looked up from resources on each read.
     */
    override val toastText: String
        get() = getAppString(StringResources.menu_default_text_main_switch_pip)
}
