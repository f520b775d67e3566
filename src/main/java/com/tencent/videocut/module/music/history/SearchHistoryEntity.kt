package com.tencent.videocut.module.music.history

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One music search: its key (searching it again replaces the row), when, how many results, whether it succeeded. */
@Entity(tableName = "history")
data class SearchHistoryEntity(
    @PrimaryKey val searchKey: String,
    val searchTimeMs: Long,
    val searchResultCount: Int,
    val success: Boolean
)
