/*
 * Keeps a cached list of template cards for each personal page type and pages through them with
 * MediaQueryService. Each request's outcome is published on that page's own MediatorLiveData.
 * loadPage checks the user and paging state, then fetchTemplates sends a request with the stored
 * attachInfo cursor; on success storeResult appends or replaces the cards, and on failure the page
 * is cleared. onCollectChanged and removeContribute edit the cached lists in place and repost the
 * last result so observers redraw. checkContributeTemplate puts a fresh first contribution page on
 * fetchResult, and checkFirstPage reloads the contribution page when a given first page differs
 * from the cache.
 */
package com.tencent.videocut.module.personal

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import app.livedata.Resource
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.TemplatePageResult
import com.tencent.videocut.entity.template.UserInfoParams
import app.resources.drawable.UserInfoHelper
import template.pag.view.isContentSame
import com.tencent.videocut.module.personal.model.PersonalTemplatePageType
import app.media2.MediaQueryService
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.safeAddSource

class PersonalTemplateViewModel : ViewModel() {

    /**
     * Looked up through the Router on first use only, not when the ViewModel is built.
     */
    private val resourceService: MediaQueryService by lazy {
        Router.getService(MediaQueryService::class.java)
    }

    /**
     * The last successful page for each type; a missing or null entry means the next request
     * starts from an empty cursor and load-more is not blocked.
     */
    private val pageResults: MutableMap<PersonalTemplatePageType, TemplatePageResult?> = mutableMapOf()
    private val templateCards: MutableMap<PersonalTemplatePageType, MutableList<TemplateCardEntity>> = mutableMapOf()

    val fetchResult = MediatorLiveData<Resource<TemplatePageResult>>()

    private val pageLiveData: MutableMap<PersonalTemplatePageType, MediatorLiveData<TemplateRequestResult>> =
        mutableMapOf()

    // Set after a contribution is removed locally so the next contribution check is skipped once
    private var skipNextFetch = false

    fun loadPage(pageType: PersonalTemplatePageType, isLoadMore: Boolean = false) {
        if (openId().isBlank()) {
            return
        }
        // Load-more stops once the stored page reports isFinish, but a fresh load always goes
        // ahead.
        if (isLoadMore && pageResults[pageType].let { it?.isFinish == true }) {
            return
        }
        fetchTemplates(pageType, isLoadMore)
    }

    private fun fetchTemplates(pageType: PersonalTemplatePageType, isLoadMore: Boolean) {
        // Asks for 20 cards per page; the cursor is empty unless this is a load-more.
        val userInfoParams = UserInfoParams(
            openId(),
            buildAttachInfo(isLoadMore, pageType),
            20
        )
        val request = when (pageType) {
            PersonalTemplatePageType.COLLECTION -> {
                resourceService.getUserTemplates(userInfoParams)
            }

            else -> {
                resourceService.getUserTemplatesPaged(userInfoParams)
            }
        }
        val templateLoadResult = request.corMap {
            TemplateRequestResult(
                isLoadMore = isLoadMore,
                result = it
            )
        }
        val resultLiveData = liveDataOf(pageType)
        // Statuses other than 0 and 2 leave the source attached so later emissions still arrive;
        // the source is removed only after a final status.
        resultLiveData.safeAddSource(templateLoadResult) {
            // status 0: success, 2: failure
            when (it.result.status) {
                0 -> {
                    // The cards are stored before the value is set, so an observer that calls
                    // getTemplates sees the new list.
                    it.result.data?.let { result ->
                        storeResult(pageType, result, isLoadMore)
                    }
                    resultLiveData.value = it
                    resultLiveData.removeSource(templateLoadResult)
                }

                2 -> {
                    clearPage(pageType)
                    resultLiveData.value = it
                    resultLiveData.removeSource(templateLoadResult)
                }
            }
        }
    }

    /**
     * Drops the cursor and cards, then loads from the first page; with a blank openId the list
     * simply stays empty.
     */
    fun resetPage(type: PersonalTemplatePageType) {
        pageResults[type] = null
        templateCards[type]?.clear()
        loadPage(type)
    }

    fun getTemplates(pageType: PersonalTemplatePageType): List<TemplateCardEntity> {
        return templateCards[pageType] ?: emptyList()
    }

    /**
     * Creates one LiveData per page type on first request and reuses it, so observers and
     * fetchTemplates share the same instance.
     */
    fun liveDataOf(pageType: PersonalTemplatePageType): MediatorLiveData<TemplateRequestResult> {
        return pageLiveData[pageType]
            ?: MediatorLiveData<TemplateRequestResult>().also {
                pageLiveData[pageType] = it
            }
    }

    /**
     * A collected card is moved to the front of the list and an uncollected one is dropped; if the
     * collection page was never stored, nothing changes.
     */
    fun onCollectChanged(templateCardEntity: TemplateCardEntity) {
        val mData = templateCards[PersonalTemplatePageType.COLLECTION]
        val result = mData?.find { it.templateId == templateCardEntity.templateId }
        if (result != null) {
            mData?.remove(result)
        }
        if (templateCardEntity.hasCollected()) {
            mData?.add(0, templateCardEntity)
        }
        // Reposts only if the page already has a value, with isLoadMore false so observers treat
        // it as a full refresh; postValue delivers it later on the main thread.
        pageLiveData[PersonalTemplatePageType.COLLECTION]?.value?.apply {
            pageLiveData[PersonalTemplatePageType.COLLECTION]?.postValue(
                copy(
                    isLoadMore = false,
                    isCollectTemplate = templateCardEntity.hasCollected()
                )
            )
        }
    }

