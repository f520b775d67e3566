/*
 * Reuses the animation panel view model for text stickers, built from the same session, store and
 * progress repository, with only teardown changed.
 */
package com.tencent.videocut.module.edit.main.textsticker.viewmodel

import app.session.TavSession
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.module.edit.main.animation.AnimPanelViewModel
import com.tencent.videocut.reduxcore.Store
import app.edit.state.EditState

class TextStickerAnimViewModel(
    tavSession: TavSession,
    store: Store<EditState>,
    playerRepo: PlayerProgressRepository
) : AnimPanelViewModel(tavSession, store, playerRepo) {
    /**
     * Empty body with no super call, so none of AnimPanelViewModel's onDestroy logic runs here.
     */
    override fun onDestroy() {}
}
