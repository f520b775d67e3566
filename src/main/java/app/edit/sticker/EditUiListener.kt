package app.edit.sticker

import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.model.MediaModel

/**
 * 编辑UI事件监听器接口
 */
interface EditUiListener {
    /**
     * UI场景切换回调
     */
    fun onSceneChanged(scene: EditUIScene)

    /**
     * 素材数据更新回调
     */
    fun onMediaChanged(media: MediaModel)
}
