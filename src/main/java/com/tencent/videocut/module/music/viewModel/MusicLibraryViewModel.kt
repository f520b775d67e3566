/*
 * Adds music search and search history to the shared player view model. search builds paging
 * parameters from the newest result, and searchMusic swaps the LiveData source of searchResults so
 * only the latest request feeds it. Each emission is paired with the parameters that produced it,
 * so observers can tell which key and page a result belongs to. The history list is loaded lazily
 * once, and inserts run on an IO coroutine.
 */
package com.tencent.videocut.module.music.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.livedata.Resource as Resource2
import app.media2.MediaQueryService
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.MusicCategory
import com.tencent.videocut.entity.MusicSearchParams
import com.tencent.videocut.entity.MusicSearchResult
import com.tencent.videocut.entity.MusicSearchType
import com.tencent.videocut.module.music.history.SearchHistoryEntity
import com.tencent.videocut.module.music.history.SearchHistoryManager
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.safeAddSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MusicLibraryViewModel : BasePlayViewModel() {

    /**
     * Looked up from the router only when first used.
     */
    private val resourceServiceHolder = lazy {
        Router.getService(MediaQueryService::class.java)
    }
    private val resourceService: MediaQueryService
        get() {
            return resourceServiceHolder.value
        }

    private var lastSearchKey = ""
    private var searchResults = MediatorLiveData<Pair<MusicSearchParams, Resource2<MusicSearchResult>>>()
    private var searchParams = MusicSearchParams("", "", MusicSearchType.TYPE_COMMON)
    private var currentSearchResult: LiveData<Pair<MusicSearchParams, Resource2<MusicSearchResult>>>? = null

    private val searchHistoryLazy: Lazy<LiveData<List<SearchHistoryEntity>>> = lazy {
        SearchHistoryManager.queryHistory(30)
    }

    fun getCategories(): LiveData<Resource2<List<MusicCategory>>> = resourceService.getMusicCategories()

    /**
     * Calling with no arguments repeats the last key; with isLoadMore true it asks for the
     * following page of that key.
     */
    fun search(searchKey: String = lastSearchKey, isLoadMore: Boolean = false) {

        lastSearchKey = searchKey

        searchParams = if (!isLoadMore) {
            searchParams.copy(attachInfo = "", strSearch = searchKey, iPage = 1)
        } else if (searchResults.value?.second?.status == 0) {
            searchParams.copy(
                attachInfo = searchResults.value?.second?.data?.attachInfo ?: "",
                strSearch = searchKey,
                iPage = (searchResults.value?.second?.data?.curPage ?: 0) + 1,
            )
        } else {
            searchParams
        }
        searchMusic(searchParams)
    }

    private fun searchMusic(searchParams: MusicSearchParams) {
        // Detaching the previous source keeps responses from an older search from overwriting the
        // current one.
        currentSearchResult?.let {
            searchResults.removeSource(it)
        }
        val newResult = resourceService.searchMusic(searchParams).corMap {
            searchParams to it
        }
        searchResults.safeAddSource(newResult) {
            searchResults.value = it
        }
        currentSearchResult = newResult
    }

    fun getSearchResults(): MediatorLiveData<Pair<MusicSearchParams, Resource2<MusicSearchResult>>> = searchResults

    val searchHistory: LiveData<List<SearchHistoryEntity>>
        get() {
            return searchHistoryLazy.value
        }

    fun addSearchHistory(searchStr: String, searchResultNum: Int = 0, success: Boolean = false) {
        // Runs on a new scope not bound to this view model, so the insert is not cancelled when it
        // is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            SearchHistoryManager.insertHistory(searchStr, searchResultNum, success)
        }
    }

    fun isSearchHistoryEmpty(): Boolean {
        // True both before the history has loaded (null) and when it has loaded with no entries.
        return searchHistory.value == null || searchHistory.value?.isEmpty() == true
    }
}
