/*
 * Keeps template category and card state for a community screen, fed by LiveData from
 * MediaQueryService. loadCategories publishes root categories into categoriesResult and sends each
 * category's children to its own sub-category LiveData. getTemplateInfoByCategory and
 * reloadTemplateInfoByCategory push page results for one category into a single per-category
 * MediatorLiveData. Network pages are stored in cardsByCategory and local pages in
 * localCardsByCategory. Per-category sets of shown template ids drop repeats from later network
 * pages, and a reload resets them. updateTemplateCard patches one card in every list and published
 * result that holds it.
 */
package com.tencent.videocut.module.community.viewmodel

import androidx.lifecycle.LiveData
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.TemplateCategoryEntity
import com.tencent.videocut.entity.template.TemplateInfoParams
import com.tencent.videocut.entity.template.TemplatePageResult
import com.tencent.videocut.lib.once.Once
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.safeAddSource
import app.download.switchmap2.TemplateRequestResult
import app.livedata.Resource as Resource2
import app.media2.MediaQueryService
import app.template.diff2.TemplateCategoryDiffCallback
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback

class CommunityTemplateViewModel : ViewModel() {

    companion object {
        /**
         * Computed once per process: the first access asks Once and records the visit, so every
         * later request in this process sends the same value even if Once would answer differently
         * afterwards.
         */
        private val newUserFlag: Lazy<Int> = lazy {
            if (Once.shouldShow(1, "key_is_new_user")) {
                Once.recordTimes(1, "key_is_new_user")
                1
            } else {
                0
            }
        }
        val IS_NEW_USER: Int get() = newUserFlag.value
    }

    /**
     * Resolved through Router on first use, not when the ViewModel is built.
     */
    private val resourceService: MediaQueryService by lazy {
        Router.getService(MediaQueryService::class.java)
    }
    private val categoriesResult = MediatorLiveData<Resource2<List<TemplateCategoryEntity>>>()
    /**
     * Network cards per category: load-more pages are appended, and a reload clears the list
     * first.
     */
    private val cardsByCategory = mutableMapOf<String, MutableList<TemplateCardEntity>>()
    /**
     * Template ids already delivered per category; filterUnshown uses them to drop repeats from
     * network pages.
     */
    private val shownTemplateIds = mutableMapOf<String, HashSet<String>>()
    /**
     * Local cards per category: each save replaces the whole list.
     */
    private val localCardsByCategory = mutableMapOf<String, MutableList<TemplateCardEntity>>()
    /**
     * One mediator per category, shared by every request for that category, so observers keep a
     * single stream across loads and reloads.
     */
    private val templateInfoLiveData = mutableMapOf<String, MediatorLiveData<TemplateRequestResult>>()
    /**
     * Last saved network page per category; its attachInfo is sent with the next load-more
     * request.
     */
    private val pageResults = mutableMapOf<String, TemplatePageResult>()
    /**
     * Entries exist only after getLoadingState is called, so showLoading cannot reach a category
     * nobody has asked about.
     */
    private val loadingFlags = mutableMapOf<String, MutableLiveData<Boolean>>()
    private val subCategoriesLiveData =
        mutableMapOf<String, MutableLiveData<List<TemplateCategoryEntity>>>()
    /**
     * Starts true. A finished category load with data sets it false, and that makes later
     * non-load-more template requests go to the network.
     */
    private val loadMoreFlag = MutableLiveData(true)
    private val updateSignal = MediatorLiveData<Int>()
    fun getCategoriesResult(): MediatorLiveData<Resource2<List<TemplateCategoryEntity>>> =
        categoriesResult

    fun getCardsByCategory(categoryId: String): List<TemplateCardEntity> {
        // Network cards take priority over local ones. A category with only local cards returns
        // those, and one with neither returns an empty list.
        return cardsByCategory[categoryId] ?: localCardsByCategory[categoryId] ?: emptyList()
    }

    fun getTemplateInfoLiveData(categoryId: String): MediatorLiveData<TemplateRequestResult> {
        // 如果已有 LiveData 就复用，没有才新建一个塞进 map
        return templateInfoLiveData.getOrPut(categoryId) {
            MediatorLiveData()
        }
    }

    fun getLoadingState(categoryId: String): LiveData<Boolean> =
        loadingFlags.getOrPut(categoryId) { MutableLiveData(false) }

