/*
 * Supplies the text sticker template panel with its category tabs and the user's collected
 * material ids, all read through ResService for the text sticker category. Each query keeps only
 * resources with status 0, 2 or 3, then maps them with Dispatchers.IO. Ids from the first load and
 * from every add or remove feed the shared collectionIds mediator, which isCollected reads
 * synchronously. Add and remove also post the affected item, with a true or false flag, to
 * collectionChangeResult.
 */
package com.tencent.videocut.module.cover.texttemplate.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.utils.filter as filterLiveData
import com.tencent.videocut.utils.corMap as transformLiveData
import app.livedata.Resource
import app.device.service.PermissionService as ContributeSwitchService
import app.config2.GlobalContext
import app.core.editor.material.category.TextCategory
import app.core.editor.arch.viewmodel.ActionDispatcher
import app.core.editor.module.cover.CoverIdRes
import app.core.editor.module.cover.state.CoverOperatorState
import common.base.core.resource.ResService
import app.core.ui.model.FontItemInfo
import kotlinx.coroutines.Dispatchers

public class TextStickerTemplateViewModel(store: Store<CoverOperatorState>) :
    ActionDispatcher<CoverOperatorState, Store<CoverOperatorState>>(store) {

    public companion object {
        /**
         * Key of the extra collection category tab, also paired with the animation flag so the UI
         * can locate that tab.
         */
        public const val COLLECTION_KEY: String = "textsticker_collection"
    }

    /**
     * Resolved through Router on first use, then reused by every query in this class.
     */
    public val resService: ResService by lazy {
        Router.getService(ResService::class.java)
    }

    public fun getCategoryLiveData(): LiveData<Resource<List<CategoryEntity>>> {
        val liveData: LiveData<Resource<List<CategoryEntity>>> =
            resService.getCategoryList(TextCategory.textStickerCategoryId()).filterLiveData {
                // Only resources with status 0, 2 or 3 reach the mapping step; all others are
                // dropped.
                it.status == 0 || it.status == 2 || it.status == 3
            }.transformLiveData(Dispatchers.IO) {
                val categories: MutableList<CategoryEntity>? = it.data?.toMutableList()
                // Prepend the collection tab when the feature is switched on
                if (categories != null && isCollectionEnabled()) {
                    val category = CategoryEntity(
                        COLLECTION_KEY,
                        TextCategory.textStickerCategoryId(),
                        "",
                        GlobalContext.getContext().resources.getString(CoverIdRes.material_collection_tab_name),
                        0,
                        HashMap<Int, String>(),
                        0,
                        emptyList()
                    )
                    // Index 0 puts the collection tab first, ahead of the categories returned by
                    // the service.
                    categories.add(0, category)
                    it.copy(data = categories)
                } else {
                    // When data is null or collection is switched off, the resource passes through
                    // unchanged.
                    it
                }
            }
        return liveData
    }

    public fun isCollectionEnabled(): Boolean {
        // The flag is read again on every call, so a change shows up the next time categories or
        // the animation state are computed.
        return Router.getService(ContributeSwitchService::class.java).hasFlag("enable_collection")
    }

    /**
     * Shared by load, add and remove; its value is the id list from whichever source emitted last.
     */
    public var collectionIds: MediatorLiveData<List<String>> = MediatorLiveData<List<String>>()

    private val collectionChange: MutableLiveData<Pair<Boolean, FontItemInfo>> =
        MutableLiveData<Pair<Boolean, FontItemInfo>>()

    public val collectionChangeResult: LiveData<Pair<Boolean, FontItemInfo>>
        get() = collectionChange

    public fun getCollectionIdList(): LiveData<List<String>> {
        val liveData: LiveData<List<String>?> =
            resService.getCollectionIdList(TextCategory.textStickerCategoryId()).filterLiveData {
                it.status == 0 || it.status == 2 || it.status == 3
            }.transformLiveData(Dispatchers.IO) {
                it.data
            }
        // Each call adds a fresh source to the same mediator, and earlier sources stay attached. A
        // null list is written too, which clears the ids.
        collectionIds.addSource(liveData, object : Observer<List<String>?> {
            override fun onChanged(value: List<String>?) {
                collectionIds.value = value
            }

        })
        return collectionIds
    }

    public fun removeMaterialCollection(loadingItemInfo: FontItemInfo) {
        val liveData = resService.removeCollection(TextCategory.textStickerCategoryId(), loadingItemInfo.material.id).filterLiveData {
            it.status == 0 || it.status == 2 || it.status == 3
        }.transformLiveData(Dispatchers.IO) {
            it.data
        }
        collectionIds.addSource(liveData, object : Observer<List<String>?> {
            override fun onChanged(value: List<String>?) {
                // Null results are skipped, so collectionIds keeps its last list and no change is
                // posted.
                value?.let {
                    collectionIds.value = it
                    // postValue allows this to run off the main thread; false marks a removal.
                    collectionChange.postValue(Pair(false, loadingItemInfo))
                }
            }

        })
    }

    public fun addMaterialCollection(loadingItemInfo: FontItemInfo) {
        val liveData = resService.addCollection(TextCategory.textStickerCategoryId(), loadingItemInfo.material.id).filterLiveData {
            it.status == 0 || it.status == 2 || it.status == 3
        }.transformLiveData(Dispatchers.IO) {
            it.data
        }
        collectionIds.addSource(liveData, object : Observer<List<String>?> {
            override fun onChanged(value: List<String>?) {
                value?.let {
                    collectionIds.value = it
                    // true marks an addition, so observers can tell the two outcomes apart.
                    collectionChange.postValue(Pair(true, loadingItemInfo))
                }
            }

        })

    }

    /**
     * Whether the first tab (the collection tab) plays its guide animation: while collection is on
     * and nothing is collected yet.
     */
    public fun getAnimationResLiveData(): LiveData<Pair<Boolean, String>> =
        getCollectionIdList().map { Pair(isCollectionEnabled() && it.isNullOrEmpty(), COLLECTION_KEY) }

    public fun isCollected(materialId: String): Boolean {
        val value = collectionIds.value
        // Returns false while no id list has been loaded yet.
        return value?.contains(materialId) ?: false
    }
}
