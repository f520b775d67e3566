/*
 * Contract for search history: query with a limit as LiveData, insert an entry, clear all.
 */
package music.history.dao

import androidx.lifecycle.LiveData
import com.tencent.videocut.module.music.history.SearchHistoryEntity

interface SearchHistoryRepository {

    fun queryHistory(limit: Int): LiveData<List<SearchHistoryEntity>>

    fun insertHistory(entity: SearchHistoryEntity)

    fun clearHistory()
}