    fun getUpdateSignal(): MediatorLiveData<Int> = updateSignal

    fun getLoadMoreFlag(): MutableLiveData<Boolean> = loadMoreFlag

    /**
     * Uses postValue, so it may be called off the main thread; several quick posts can arrive as
     * only the last id.
     */
    fun postUpdateSignal(id: Int) {
        updateSignal.postValue(id)
    }

    /**
     * Counts only network cards, so a category with only local cards still returns false.
     */
    fun hasCachedCards(categoryId: String): Boolean = cardsByCategory[categoryId] != null

    /**
     * With null, every registered flag is set to true; an id that has no flag yet is ignored.
     */
    fun showLoading(categoryId: String? = null) {
        if (categoryId == null) {
            loadingFlags.forEach { it.value.value = true }
        } else {
            loadingFlags[categoryId]?.value = true
        }
    }

    /**
     * True only while the latest categories result carries status 2.
     */
    fun isLoading(): Boolean = categoriesResult.value?.status == 2

    /**
     * Replaces every card with the same templateId in both stored lists in place, and keeps each
     * old card's priority. For example, a stored card with priority 5 replaced by an entity with
     * priority 0 keeps priority 5. Each category's current result is then rebuilt and republished
     * with isUpdate set.
     */
    fun updateTemplateCard(templateCardEntity: TemplateCardEntity) {
        cardsByCategory.values.forEach { cardsList ->
            cardsList.indices.filter { index ->
                cardsList[index].templateId == templateCardEntity.templateId
            }.forEach { index ->
                val existing = cardsList[index]
                cardsList[index] = templateCardEntity.copy(
                    templateInfo = templateCardEntity.templateInfo.copy(priority = existing.templateInfo.priority)
                )
            }
        }
        localCardsByCategory.values.forEach { cardsList ->
            cardsList.indices.filter { index ->
                cardsList[index].templateId == templateCardEntity.templateId
            }.forEach { index ->
                val existing = cardsList[index]
                cardsList[index] = templateCardEntity.copy(
                    templateInfo = templateCardEntity.templateInfo.copy(priority = existing.templateInfo.priority)
                )
            }
        }
        templateInfoLiveData.values.forEach { liveData ->
            liveData.value?.let { request ->
                val pageResult = request.result.data
                // When a result has no data, the copied data stays null and the empty list goes
                // unused.
                val updatedCards =
                    replaceCard(pageResult?.templateCardList, templateCardEntity)
                        ?: emptyList<TemplateCardEntity>()
                liveData.value = request.copy(
                    result = request.result.copy(
                        data = pageResult?.copy(
                            templateCardList = updatedCards
                        )
                    ),
                    isUpdate = true
                )
            }
        }
    }

    /**
     * Null input gives null. With no matching id the same list instance comes back, and otherwise
     * a new list with the matches swapped while their old priority is kept.
     */
    private fun replaceCard(
        list: List<TemplateCardEntity>?,
        entity: TemplateCardEntity
    ): List<TemplateCardEntity>? {
        return list?.let {
            val replaceIndexes = list.indices.filter { index ->
                list[index].templateId == entity.templateId
            }
            if (replaceIndexes.isEmpty()) {
                return@let list
            }
            val newList = list.toMutableList()
            replaceIndexes.forEach { index ->
                val oldCard = list[index]
                newList[index] =
                    entity.copy(
                        templateInfo = entity.templateInfo.copy(priority = oldCard.templateInfo.priority)
                    )
            }
            newList
        }
    }

    fun getSubCategoryLiveData(categoryId: String): MutableLiveData<List<TemplateCategoryEntity>> =
        subCategoriesLiveData.getOrPut(categoryId) { MutableLiveData() }

    /**
     * With reset, the set is replaced by this page's ids; otherwise the ids are added to it.
     */
    private fun recordShownIds(categoryId: String, pageResult: TemplatePageResult, reset: Boolean) {
        val ids = shownTemplateIds.getOrPut(categoryId) { HashSet() }
        if (reset) {
            ids.clear()
        }
        ids.addAll(pageResult.templateCardList.map { it.templateId })
    }

    /**
     * Drops cards already shown in this category and repeats inside the page. For example, shown
     * {a, b} and page [b, c, c, d] give [c, d]. Other page fields come from fullCopy.
     */
    private fun filterUnshown(categoryId: String, pageResult: TemplatePageResult): TemplatePageResult {
        val shown = shownTemplateIds[categoryId]
        val filtered = pageResult.templateCardList.filter { card ->
            shown == null || !shown.contains(card.templateId)
        }.distinctBy { it.templateId }
        return pageResult.fullCopy(templateCardList = filtered)
    }

