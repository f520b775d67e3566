package com.tencent.videocut.module.music.history

import androidx.room.Room
import com.tencent.tav.router.core.Router
import music.history.dao.SearchHistoryRepository

/** The music search history, kept in its own database; writes must run off the main thread. */
object SearchHistoryManager {

    private val dao: SearchHistoryRepository by lazy {
        Room.databaseBuilder(Router.getAppContext()!!, SearchHistoryDatabase::class.java, "music_search_history")
            .build()
            .searchHistoryDao()
    }

    /** The newest [limit] searches, newest first. */
    fun queryHistory(limit: Int) = dao.queryHistory(limit)

    fun insertHistory(searchKey: String, searchResultCount: Int, success: Boolean) {
        dao.insertHistory(SearchHistoryEntity(searchKey, System.currentTimeMillis(), searchResultCount, success))
    }

    fun clearHistory() {
        dao.clearHistory()
    }
}
