/*
 * Loads sound-effect categories and paged material lists through MediaQueryService and keeps
 * per-category caches that SoundPageView reads. loadSoundEffects takes the paging marker from the
 * last cached page and tags each response with its category and load-more flag. It then updates
 * both caches before emitting to materialPageLiveData. updateDownloadInfo patches cached items in
 * place.
 */
package com.tencent.videocut.module.sound.viewmodel

import app.config2.MaterialPathProvider
import app.sound.pageinfo.MaterialPageInfo
import app.livedata.Resource
import app.media2.MediaQueryService
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.module.music.viewModel.BasePlayViewModel
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.safeAddSource
import androidx.lifecycle.MediatorLiveData

class SoundEffectViewModel : BasePlayViewModel() {

    val resService: MediaQueryService by lazy {
        Router.getService(MediaQueryService::class.java)
    }

    override fun getPlayerType(): Int = 2

    val categoriesLiveData = MediatorLiveData<Resource<List<CategoryEntity>>>()

    val materialPageLiveData =
        MediatorLiveData<Resource<MaterialPageInfo>>()

    // 缓存每个分类的分页结果
    val pageResultsByCategory = mutableMapOf<String, Resource<MaterialPageInfo>>()

    // 缓存每个分类的音效列表
    val materialsByCategory = mutableMapOf<String, MutableList<MaterialEntity>>()

    fun loadCategories(){
        val categoriesData = resService.getSubCategories(MaterialPathProvider.soundEffectPath)
        categoriesLiveData.safeAddSource(categoriesData) { res ->
            categoriesLiveData.value = res
        }
    }

    fun loadSoundEffects(categoryEntity: CategoryEntity, isLoadMore: Boolean = false) {
        val categoryId = categoryEntity.id
        // Empty for a first page, so the request starts from the beginning.
        val attachInfo = getAttachInfo(isLoadMore, categoryId)
        val soundMaterialData = resService.getMaterialPage(
            MaterialPathProvider.soundEffectPath, categoryId, attachInfo
        )
        // Status, error code and message are kept, so observers can tell which category a response
        // is for and whether it is a later page.
        val result = soundMaterialData.corMap { res ->
            val data = res.data
            Resource(
                res.status,
                res.errorCode,
                res.message,
                MaterialPageInfo(data, categoryEntity, isLoadMore)
            )
        }

        materialPageLiveData.safeAddSource(result){ res ->
            // 0 成功，1 加载中，2 失败
            when (res.status) {
                0 -> {
                    val musics = res.data?.result?.materials
                    if (musics != null) {
                        // A later page is appended only if the category already has a cached list;
                        // otherwise its items are not cached.
                        if (isLoadMore) {
                            materialsByCategory[categoryId]?.addAll(musics)
                        } else {
                            materialsByCategory[categoryId] = musics.toMutableList()
                        }
                    }
                    // Cached even when no materials came back, so getLoadState still reports
                    // success.
                    pageResultsByCategory[categoryId] = res
                }
                1,
                2 -> {
                    // A later page that is loading or failed keeps the last cached page data, so
                    // its paging marker is not lost.
                    val previousData = if (isLoadMore) pageResultsByCategory[categoryId]?.data else null
                    // On a first-page load, or with no earlier page cached, the raw response is
                    // stored as is.
                    pageResultsByCategory[categoryId] = previousData?.let {
                        Resource(res.status, res.errorCode, res.message, it.copy(isLoadMore = true))
                    } ?: res
                }
            }
            // Emitted after the caches change, so observers that read them see this response.
            materialPageLiveData.value = res
        }

    }

    /**
     * 获取分页查询的标记
     */
    fun getAttachInfo(isLoadMore: Boolean, categoryId: String): String {
        return if (isLoadMore) {
            pageResultsByCategory[categoryId]?.data?.result?.attachInfo ?: ""
        } else {
            ""
        }
    }

    /**
     * Null until a response for the category has arrived.
     */
    fun getLoadState(categoryEntity: CategoryEntity) = pageResultsByCategory[categoryEntity.id]?.status

    fun updateDownloadInfo(updateEntity: MaterialEntity) {
        val id = updateEntity.id
        // Every cached item with this id is updated, across all categories.
        materialsByCategory.forEach {
            it.value.forEach {
                if(it.id == id){
                    it.downloadInfo = updateEntity.downloadInfo
                }
            }
        }
    }

}