    /**
     * Removes repeats within the page only; it does not check the shown set.
     */
    private fun distinctCards(pageResult: TemplatePageResult): TemplatePageResult {
        val distinctCards = pageResult.templateCardList.distinctBy { it.templateId }
        return pageResult.fullCopy(templateCardList = distinctCards)
    }

    /**
     * The first page gets a copy of the list; later pages are appended unless isRefresh clears
     * them first. pageResults always keeps the latest page for paging.
     */
    private fun saveCards(categoryId: String, pageResult: TemplatePageResult, isRefresh: Boolean) {
        val cards = cardsByCategory[categoryId]
        if (cards == null) {
            cardsByCategory[categoryId] = pageResult.templateCardList.toMutableList()
        } else {
            if (isRefresh) cards.clear()
            cards.addAll(pageResult.templateCardList)
        }
        pageResults[categoryId] = pageResult
    }

    private fun saveLocalCards(categoryId: String, pageResult: TemplatePageResult) {
        val cards = localCardsByCategory[categoryId]
        if (cards == null) {
            localCardsByCategory[categoryId] = pageResult.templateCardList.toMutableList()
        } else {
            cards.clear()
            cards.addAll(pageResult.templateCardList)
        }
    }

    /**
     * Returns true if the diff reports any insert, remove, move or change. dispatchUpdatesTo calls
     * the callback before it returns, so isChanged is final when read.
     * TemplateCategoryDiffCallback decides which items count as equal.
     */
    fun isCategoryDataChanged(
        oldData: List<TemplateCategoryEntity>,
        newData: List<TemplateCategoryEntity>
    ): Boolean {
        var isChanged = false
        val diffCallback = TemplateCategoryDiffCallback(oldData, newData)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                isChanged = true
            }

