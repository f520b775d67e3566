/*
 * Exercises TextInputViewModel's title and content rules and its draft saving against a real
 * DraftServiceImpl. setUp registers test CacheService and LoginProvider objects and the draft
 * service with the Router, then gives the view model an empty Ettm2VideoModel before any input is
 * set. Saved drafts are read back from the same service instance by draft type; because a save
 * finishes later than prepareDraft returns, the save test polls the main looper until the draft
 * appears.
 */
package com.tencent.videocut.picker.txvideo.viewmodel

import android.app.Application
import android.content.Context
import android.os.Looper
import app.draft.db.DraftContent
import app.draft.db.DraftService
import app.login.model.UserAccount
import com.tencent.tav.router.core.Router
import com.tencent.videocut.data.DraftServiceImpl
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.entity.FileUsedEntity
import com.tencent.videocut.picker.R
import com.tencent.videocut.picker.txvideo.model.Ettm2VideoModel
import g.i.y.cache.CacheAutoCleanConfig
import g.i.y.cache.CacheCleanListener
import g.i.y.cache.CacheService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shared.app.editor.base.login.LoginProvider

/** The article input page's rules through its view model, TextDraftHelper and the draft service (draft_v2). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextInputViewModelTest {

    /**
     * The same instance is registered as DraftService and queried directly, so the test sees
     * exactly what the view model saved.
     */
    private lateinit var service: DraftServiceImpl
    private lateinit var viewModel: TextInputViewModel

    @Before
    fun setUp() {
        Router.init(RuntimeEnvironment.getApplication())
        // Registered after Router.init; tearDown unregisters them all.
        backend.useTestService(CacheService::class.java, NoCache)
        backend.useTestService(LoginProvider::class.java, Login)
        service = DraftServiceImpl().also { it.onCreate() }
        backend.useTestService(DraftService::class.java, service)
        // psg2VideoModel is set before any input call, and inputValid gets a forever-observer so
        // it stays observed while the tests read it.
        viewModel = TextInputViewModel().apply { psg2VideoModel = Ettm2VideoModel() }
        viewModel.inputValid.observeForever {}
    }

    @After
    fun tearDown() {
        // Unregisters every service so the next test's registrations start from none.
        Router.unregisterAllService()
    }

    @Test
    fun anArticleWithoutTextIsRefused() {
        // A title with empty content is not valid input.
        viewModel.setTitleInput("海边的一天")
        viewModel.setContentInput("")
        assertFalse(viewModel.inputValid.value!!)

        // With both fields empty prepareDraft returns false and no text-to-video input draft is
        // stored.
        viewModel.setTitleInput("")
        assertFalse(viewModel.prepareDraft())
        assertTrue(textInputDrafts().isEmpty())
    }

    @Test
    fun aTypedArticleIsSavedAsATextInputDraft() {
        viewModel.setTitleInput("海边的一天")
        viewModel.setContentInput("清晨出发\n傍晚回家")
        assertTrue(viewModel.inputValid.value!!)

        // prepareDraft returns true at once, but the draft shows up later, so the list is re-read
        // up to 200 times, 25 ms apart, about five seconds.
        assertTrue(viewModel.prepareDraft())
        var drafts = textInputDrafts()
        repeat(200) { if (drafts.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25); drafts = textInputDrafts() } }
        // The expected draft name is the psg_to_video_input_draft_name string formatted with the
        // typed title.
        val name = RuntimeEnvironment.getApplication().getString(R.string.psg_to_video_input_draft_name, "海边的一天")
        assertEquals(name, drafts.single().mediaModel.name)
    }

    @Test
    fun anOverlongTitleIsCutToTheLimit() {
        // Worked case: 30 characters in, 28 out, so getTruncatedTitle keeps the first 28.
        viewModel.setTitleInput("海".repeat(30))
        assertEquals("海".repeat(28), viewModel.getTruncatedTitle())
    }

    /**
     * getDrafts is a suspend function, so it runs blocking on the IO dispatcher; only drafts of
     * TYPE_TEXT_TO_VIDEO_INPUT come back.
     */
    private fun textInputDrafts(): List<DraftContent> =
        runBlocking(Dispatchers.IO) { service.getDrafts(DraftType.TYPE_TEXT_TO_VIDEO_INPUT) }

    /**
     * Always logged in, as account u1, with no open id and no account object.
     */
    private object Login : LoginProvider {
        override fun onCreate() {}
        override fun isLogin() = true
        override fun getAccountId(): String? = "u1"
        override fun getOpenId(): String? = null
        override fun getAccount(): UserAccount? = null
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
        override fun getInternalCachePath(context: Context, subDir: String?) = context.cacheDir.path
        override fun getCacheDir(context: Context, subPath: String?): String? = context.cacheDir.path
        override fun getExternalCachePath(context: Context, subDir: String?) = context.cacheDir.path
        override suspend fun markFilesUsed(files: List<FileUsedEntity>) {}
        override suspend fun unmarkFilesUsed(files: List<FileUsedEntity>) {}
    }
}
