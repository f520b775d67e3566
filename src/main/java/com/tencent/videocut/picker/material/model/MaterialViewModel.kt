/*
 * Loads material categories and paged material lists from MediaQueryService, caches them per
 * category id and exposes them as LiveData, while also tracking a download status for each
 * material. getCategoryLiveData refreshes the shared category list that getChildCategories reads.
 * loadSubCategoryData fills the page and material caches that isCategoryFinished, getMaterials,
 * getAttachInfo and materialsToJson read. A load-more request appends only to a list that an
 * earlier successful first-page load created for the same id, and it takes its attachInfo from
 * that stored page. Download statuses sit in a concurrent map that is published to
 * downloadStatusLiveData only when a caller asks.
 */
package com.tencent.videocut.picker.material.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import download.material.isDownloaded
import app.config2.AppContextHolder
import app.config2.MaterialPathProvider
import app.res4.PickerStateStore
import app.res4.StringResources
import app.material.ui.ClipStateChecker
import app.report4.toReportMaterialEntity
import app.livedata.Resource as Resource2
import app.media2.MediaQueryService
import app.util.JsonUtils
import com.tencent.tav.router.core.Router
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialPageResult
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.safeAddSource
import java.util.concurrent.ConcurrentHashMap

/**
 * 物料数据管理类
 */
public class MaterialViewModel : ViewModel() {
    /**
     * Resolved from Router on first access, so the lookup happens at the first category or page
     * request.
     */
    public val resService: MediaQueryService by lazy { Router.getService(MediaQueryService::class.java) }

    /**
     * Last stored page resource per sub-category id; its result supplies isFinish and attachInfo
     * for the next load.
     */
    private val subCategoryPages: MutableMap<String, Resource2<MaterialPageInfo>> = mutableMapOf()
    /**
     * Accumulated materials per sub-category id: replaced by a first-page success, appended to by
     * a load-more success.
     */
    private val subCategoryMaterials: MutableMap<String, MutableList<MaterialEntity>> = mutableMapOf()
    /**
     * Every category, children included, from the last response with status 0 or 3 that carried
     * data.
     */
    private val categories: MutableList<CategoryEntity> = mutableListOf()
    /**
     * One mediator per sub-category id, reused by later calls so existing observers also receive
     * further pages.
     */
    public val subCategoryLiveData: MutableMap<String, MediatorLiveData<Resource2<MaterialPageInfo>>> = mutableMapOf()

    public val downloadStatusLiveData: MutableLiveData<Map<String, DownloadStatus>> = MutableLiveData()
    /**
     * Concurrent because setDownloadStatus may run off the main thread, which is also why it
     * publishes with postValue.
     */
    private val downloadStatuses = ConcurrentHashMap<String, DownloadStatus>()

    /**
     * 创建素材分类列表
     */
    private fun createCategoryList(): MutableList<CategoryEntity> =
        mutableListOf<CategoryEntity>().apply {
            // The "my material" category is added only when ClipStateChecker.checkReady() passes,
            // and it always precedes the clip category.
            if (ClipStateChecker.checkReady()) {
                add(createCategory(
                    "MY_MATERIAL_CATEGORY_ID",
                    AppContextHolder.getAppContext().getString(StringResources.my_material)
                ))
            }

            add(createCategory(
                "CLIP_MATERIAL_CATEGORY_ID",
                AppContextHolder.getAppContext().getString(StringResources.clip_material)
            ))
        }

    /**
     * 获取素材下载状态表
     */
    public fun getDownloadStatusMap(): Map<String, DownloadStatus> = downloadStatuses

    /**
     * 获取子分类列表
     */
    public fun getChildCategories(categoryId: String): List<CategoryEntity> =
        categories.filter { it.parentSubId == categoryId }

    /**
     * 检查分类数据是否加载完成
     */
    public fun isCategoryFinished(categoryId: String): Boolean =
        subCategoryPages[categoryId]?.data?.result?.isFinish == true

    /**
     * Each call starts a new request and builds a new mediator that emits root categories. The
     * source is detached once a status of 0 or 2 arrives.
     */
    public fun getCategoryLiveData(
        isInsertLocalCategories: Boolean = false
    ): LiveData<LoadCategoryInfo> = MediatorLiveData<LoadCategoryInfo>().apply {
        val categoryListLiveData = resService.getCategories(MaterialPathProvider.materialsPath)
            .corMap { resource ->
                if (resource.status == 0 || resource.status == 3) {
                    // Null data leaves the previously cached categories in place.
                    resource.data?.let { categories ->
                        this@MaterialViewModel.categories.clear()
                        this@MaterialViewModel.categories.addAll(categories)
                    }
                }
                LoadCategoryInfo(filterRootCategories(resource, isInsertLocalCategories), resource.status)
            }

        safeAddSource(categoryListLiveData, CategoryObserver(this, categoryListLiveData))
    }

    /**
     * Marks each material COMPLETE if it is already on disk and NOT_STARTED otherwise, overwriting
     * any status set earlier through setDownloadStatus.
     */
    private fun updateDownloadStatuses(materials: List<MaterialEntity>) {
        materials.forEach { material ->
            downloadStatuses[material.id] = if (material.isDownloaded()) {
                DownloadStatus.COMPLETE
            } else {
                DownloadStatus.NOT_STARTED
            }
        }
    }

