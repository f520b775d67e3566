/*
 * Persists video-editing drafts in a Room database and tracks the one draft currently open for
 * editing. Listing, saving, renaming and deleting go through the draft DAO. The open draft lives
 * in a DraftMmkvStore under the app files directory and is wrapped in a cached DraftContentHelper
 * that getDraftHistory and createHistory create or reset. Saving fills in a missing id, creation
 * time and name, then clears the draft's cache entry and reports its files to CacheService before
 * inserting. onCreate must run first, because every DraftMmkvStore is built from filesDirPath,
 * which stays empty until then.
 */
package com.tencent.videocut.data

import android.os.IBinder
import android.os.IInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import g.i.y.cache.CacheService
import app.draft.db.DraftContent
import app.draft.db.DraftId
import app.draft.db.DraftMmkvStore
import app.draft.db.DraftService
import app.device.service.ConfigService
import app.util.TimeUtil2
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router
import com.tencent.videocut.data.exts.toFileUsedEntityList
import com.tencent.videocut.entity.FileUsedEntity
import com.tencent.videocut.model.CoverInfo
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

@Service(mode = Service.Mode.LAZY_SINGLETON)
class DraftServiceImpl : DraftService {

    /**
     * Built on first use, and throws if the router has no application context at that moment.
     */
    private val db: DraftDB by lazy {
        Room.databaseBuilder(
            Router.getAppContext()!!,
            DraftDB::class.java, "draft_v2"
        ).build()
    }

    private val cacheService: CacheService by lazy {
        Router.getService(CacheService::class.java)
    }

    private var filesDirPath: String = ""

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * Cached helper for the open draft; null until one is loaded or created, and reset to null
     * when createHistory receives null.
     */
    private var contentHelper: DraftContentHelper? = null
    private val draftOpenState = MutableLiveData<Boolean>()
    override fun observeLoadingState(): LiveData<Boolean> {
        return draftOpenState
    }

    override fun observeDrafts(type: DraftType): LiveData<List<DraftMetadata>> {
        return db.draftDao().observeByType(type)
    }

    override fun observeDraftsByTypes(types: List<DraftType>): LiveData<List<DraftMetadata>> {
        return db.draftDao().observeByTypes(types)
    }

    override fun onCreate() {
        val context = Router.getAppContext()
        filesDirPath = context?.filesDir?.absolutePath.orEmpty()
    }

    override fun serializeDraft(): ByteArray {
        val draftStore = DraftMmkvStore(filesDirPath)
        val draftContent: DraftContent? = draftStore.loadDraft()
        // Returns an empty array when the store holds no draft.
        return draftContent?.mediaModel?.encode() ?: ByteArray(0)
    }

    override fun getDraftHistory(): DraftContentHelper? {
        // The helper is built only once; when the store holds no draft it stays null and the load
        // is retried on the next call.
        if (contentHelper == null) {
            val store = DraftMmkvStore(filesDirPath)
            val draftContent = store.loadDraft()
            if (draftContent != null) {
                contentHelper =
                    DraftContentHelper(draftContent, store, this)
            }
        }
        return contentHelper
    }

    override suspend fun saveDraft(uid: String, draftContent: DraftContent): Boolean {
        val media = draftContent.mediaModel

        // Existing values are kept, so saving a draft again writes the same row id and keeps its
        // creation time; only updateTime is always refreshed, and a blank name becomes a generated
        // date name.
        val uuid = media.uuid.takeIf{ it.isNotBlank() } ?: UUID.randomUUID().toString()
        val createTime = media.createTime.takeIf { it != 0L } ?: TimeUtil2.nowMicros()
        val updateTime = TimeUtil2.nowMicros()
        val name = media.name.takeIf{ it.isNotBlank() } ?: generateDraftName(createTime)

        val newMedia = media.copy(
            uuid = uuid,
            name = name,
            createTime = createTime,
            updateTime = updateTime
        )
        // The cover comes from the incoming media's cover path, or is empty when it has none.
        val draft = DraftEntity(
            id = uuid,
            uid = uid,
            name = name,
            cover = media.coverInfo?.path.orEmpty(),
            duration = media.duration,
            mediaModel = newMedia,
            templateModel = draftContent.templateModel,
            lightTemplateModel = draftContent.lightTemplateModel,
            createTime = createTime,
            updateTime = updateTime,
            type = draftContent.type
        )

        val draftId = uuid
        cacheService.deleteCacheFile(draftId)

        // Both paths fall back to empty when there is no application context.
        val cachePath = Router.getAppContext()?.let { cacheService.getExternalCachePath(it) }.orEmpty()
        val tempDir = Router.getAppContext()?.let { cacheService.getInternalCachePath(it) }.orEmpty()
        val fileUsedEntities = newMedia.toFileUsedEntityList(cachePath, tempDir)
        cacheService.unmarkFilesUsed(fileUsedEntities)

        // A returned row id of -1 is treated as a failed insert.
        return db.draftDao().insert(draft) != -1L
    }

