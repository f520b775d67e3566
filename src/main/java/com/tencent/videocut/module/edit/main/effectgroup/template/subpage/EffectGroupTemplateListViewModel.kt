/*
 * A view model for a list of effect group templates that loads a category's materials and turns
 * each one into a LoadingItemInfo. Items are converted back into an EffectCategory by
 * buildMaterialInfo, which feeds both downloading and the preview screen. selectedMaterialId is
 * shared state: it is put into the preview bundle and decides whether adding shows a message.
 * materialMap holds downloaded wrappers keyed by material id.
 */
package com.tencent.videocut.module.edit.main.effectgroup.template.subpage

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.tencent.libui.model.LoadingItemStatus
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.module.edit.main.effectgroup.EffectGroupMaterialDownloader
import com.tencent.videocut.module.edit.main.effectgroup.preview.EffectGroupPreviewFragment
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.filter
import kotlinx.coroutines.Dispatchers
import app.config2.MaterialPathProvider
import app.edit.action2.OpenEffectGroupPreviewAction
import download.material.isDownloaded
import app.media.previewVideoUrl
import app.edit.core.StringResources
import app.effect.model.EffectCategory
import app.effect.model.EffectGroupWrapper
import app.iconlist.online.EffectGroupBusinessData
import app.guide.util.getAppString
import app.edit.state.EditState
import app.edit.action3.MessageAction
import app.media2.MediaQueryService
import app.base.module.arch.viewmodel.BaseViewModel
import app.loading.model.LoadingItemData
import app.loading.model.LoadingItemInfo

class EffectGroupTemplateListViewModel constructor(
    store: Store<EditState>,
    val playerRepo: PlayerProgressRepository,
) : BaseViewModel<EditState, Store<EditState>>(store) {

    var selectedMaterialId = ""
    /**
     * Filled only by cacheMaterial. A second cache for the same id replaces the earlier one.
     */
    val materialMap = mutableMapOf<String, EffectGroupWrapper>()

    private val resService: MediaQueryService by lazy {
        Router.getService(MediaQueryService::class.java)
    }

    private val effectGroupMaterialDownloader by lazy { EffectGroupMaterialDownloader() }

    private fun toTemplateItem(entity: MaterialEntity, index: Int): LoadingItemInfo {
        return LoadingItemInfo(
            LoadingItemData().apply {
                coverUrl = entity.icon
                id = entity.id
                customMaterialData = entity
                name = entity.name
                businessData = EffectGroupBusinessData(
                    desc = entity.desc,
                    previewVideoUrl = entity.previewVideoUrl(),
                    ratio = 0.56f,
                    composedInfo = entity.extra.composedInfo
                )
            },
            index,
        ).apply {
            // Downloaded materials start as SUCCEED with progress 100. Any other material is
            // DEFAULT and keeps whatever progress LoadingItemInfo starts with.
            loadingStatus = if (entity.isDownloaded()) LoadingItemStatus.SUCCEED else LoadingItemStatus.DEFAULT
            if (loadingStatus == LoadingItemStatus.SUCCEED) {
                loadingProgress = 100
            }
        }
    }

    /**
     * A null list gives an empty list, so callers never receive null.
     */
    private fun List<MaterialEntity>?.toTemplateItems(): List<LoadingItemInfo> {
        return this?.map {
            toTemplateItem(it, 1)
        } ?: emptyList()
    }

    private fun buildMaterialInfo(categoryId: String, item: LoadingItemInfo): EffectCategory {
        // A safe cast, so an item without EffectGroupBusinessData still builds a category. For
        // example, missing business data gives an empty desc, an empty previewVideoUrl and an
        // empty includeMidList.
        val businessData = item.data.businessData as? EffectGroupBusinessData
        return EffectCategory(
            categoryId = categoryId,
            id = item.data.id,
            name = item.data.name,
            desc = businessData?.desc ?: "",
            coverUrl = item.data.coverUrl,
            previewVideoUrl = businessData?.previewVideoUrl ?: "",
            includeMidList = businessData?.composedInfo?.includeMIDList ?: emptyList(),
        )
    }

    /**
     * Returns whatever loadEffectGroup returns for the category built from this item.
     */
    fun downloadMaterial(categoryId: String, info: LoadingItemInfo) = effectGroupMaterialDownloader
        .loadEffectGroup(buildMaterialInfo(categoryId, info))

    fun openPreview(categoryId: String, info: LoadingItemInfo) {

        val bundle = Bundle()

        // The preview receives the rebuilt category together with the current selectedMaterialId.
        bundle.putParcelable("material_data", buildMaterialInfo(categoryId, info))
        bundle.putString("selected_material_id", selectedMaterialId)
        store.dispatch(OpenEffectGroupPreviewAction(EffectGroupPreviewFragment::class.java, bundle))
    }

    fun onAddEffectGroup() {
        // Pending downloads are cancelled on every add, even when nothing is selected.
        effectGroupMaterialDownloader.cancelDownloads()
        if (hasSelectedMaterial()) {
            // The message is sent only for a non-blank id, so an empty or whitespace-only id skips
            // it.
            dispatch(MessageAction(getAppString(StringResources.effect_group_add)))
        }
    }

    private fun hasSelectedMaterial() = selectedMaterialId.isNotBlank()

    fun getTemplateList(
        subCategoryId: String,
        isLoadMore: Boolean
    ): LiveData<List<LoadingItemInfo>> {
        // isLoadMore is used only in this log line and does not change the request.
        Logger.d(TAG, "getTemplateList isLoadMore:$isLoadMore")
        // Only results with status 0, 2 or 3 pass the filter, and all other results are dropped.
        // The mapping to template items runs on Dispatchers.IO.
        return resService.getCategoryMaterials(MaterialPathProvider.msjSuitePath, subCategoryId)
            .filter { result ->
                result.status == 0 || result.status == 2 || result.status == 3
            }.corMap(Dispatchers.IO) {
                it.data.toTemplateItems()
            }
    }

    fun cacheMaterial(info: LoadingItemInfo, materialContent: EffectGroupWrapper?) {
        // A null wrapper is ignored and leaves any earlier entry for the id in place.
        materialContent ?: return
        materialMap[info.data.id] = materialContent
    }

    companion object {
        private const val TAG = "EffectGroupTemplateListViewModel"
    }
}
