package lib.core.app.base.ui.scene

import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.model.MediaModel

/**
 * Listener of the cover editor's UI: hears each scene switch and each new media model.
 */
interface MediaSource {
    fun onSceneChanged(scene: EditUIScene)

    fun onMediaModelChanged(mediaModel: MediaModel)
}
