/*
 * Renders the cover's stickers into the edit view through the shared sticker renderer, driven by
 * MediaSource callbacks. Each new media model goes to onMediaChanged, a changed sticker is updated
 * in place from its new model, and selection by uuid goes to the edit context. The sticker
 * duration it reports is the cover's seek time, which places stickers at the chosen cover frame.
 */
package lib.core.app.module.cover.viewstate.listener

import app.core.editor.module.cover.state.CoverOperatorState
import app.edit.sticker.BaseStickerRender
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.cover.CoverViewModel
import lib.core.app.base.ui.scene.MediaSource

/**
 * Keeps the edit view's items in step with the cover's stickers, placed at the chosen cover frame.
 */
class CoverUIListener(
    private val coverViewModel: CoverViewModel,
    editViewContext: EditViewContext
) : BaseStickerRender<CoverOperatorState>(editViewContext), MediaSource {

    override val stickerDuration: Long?
        get() = coverViewModel.seekTime

    override fun onMediaModelChanged(mediaModel: MediaModel) = onMediaChanged(mediaModel)

    override fun applyUpdate(newItem: StickerModel, oldItem: StickerModel) = updateSticker(newItem)

    override fun selectStickerByUuid(uuid: String) = editContext.setSelectedId(uuid)
}
