/*
 * Drives the draft list's view model against a real DraftServiceImpl, with the account and the
 * file cache replaced by fixed objects registered through the router. setUp registers those
 * services before the view model is created, records every list the view model publishes, and
 * saves draft d1 under the account u1. Each test acts through the view model and then polls with
 * awaitList until the newest list matches. The crash test also reads the autosave store and swaps
 * in a second service.
 */
package com.tencent.videocut.base.draft.fragment

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import app.device.service.AuthService
import app.draft.db.DraftContent
import app.draft.db.DraftHistory
import app.draft.db.DraftMmkvStore
import app.draft.db.DraftService
import app.login.model.UserAccount
import com.tencent.tav.router.core.Router
import com.tencent.videocut.data.DraftDB
import com.tencent.videocut.data.DraftMetadata
import com.tencent.videocut.data.DraftServiceImpl
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.entity.FileUsedEntity
import com.tencent.videocut.model.MediaModel
import g.i.y.cache.CacheAutoCleanConfig
import g.i.y.cache.CacheCleanListener
import g.i.y.cache.CacheService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The draft list's jobs through its own view model, DraftServiceImpl and the Room DAO (draft_v2). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DraftViewModelTest {

    private lateinit var service: DraftServiceImpl
    private lateinit var viewModel: DraftViewModel
    /**
     * Holds every emission of the view model's list, in order; awaitList looks only at the last
     * one.
     */
    private val listed = mutableListOf<List<DraftMetadata>>()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Router.init(app)
        backend.useTestService(CacheService::class.java, NoCache)
        backend.useTestService(AuthService::class.java, Account)
        // onCreate runs before the service is registered, and the view model is created only after
        // all three services are registered.
        service = DraftServiceImpl().also { it.onCreate() }
        backend.useTestService(DraftService::class.java, service)
        viewModel = DraftViewModel()
        viewModel.draftListLiveData.observeForever { listed.add(it) }
        // Saved on the IO dispatcher and awaited; u1 is also Account.accountId, the id the crash
        // test saves under.
        runBlocking(Dispatchers.IO) { service.saveDraft("u1", DraftContent(DraftType.TYPE_VIDEO_EDIT, MediaModel(uuid = "d1", name = "旅行"))) }
    }

    @After
    fun tearDown() {
        // Drops every registered service, so the next setUp registers fresh ones.
        Router.unregisterAllService()
    }

    @Test
    fun savedDraftIsListed() {
        val drafts = awaitList { it.any { d -> d.id == "d1" } }
        // single() holds because setUp saved exactly one draft, so a second draft would fail the
        // test.
        assertEquals("旅行", drafts.single().name)
    }

    @Test
    fun renameThroughPopupKeepsTheDraftAndChangesItsName() {
        viewModel.selectDraftForPopup(awaitList { it.isNotEmpty() }.single())
        viewModel.refactorDraftName("海边")
        assertEquals("海边", awaitList { it.singleOrNull()?.name == "海边" }.single().name)
        // The rename keeps the id d1: the list still holds one draft, not a renamed copy.
        assertEquals("d1", listed.last().single().id)
    }

    @Test
    fun renamedDraftStaysWithTheAccount() {
        viewModel.selectDraftForPopup(awaitList { it.isNotEmpty() }.single())
        viewModel.refactorDraftName("海边")
        assertEquals("u1", awaitList { it.singleOrNull()?.name == "海边" }.single().uid)
    }

    @Test
    fun copyStoresASecondDraftUnderANewId() {
        viewModel.copyDraft(awaitList { it.isNotEmpty() }.single())
        // The copy gets an id other than d1 but keeps uid u1 and a name containing the original's.
        val drafts = awaitList { it.size == 2 }
        val copy = drafts.single { it.id != "d1" }
        assertEquals("u1", copy.uid)
        assertTrue(copy.name.contains("旅行"))
    }

    @Test
    fun deleteModeRemovesTheSelectedDrafts() {
        runBlocking(Dispatchers.IO) { service.saveDraft("u1", DraftContent(DraftType.TYPE_VIDEO_EDIT, MediaModel(uuid = "d2", name = "二"))) }
        val drafts = awaitList { it.size == 2 }
        viewModel.setDeleteMode(true)
        drafts.forEach { viewModel.toggleDraftSelection(it) }
        viewModel.confirmDelete()
        awaitList { it.isEmpty() }
        // Checks the table itself, not only the published list, for rows of the edit type.
        assertEquals(0, openDb().draftDao().queryByType(DraftType.TYPE_VIDEO_EDIT).size)
    }

    @Test
    fun crashDraftSurvivesARestartAndIsRestoredIntoTheList() {
        // createHistory returns a nullable history; update writes the renamed model, which the
        // store below is polled for.
        val editing = service.createHistory(DraftContent(DraftType.TYPE_VIDEO_EDIT, MediaModel(uuid = "d9", name = "未保存")))!!
        editing.update(editing.value.copy(mediaModel = editing.value.mediaModel.copy(name = "改后")))
        val store = DraftMmkvStore(RuntimeEnvironment.getApplication().filesDir.absolutePath)
        // Polls the store up to 200 × 25 ms, about 5 s, until the autosave holds the new name.
        repeat(200) { if (store.loadDraft()?.mediaModel?.name != "改后") Thread.sleep(25) }

        // A new service stands for the restarted process: it finds the autosaved draft.
        val restarted = DraftServiceImpl().also { it.onCreate() }
        backend.useTestService(DraftService::class.java, restarted)
        val recovered = mutableListOf<DraftHistory?>()
        DraftViewModel().getTempDraft().observeForever { recovered.add(it) }
        // getTempDraft publishes on the main looper, so the looper is idled between waits, again
        // for at most about 5 s.
        repeat(200) { if (recovered.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        assertEquals("改后", recovered.single()!!.value.mediaModel.name)

        // Restored the way the draft box does it: saved under the account, then the autosave is gone.
        runBlocking(Dispatchers.IO) { recovered.single()!!.save(Account.accountId) }
        assertEquals("改后", awaitList { it.any { d -> d.id == "d9" } }.single { it.id == "d9" }.name)
        assertEquals(null, store.loadDraft())
    }

    /**
     * Opens the draft_v2 database by name, apart from the service, with main-thread queries
     * allowed so the test can query it synchronously.
     */
    private fun openDb(): DraftDB =
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), DraftDB::class.java, "draft_v2")
            .allowMainThreadQueries().build()

    /** Room delivers the list on the main looper from its own thread: idle the looper until it arrives. */
    private fun awaitList(done: (List<DraftMetadata>) -> Boolean): List<DraftMetadata> {
        // 200 rounds of idle, check and a 25 ms sleep give about 5 s before giving up.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Only the newest list counts: an earlier match that has since been replaced doesn't
            // end the wait.
            listed.lastOrNull()?.takeIf(done)?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("draft list never matched; last: ${listed.lastOrNull()}")
    }

    /**
     * A fixed signed-in account u1 that is authorized, not expired and not refreshing; setAccount
     * does nothing.
     */
    private object Account : AuthService {
        override val accountId: String = "u1"
        override fun onCreate() {}
        override fun isAuthorized() = true
        override fun getAuthSession(): UserAccount? = null
        override fun isExpired() = false
        override fun isRefreshing() = false
        override fun getUserName(): String? = "u1"
        override fun getAvatarUrl(): String? = null
        override fun setAccount(accountId: String) {}
    }

    /** The file cache is not under test here: it keeps nothing. */
    private object NoCache : CacheService {
        override fun onCreate() {}
        override fun checkAndCleanFileCache(context: Context, config: CacheAutoCleanConfig) {}
        override fun addCleanListener(listener: CacheCleanListener) {}
        override fun removeCleanListener(listener: CacheCleanListener) {}
        override fun bindCacheService(context: Context) {}
        override fun unbindCacheService(context: Context) {}
        override fun stopCleanTask() {}
        override fun requestCleanup(context: Context) {}
        override suspend fun deleteCacheFile(filePath: String) {}
        /**
         * All three cache paths resolve to the app's cacheDir.
         */
        override fun getInternalCachePath(context: Context, subDir: String?) = context.cacheDir.path
        override fun getCacheDir(context: Context, subPath: String?): String? = context.cacheDir.path
        override fun getExternalCachePath(context: Context, subDir: String?) = context.cacheDir.path
        override suspend fun markFilesUsed(files: List<FileUsedEntity>) {}
        override suspend fun unmarkFilesUsed(files: List<FileUsedEntity>) {}
    }
}