            override fun onRemoved(position: Int, count: Int) {
                isChanged = true
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                isChanged = true
            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                isChanged = true
            }
        })
        return isChanged
    }

    /**
     * Groups categories by non-blank parent id, then posts to every registered sub-category
     * LiveData. A category with children gets them; one without gets a list holding itself if it
     * is a root, or an empty list. For example, A, C as roots and B under A give A [B] and C [C].
     */
    private fun distributeSubCategories(categories: List<TemplateCategoryEntity>) {
        val childGroup = mutableMapOf<String, MutableList<TemplateCategoryEntity>>()
        val roots = mutableListOf<TemplateCategoryEntity>()
        categories.forEach { category ->
            if (category.parentCategoryId.isNotBlank()) {
                childGroup.getOrPut(category.parentCategoryId) { mutableListOf() }.add(category)
            } else {
                roots.add(category)
            }
        }
        subCategoriesLiveData.forEach { entry ->
            val children = childGroup[entry.key] ?: roots.filter { it.categoryId == entry.key }
            entry.value.postValue(children)
        }
    }

    fun getSubCategories(categoryId: String): LiveData<List<TemplateCategoryEntity>> {
        return getSubCategoryLiveData(categoryId)
    }

    /**
     * Each call attaches a new source. Only root categories are published, but a sub-category
     * LiveData is registered for every category, children included, so distributeSubCategories can
     * reach them all.
     */
    fun loadCategories() {
        val newResult =
            resourceService.getTemplateCategories(IS_NEW_USER)
        categoriesResult.safeAddSource(newResult) { result ->
            categoriesResult.value = result.copy(data = result.data?.filter { it.parentCategoryId.isBlank() })
            result.data?.forEach { getSubCategories(it.categoryId) }
            // Status 0 and 2 end the request, status 3 keeps the source attached
            when (result.status) {
                // Finished: detach, hand out children, and clear loadMoreFlag if there was data.
                0 -> {
                    categoriesResult.removeSource(newResult)
                    result.data?.let { distributeSubCategories(it) }
                    if (result.data?.isEmpty() == false) {
                        loadMoreFlag.value = false
                    }
                }

                // Source stays attached; children are handed out and loadMoreFlag is set back to
                // true when there is data.
                3 -> {
                    result.data?.let { distributeSubCategories(it) }
                    if (result.data?.isEmpty() == false) loadMoreFlag.value = true
                }

                2 -> categoriesResult.removeSource(newResult)
            }
        }
    }

    /**
     * loadMore continues from the last saved page; otherwise loadFromNet follows loadMoreFlag
     * being false.
     */
    fun getTemplateInfoByCategory(categoryId: String, loadMore: Boolean = false) {
        val params = if (loadMore) {
            val attachInfo = pageResults[categoryId]?.attachInfo.orEmpty()
            TemplateInfoParams(
                categoryId = categoryId,
                attachInfo = attachInfo,
                loadFromNet = true,
                isLoadMore = loadMore,
                isNewUser = IS_NEW_USER
            )
        } else {
            TemplateInfoParams(
                categoryId = categoryId,
                loadFromNet = loadMoreFlag.value == false,
                isLoadMore = loadMore,
                isNewUser = IS_NEW_USER
            )
        }
        val liveData = resourceService.searchTemplates(params)
            .corMap(transform = { result ->
                TemplateRequestResult(pageParams = params, result = result)
            })
        val mediatorLiveData = getTemplateInfoLiveData(categoryId)
        mediatorLiveData.safeAddSource(liveData) { originResult ->
            var resultWithShown = originResult
            // Status 0 and 2 end the request, status 3 keeps the source attached
            when (resultWithShown.result.status) {
                // For a local request the page is saved as local cards and published unchanged.
                // For a network request the page is filtered against shown ids, appended,
                // recorded, and the filtered version is published.
                0 -> {
                    mediatorLiveData.removeSource(liveData)
                    val pageResult = resultWithShown.result.data
                    if (pageResult != null) {
                        if (!params.loadFromNet) {
                            saveLocalCards(categoryId, pageResult)
                        } else {
                            val filtered = filterUnshown(categoryId, pageResult)
                            resultWithShown =
                                resultWithShown.copy(result = resultWithShown.result.copy(data = filtered))
                            saveCards(categoryId, filtered, isRefresh = false)
                            recordShownIds(categoryId, filtered, reset = false)
                        }
                    }
                }

                2 -> {
                    mediatorLiveData.removeSource(liveData)
                }

                // Status 3 pages are always saved as local cards, whatever params asked for.
                3 -> {
                    val pageResult = resultWithShown.result.data
                    if (pageResult != null) {
                        saveLocalCards(categoryId, pageResult)
                    }
                }
            }
            // During load more, status 3 results are kept from observers, so a local page does not
            // replace the list being extended; every other result is published.
            if (!loadMore || resultWithShown.result.status != 3) {
                mediatorLiveData.value = resultWithShown
            }
        }
    }

    /**
     * Default params are used apart from category, isLoadMore and new-user flag. A finished result
     * replaces the stored cards and resets the shown ids to this page.
     */
    fun reloadTemplateInfoByCategory(categoryId: String) {
        val params = TemplateInfoParams(
            categoryId = categoryId,
            isLoadMore = false,
            isNewUser = IS_NEW_USER
        )
        val liveData = resourceService.searchTemplates(params)
            .corMap(transform = { result ->
                TemplateRequestResult(pageParams = params, result = result)
            })
        val mediatorLiveData = getTemplateInfoLiveData(categoryId)
        mediatorLiveData.safeAddSource(liveData) { originResult ->
            // Status 0 and 2 end the request, status 1 is only forwarded
            when (originResult.result.status) {
                0 -> {
                    mediatorLiveData.removeSource(liveData)
                    val fullResult = originResult.result.data
                    if (fullResult != null) {
                        // Repeats inside the page are removed, but earlier shown ids are not
                        // applied, because this page starts a new set.
                        val pageResult = distinctCards(fullResult)
                        val newOriginResult = originResult.copy(
                            result = originResult.result.copy(data = pageResult)
                        )
                        saveCards(categoryId, pageResult, isRefresh = true)
                        recordShownIds(categoryId, pageResult, reset = true)
                        // Only a finished result with data is published; a finished result without
                        // data detaches silently.
                        mediatorLiveData.value = newOriginResult
                    }
                }

                2 -> {
                    mediatorLiveData.removeSource(liveData)
                    mediatorLiveData.value = originResult
                }

                // Status 1 is only published. Statuses not listed here are neither published nor
                // detach the source.
                1 -> {
                    mediatorLiveData.value = originResult
                }
            }
        }
    }
}
