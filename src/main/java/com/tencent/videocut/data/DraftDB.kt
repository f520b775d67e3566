/*
 * Room database at schema version 2 holding the draft table; its model fields are stored through
 * the imported codec, registered as type converters.
 */
package com.tencent.videocut.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.draft.db.DraftModelCodec as Converters
import app.draft.db.DraftRepository

@Database(entities = [DraftEntity::class], version = 2, exportSchema = false)
@TypeConverters(Converters::class)
abstract class DraftDB : RoomDatabase() {
    abstract fun draftDao(): DraftRepository

    companion object
}
