/*
 * Base render that keeps the edit view context in step with the media model's stickers. Enabled
 * stickers form the item list keyed by uuid. Added items get a transform from buildTransform and
 * fitTransform, registered under their uuid, and removed items are taken out of the context by
 * uuid. Subclasses supply the duration limit and selection.
 */
package app.edit.sticker

import app.clip.convert.buildTransform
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

    override fun removeItem(model: StickerModel) {
        // A removed sticker is taken out of the edit view context.
        editContext.removeItem(model.uuid)
    }

    override fun addItem(model: StickerModel) {
        updateSticker(model)
    }

    override fun buildItems(mediaModel: MediaModel): List<StickerModel> {
        // Disabled stickers are left out, so this render never adds them to the context.
        return mediaModel.stickers.filter { !it.disabled }
    }

    override fun getContentKey(model: StickerModel): String = model.uuid

    /**
     * Subclasses can also call this to refresh a sticker: stickerDuration goes to buildTransform,
     * and fitTransform adjusts the result before it is added under the uuid.
     */
    protected fun updateSticker(model: StickerModel) {
        // The time from stickerDuration may be null.
        val transform = model.buildTransform(
            stickerDuration
        ).let {
            model.fitTransform(it)
        }
        editContext.addItem(model.uuid, transform, false)
    }

    /**
     * 获取贴纸的时长限制
     */
    abstract val stickerDuration: Long?

    /**
     * 选择指定uuid的贴纸
     */
    abstract fun selectStickerByUuid(uuid: String)
}
