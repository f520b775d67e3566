/*
 * Loads the clips of a home-page theme by id. No filters are offered, and the repository's own
 * LiveData is handed back unchanged.
 */
package com.tencent.videocut.picker.txvideo.model

import androidx.lifecycle.LiveData
import app.core.picker.base.data.model.ClipListResult
import app.core.picker.base.data.model.FilterParams
import app.core.picker.base.data.model.HandlerConfig
import app.core.picker.base.data.model.PageParams
import app.core.picker.base.handler.IMaterialGroupHandler
import app.core.picker.base.handler.MediaSource
import com.tencent.logger.Logger
import com.tencent.videocut.picker.txvideo.repository.MaterialGroupPageRepository

class HomePageThemeMaterialGroupHandler : IMaterialGroupHandler<HomePageThemeMaterialGroupModel> {

    private val materialGroupPageRepository by lazy { MaterialGroupPageRepository() }

    override fun loadFilterParams(
        material: HomePageThemeMaterialGroupModel,
        onLoadFilterCallback: MediaSource
    ) {
        // Reports an empty FilterParams at once, in the same call, with no request made.
        onLoadFilterCallback.onFilterLoaded(FilterParams())
    }

    override fun loadClipList(
        materialGroupModel: HomePageThemeMaterialGroupModel,
        filterParams: FilterParams,
        pageInfo: PageParams
    ): LiveData<Result<ClipListResult>> {
        Logger.d(HomePageAspectMaterialGroupHandler.TAG, "loadClipList themeId=${materialGroupModel.themeId} pageInfo${pageInfo}")

        // Only the theme id and page info are sent; the result LiveData comes straight from the
        // repository.
        return materialGroupPageRepository.loadClipList(materialGroupModel.themeId, pageInfo)
    }

    override val config: HandlerConfig
        get() = HandlerConfig(false, false, false)

    companion object {
        const val TAG = "HomePageAspectMaterialGroupHandler"
    }
}