    override suspend fun deleteDraft(id: String) : Boolean {
        val result = db.draftDao().delete(DraftId(id)) > 0
        // The cache file is removed whether or not a row was deleted; the result reflects only the
        // row count.
        cacheService.deleteCacheFile(id)
        return result
    }

    override suspend fun renameDraft(id: String, name: String) {
        val updateTime = TimeUtil2.nowMicros()
        db.draftDao().updateName(id, name, updateTime)
        cacheService.unmarkFilesUsed(listOf(FileUsedEntity(id, name)))
    }

    override fun queryDraftsByType(
        type: DraftType,
        uid: String
    ): LiveData<List<DraftMetadata>> {
        return db.draftDao().observeByTypeAndUid(type, uid)
    }

    override fun getDrafts(type: DraftType): List<DraftContent> {
        return db.draftDao().queryByType(type)
    }

    override suspend fun loadDraft(id: String): DraftContent? {
        // The open draft is answered from memory, without a database read.
        if (contentHelper?.value?.mediaModel?.uuid == id) {
            return contentHelper?.value
        }

        // Name and cover from the row override those inside the stored media; returns null when no
        // row matches or the row has no media.
        return db.draftDao().queryById(id).firstOrNull()?.let {
            val coverInfo = CoverInfo(it.cover)
            it.mediaModel?.copy(name = it.name, coverInfo = coverInfo)?.let { newMedia ->
                DraftContent(it.type, newMedia, it.templateModel, it.lightTemplateModel)
            }
        }
    }

    override fun createHistory(draftContent: DraftContent?): DraftContentHelper? {
        if (draftContent == null) {
            val store = DraftMmkvStore(filesDirPath)
            store.clearDraft()
            contentHelper = null
            // postValue delivers asynchronously, whereas the branch below uses setValue, which
            // LiveData requires on the main thread.
            draftOpenState.postValue(false)
            return contentHelper
        }
        contentHelper =
            DraftContentHelper(draftContent, DraftMmkvStore(filesDirPath), this)
        draftOpenState.value = true
        return contentHelper
    }

    /**
     * Keeps a per-day counter in ConfigService: the first generated name on a date is the bare
     * date D, later ones on the same date are D-1, D-2 and so on, and a new date resets the
     * counter to 0.
     */
    private fun generateDraftName(timestamp: Long): String {
        val datePart = dateFormat.format(TimeUtil2.nanosToMicros(timestamp))
        val config = Router.getService(ConfigService::class.java)
        val saveDate = config.getString2(KEY_STORE_NAME_UNDER_DATE, KEY_DATE_FOR_DRAFT_NAME, "")

        var finalName = datePart
        if (datePart != saveDate) {
            config.putString(KEY_STORE_NAME_UNDER_DATE, KEY_DATE_FOR_DRAFT_NAME, datePart)
            config.setInt(KEY_STORE_NAME_UNDER_DATE, KEY_INDEX_FOR_DRAFT_NAME, 0)
        } else {
            val index = config.getInt2(KEY_STORE_NAME_UNDER_DATE, KEY_INDEX_FOR_DRAFT_NAME, 0) + 1
            config.setInt(KEY_STORE_NAME_UNDER_DATE, KEY_INDEX_FOR_DRAFT_NAME, index)
            finalName = "$datePart-$index"
        }
        return finalName
    }

    companion object {
        private const val KEY_STORE_NAME_UNDER_DATE = "draft_name_preference"
        private const val KEY_DATE_FOR_DRAFT_NAME = "date_for_draft"
        private const val KEY_INDEX_FOR_DRAFT_NAME = "index_for_draft_name"
    }
}