    fun removeContribute(templateCardEntity: TemplateCardEntity) {
        val contributeResult = templateCards[PersonalTemplatePageType.CONTRIBUTION]?.find {
            it.templateId == templateCardEntity.templateId
        }
        if (contributeResult != null) {
            templateCards[PersonalTemplatePageType.CONTRIBUTION]?.remove(contributeResult)
        }
        pageLiveData[PersonalTemplatePageType.CONTRIBUTION]?.value?.apply {
            pageLiveData[PersonalTemplatePageType.CONTRIBUTION]?.postValue(
                copy(
                    isLoadMore = false,
                    isCollectTemplate = false,
                )
            )
        }

        // Makes the next checkContributeTemplate call return without fetching, once.
        skipNextFetch = true
    }

    fun checkContributeTemplate() {
        if (skipNextFetch) {
            skipNextFetch = false
            return
        }
        val userInfoParams = UserInfoParams(
            openId(),
            buildAttachInfo(false, PersonalTemplatePageType.CONTRIBUTION),
            20
        )
        // Always the first page of contributions, with the same page size as loadPage.
        val liveData = resourceService.getUserTemplatesPaged(userInfoParams)
        fetchResult.safeAddSource(liveData) {
            fetchResult.value = it
            // status 0: success, 2: failure
            when (it.status) {
                0 -> {
                    fetchResult.removeSource(liveData)
                }

                2 -> {
                    Logger.d(
                        "PersonalTemplateViewModel",
                        "checkIfContributeTemplate failed, errorCode:${it.errorCode}, errorMsg${it.message}"
                    )
                    fetchResult.removeSource(liveData)
                }

                else -> Unit
            }
        }
    }

    /**
     * If the cache holds fewer cards than the new first page, for example 5 against 8, the page is
     * reloaded; with 25 against 20, only the first 20 are compared.
     */
    fun checkFirstPage(firstPageTemplate: List<TemplateCardEntity>) {
        if ((templateCards[PersonalTemplatePageType.CONTRIBUTION]?.size ?: 0) < firstPageTemplate.size) {
            resetPage(PersonalTemplatePageType.CONTRIBUTION)
            return
        }

        val oldList =
            templateCards[PersonalTemplatePageType.CONTRIBUTION]?.subList(0, firstPageTemplate.size) ?: emptyList()
        if (isSameTemplateList(oldList, firstPageTemplate)) {
            return
        }
        resetPage(PersonalTemplatePageType.CONTRIBUTION)
    }

    /**
     * A load-more appends to the list and a fresh load replaces it; the first store copies the
     * page's list into a new mutable list.
     */
    private fun storeResult(type: PersonalTemplatePageType, result: TemplatePageResult, isLoadMore: Boolean) {
        val mData = templateCards[type]
        if (mData == null) {
            templateCards[type] = result.templateCardList.toMutableList()
        } else {
            if (!isLoadMore) {
                mData.clear()
            }
            mData.addAll(result.templateCardList)
        }
        pageResults[type] = result
    }

    private fun clearPage(type: PersonalTemplatePageType) {
        pageResults[type] = null
        templateCards[type]?.clear()
    }

    /**
     * The stored attachInfo is used only for load-more, and is empty when no page has been stored.
     */
    private fun buildAttachInfo(isLoadMore: Boolean, pageType: PersonalTemplatePageType): String {
        return if (isLoadMore) {
            pageResults[pageType]?.attachInfo.let { it ?: "" }
        } else {
            ""
        }
    }

    fun isTemplateChanged(oldData: List<TemplateCardEntity>, newData: List<TemplateCardEntity>): Boolean {
        return !isSameTemplateList(oldData, newData)
    }

    /**
     * Compares the lists in order with isContentSame, so the same cards in a different order count
     * as a change.
     */
    private fun isSameTemplateList(old: List<TemplateCardEntity>, new: List<TemplateCardEntity>): Boolean {
        if (old.size != new.size) {
            return false
        }
        old.forEachIndexed { index, oldEntity ->
            val newEntity = new[index]
            if (!oldEntity.isContentSame(newEntity)) {
                Logger.d("PersonalTemplateViewModel", "template changed; old:$oldEntity, \n new$newEntity ")
                return false
            }
        }
        return true
    }

    /**
     * An empty string stands for a user with no openId, which loadPage treats as not logged in.
     */
    private fun openId(): String = UserInfoHelper.getOpenId().orEmpty()

    /**
     * isCollectTemplate is set only on the reposts from onCollectChanged and removeContribute; it
     * stays false for network results.
     */
    data class TemplateRequestResult(
        val isLoadMore: Boolean,
        val result: Resource<TemplatePageResult>,
        val isCollectTemplate: Boolean = false,
    )
}
