/*
 * Room database holding search history rows at schema version 1 without an exported schema; the
 * generated subclass supplies the DAO.
 */
package com.tencent.videocut.module.music.history

import androidx.room.Database
import androidx.room.RoomDatabase
import music.history.dao.SearchHistoryRepository

@Database(entities = [SearchHistoryEntity::class], version = 1, exportSchema = false)
abstract class SearchHistoryDatabase : RoomDatabase() {
    abstract fun searchHistoryDao(): SearchHistoryRepository
}
