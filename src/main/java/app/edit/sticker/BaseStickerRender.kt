package app.edit.sticker

import app.model.builder.buildTransform
import app.clip.convert.fitTransform
import app.edit.core2.AppState
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.uimanager.AbsListUIRender
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.StickerModel

/**
 * 贴纸相关UI Render的基类
 * 提供了通用的贴纸处理逻辑
 */
abstract class BaseStickerRender<State : AppState>(
    protected val editContext: EditViewContext
) : AbsListUIRender<StickerModel>() {

    override fun onStickerChanged(model: StickerModel) {
        // Changes re-select the sticker only while the sticker scene is active.
        if (getScene() == EditUIScene.STICKER) {
            selectStickerByUuid(model.uuid)
        }
    }

    override fun onStickerSelected(model: StickerModel) {
        updateSticker(model)
    }

    override fun buildItems(mediaModel: MediaModel): List<StickerModel> {
        // Disabled stickers never become list items.
        return mediaModel.stickers.filter { !it.disabled }
    }

    override fun getStickerUuid(model: StickerModel): String = model.uuid

    protected fun updateSticker(model: StickerModel) {
        // The duration limit from getStickerDuration may be null.
        val transform = model.buildTransform(
            getStickerDuration()
        ).let {
            model.fitTransform(it)
        }
        // The last argument is true only for stickers without captionInfo.
        editContext.updateTransform(model.uuid, transform, model.captionInfo == null)
    }

    /**
     * 获取贴纸的时长限制
     */
    abstract fun getStickerDuration(): Long?

    /**
     * 选择指定uuid的贴纸
     */
    abstract fun selectStickerByUuid(uuid: String)
}
