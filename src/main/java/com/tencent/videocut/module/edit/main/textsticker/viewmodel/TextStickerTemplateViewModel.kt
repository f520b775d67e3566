/*
 * Exposes the text sticker category list from MediaQueryService and a way to mark the player as
 * stopped through the store.
 */
package com.tencent.videocut.module.edit.main.textsticker.viewmodel

import androidx.lifecycle.LiveData
import app.config2.MaterialPathProvider
import app.edit.action2.ChangePlayerStatusAction
import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.state.EditState
import app.livedata.Resource as Resource2
import app.media2.MediaQueryService
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.reduxcore.Store

class TextStickerTemplateViewModel(
    store: Store<EditState>
) : BaseViewModel<EditState, Store<EditState>>(store) {

    /**
     * Returns the service's LiveData as is, with each call querying the text sticker path again.
     */
    fun getCategories(): LiveData<Resource2<List<CategoryEntity>>> {
        return Router.getService(MediaQueryService::class.java).getCategories(MaterialPathProvider.textStickerPath)
    }

    /**
     * Dispatches a not-playing status, the same action setLoading(false) sends in the template
     * list view model.
     */
    fun stopLoading() {
        dispatch(ChangePlayerStatusAction(false))
    }
}