    /**
     * Root categories are those whose parentSubId is empty, and local ones go first when
     * requested. Null data yields only the local categories, whatever the flag. Example: flag
     * false with data [A(root), B(child of A)] gives [A].
     */
    private fun filterRootCategories(
        resource: Resource2<out List<CategoryEntity>>,
        isInsertLocalCategories: Boolean
    ) = resource.data
        ?.filter { it.parentSubId.isEmpty() }
        ?.let { rootCategories ->
            mutableListOf<CategoryEntity>().apply {
                if (isInsertLocalCategories) addAll(createCategoryList())
                addAll(rootCategories)
            }
        } ?: createCategoryList()

    /**
     * 获取分类下的素材列表
     */
    public fun getMaterials(subCategoryId: String): List<MaterialEntity> =
        subCategoryMaterials[subCategoryId] ?: emptyList()

    /**
     * 设置素材下载状态
     */
    public fun setDownloadStatus(materialId: String, status: DownloadStatus, notify:Boolean = false) {
        // The map itself is posted rather than a snapshot, so observers also see changes made
        // after the post.
        downloadStatuses[materialId] = status
        if (notify) {
            downloadStatusLiveData.postValue(downloadStatuses)
        }
    }

    /**
     * 加载分类素材数据
     */
    public fun loadSubCategoryData(
        subCategoryId: String,
        isLoadMore: Boolean = false
    ): LiveData<Resource2<MaterialPageInfo>> {
        // Storing the mediator before the finished check keeps one instance per id even on early
        // return.
        val liveData = subCategoryLiveData[subCategoryId] ?: MediatorLiveData()
        subCategoryLiveData[subCategoryId] = liveData

        // 已加载完成，直接返回
        if (subCategoryPages[subCategoryId]?.data?.result?.isFinish == true) {
            // No new request is made; an observer gets the last value already held by the
            // mediator.
            return liveData
        }

        // Each call adds another source to the same mediator, so overlapping calls for one id all
        // feed it.
        val pageInfoLiveData = resService.getMaterialPage(
            MaterialPathProvider.materialsPath,
            subCategoryId,
            getAttachInfo(isLoadMore, subCategoryId)
        ).corMap {
            Resource2(it.status, it.errorCode, it.message,
                MaterialPageInfo(it.data, subCategoryId, isLoadMore)
            )
        }

        liveData.safeAddSource(pageInfoLiveData, object : Observer<Resource2<MaterialPageInfo>> {
            override fun onChanged(resource: Resource2<MaterialPageInfo>) {
                when (resource.status) {
                    0 -> {
                        resource.data?.result?.let { result ->
                            if (isLoadMore) {
                                // If no list exists yet for this id, the appended page is dropped.
                                subCategoryMaterials[subCategoryId]?.addAll(result.materials)
                            } else {
                                subCategoryMaterials[subCategoryId] = result.materials.toMutableList()
                            }
                            // Only materials from this page are refreshed; earlier pages keep
                            // their statuses.
                            updateDownloadStatuses(result.materials)
                        }
                        subCategoryPages[subCategoryId] = resource
                    }
                    // Statuses 1 and 2 replace the stored page of a first-page request but leave the
                    // material list alone; any other status is only forwarded.
                    1, 2 -> if (!isLoadMore) subCategoryPages[subCategoryId] = resource
                }

                // Every status is forwarded, including those that change no cache.
                liveData.value = resource
                // Other statuses keep the source attached so that later emissions still arrive.
                if (resource.status == 0 || resource.status == 2) {
                    liveData.removeSource(pageInfoLiveData)
                }
            }
        })

        return liveData
    }

    /**
     * 上报分类数据
     */
    public fun reportCategory(entity: CategoryEntity) {
        // Only records the entity as the last sub-category in PickerStateStore.
        PickerStateStore.setLastSubCategory(entity)
    }

    /**
     * A first-page request always sends an empty attach info, which restarts paging from the
     * beginning.
     */
    private fun getAttachInfo(isLoadMore: Boolean, categoryId: String): String =
        if (isLoadMore) subCategoryPages[categoryId]?.data?.result?.attachInfo.orEmpty() else ""

    /**
     * 素材列表转上报json
     */
    public fun materialsToJson(ids: List<String>): String = JsonUtils.toJson(
        ids.mapNotNull { id ->
            subCategoryMaterials.values.flatten().find { it.id == id }
        }.map { it.toReportMaterialEntity() }) ?: ""

    /**
     * A local category with only its id and name set; every other field is empty or zero.
     */
    private fun createCategory(categoryId: String, categoryName: String): CategoryEntity =
        CategoryEntity(categoryId, "", "", categoryName, 0, hashMapOf(), 0, emptyList())

    /**
     * 素材分类数据和加载状态
     */
    public data class LoadCategoryInfo(val data: List<CategoryEntity>?, val status: Int)

    /**
     * 素材分页数据和加载状态
     */
    public data class MaterialPageInfo(val result: MaterialPageResult?, val categoryId: String, val isLoadMore: Boolean)

    /**
     * Forwards each category value to the mediator and detaches the source once a status of 0 or 2
     * arrives, the same rule loadSubCategoryData applies to pages.
     */
    private class CategoryObserver(
        private val mediator: MediatorLiveData<LoadCategoryInfo>,
        private val data: LiveData<LoadCategoryInfo>
    ) : Observer<LoadCategoryInfo> {
        override fun onChanged(value: LoadCategoryInfo) {
            mediator.value = value
            if (value.status == 0 || value.status == 2) {
                mediator.removeSource(data)
            }
        }
    }
}
