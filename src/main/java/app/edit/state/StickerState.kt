/*
 * Holds sticker editing state as one immutable value and exposes four of its properties through
 * StickerIdProvider, so code that only needs the active id, type, caption and material choices can
 * read it through that interface.
 */
package app.edit.state

import app.edit.core2.AppState
import com.tencent.videocut.model.StickerModel
import shared.core.app.edit.base.state.StickerIdProvider

/**
 * The defaults start with no sticker active: activeId and stickerId are null, editingLayerIndex is
 * -1, and caption settings apply to all captions.
 */
data class StickerState(
    override val activeId: String? = null,
    val editingLayerIndex: Int = -1,
    override val type: StickerModel.Type = StickerModel.Type.DEFAULT,
    val isInPanel: Boolean = false,
    val isTextFragmentOpened: Boolean = false,
    val isInputFragmentOpened: Boolean = false,
    val resignWhenOutOfBounds: Boolean = false,
    val stickerId: String? = null,
    override val isApplyToAllCaption: Boolean = true, // 默认为批量设置
    override val lastClickMaterialId: String = "" // 上次点击的素材id
) : AppState, StickerIdProvider
