/*
 * Keeps one Room database per process for the material, category, download, template and timbre
 * caches, and hands out a DAO for each table group. Callers reach it only through getInstance or
 * its alias get. These build the database lazily on the first call, using double-checked locking
 * on the companion object.
 */
package com.tencent.videocut.resource

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.cache.dao.AudioWaveDao
import app.cache.dao.CategoryDao
import app.cache.dao.FileUsedDao
import app.cache.dao.MaterialDao
import app.cache.dao.ResourceDownloadDao
import app.cache.dao.SimpleRspDao
import app.cache.dao.TemplateCardDao
import app.cache.dao.TemplateCategoryDao
import app.timbre.dao.SliceDao
import app.timbre.dao.TimbreSliceDao
import app.timbre.dao.TimbreSynthesisDao

/**
 * The materials, downloads, templates and timbre cache database (schema in AppDatabase_Impl), one per process.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun timbreSynthesisDao(): TimbreSynthesisDao
    abstract fun audioWaveDao(): AudioWaveDao
    abstract fun categoryDao(): CategoryDao
    abstract fun fileUsedDao(): FileUsedDao
    abstract fun materialDao(): MaterialDao
    abstract fun resourceDownloadDao(): ResourceDownloadDao
    /**
     * Declared as a property rather than a function, so Java callers reach it as
     * getSimpleRspDao().
     */
    abstract val simpleRspDao: SimpleRspDao
    abstract fun sliceDao(): SliceDao
    abstract fun templateCardDao(): TemplateCardDao
    abstract fun templateCategoryDao(): TemplateCategoryDao
    abstract fun timbreSliceDao(): TimbreSliceDao

    companion object {
        /**
         * File name Room gives the database in the app's database folder.
         */
        private const val DB_NAME = "videocut_resource"

        /**
         * Volatile, so a thread that skips the synchronized block still sees a fully built
         * instance that another thread published.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * The first check skips the lock once the database exists. The second check, inside the
         * lock, stops two threads that both saw null from building two databases.
         */
        @JvmStatic
        fun getInstance(context: Context): AppDatabase = instance ?: synchronized(this) {
            // Builds from the application context, so the singleton holds no reference to the
            // Activity or Service that happened to call first.
            instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DB_NAME)
                .build().also { instance = it }
        }

        /**
         * Alias of getInstance for callers that use the shorter name.
         */
        @JvmStatic
        fun get(context: Context): AppDatabase = getInstance(context)
    }
}
