package com.tencent.videocut.module.cover.state.helper

import app.core.editor.module.cover.state.CoverOperatorState
import app.edit.action3.SelectItem
import app.edit.action3.SelectTimelineAction
import com.tencent.videocut.module.cover.state.action.EditingLayerAction
import com.tencent.videocut.reduxcore.Store

/**
 * Resets the text panels' part of the cover store when a panel closes: the selected text sticker
 * and the text layer being edited.
 */
object TextStickerStoreHelper {

    /** No text sticker stays selected. */
    fun resetSelectedSticker(store: Store<CoverOperatorState>) {
        store.dispatch(SelectTimelineAction(SelectItem("", 4, extra = null)))
    }

    fun clearStickerSelection(store: Store<CoverOperatorState>) = resetSelectedSticker(store)

    /** No text layer stays in editing. */
    fun clearEditState(store: Store<CoverOperatorState>) {
        store.dispatch(EditingLayerAction(-1))
    }
}
