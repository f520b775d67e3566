/*
 * Loads the collected-templates page through the personal template view model and checks that it
 * sends one collection request to the local backend and shows the held reply. Setup registers a
 * signed-in account and starts networking through the local backend. Teardown clears and stops
 * that backend, so held replies and received commands do not carry over to the next test.
 */
package com.tencent.videocut.module.personal

import android.app.Application
import android.os.Looper
import app.device.service.AuthService
import app.login.model.UserAccount
import app.livedata.Resource
import app.media2.MediaQueryService
import com.tencent.videocut.resource.MaterialResourceServiceImpl
import backend.LocalBackend
import backend.registerNetworkTestServices
import backend.startNetworkThroughLocalBackend
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.trpcprotocol.tvc.userPage.userPage.GetTemplateCollectionRsp
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfo
import com.tencent.videocut.module.personal.model.PersonalTemplatePageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The mine tab's collected templates: a signed-in user's page is asked of the server and shown from its answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonalTemplateViewModelTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Router has to be initialised with the application before any test service is registered
        // on it.
        Router.init(app)
        registerNetworkTestServices(1L, "user")
        // The account is authorised and unexpired as "person-1" but has no session object, so the
        // request can rely only on the account id.
        backend.useTestService(AuthService::class.java, object : AuthService {
            override val accountId = "person-1"
            override fun isAuthorized() = true
            override fun getAuthSession(): UserAccount? = null
            override fun isExpired() = false
            override fun isRefreshing() = false
            override fun getUserName() = "person-1"
            override fun getAvatarUrl(): String? = null
            override fun setAccount(accountId: String) {}
            override fun onCreate() {}
        })
        startNetworkThroughLocalBackend(app)
        backend.useTestService(MediaQueryService::class.java, MaterialResourceServiceImpl())
    }

    @After
    fun tearDown() {
        LocalBackend.clear()
        LocalBackend.stop()
    }

    @Test
    fun collectedTemplatesAreFetchedForTheSignedInUser() {
        val card = CardInfo.newBuilder().setMaterialInfo(stMetaMaterial.newBuilder().setId("t1").setName("one")).build()
        // The held reply has one card with material id "t1" and is marked finished, so one request
        // fills the page and the expected ids are exactly ["t1"].
        LocalBackend.hold("tvc.GetTemplateCollectionReq", GetTemplateCollectionRsp.newBuilder().addCardList(card).setIsFinish(1).build())
        val viewModel = PersonalTemplateViewModel()
        val seen = mutableListOf<PersonalTemplateViewModel.TemplateRequestResult>()
        // observeForever needs no lifecycle owner; every delivered result is kept so the final one
        // can be checked.
        viewModel.liveDataOf(PersonalTemplatePageType.COLLECTION).observeForever { seen.add(it) }

        viewModel.loadPage(PersonalTemplatePageType.COLLECTION)
        val deadline = System.currentTimeMillis() + 20_000
        // Polls for up to 20 seconds. Each pass runs queued main-looper work, where results are
        // delivered, then sleeps 20 ms so the network thread can answer. If time runs out the list
        // stays empty and the last assertion fails.
        while (System.currentTimeMillis() < deadline && viewModel.getTemplates(PersonalTemplatePageType.COLLECTION).isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Only "tvc."-prefixed commands are compared, so other traffic is ignored, and the
        // collection request must have been sent exactly once.
        assertEquals(listOf("tvc.GetTemplateCollectionReq"), LocalBackend.received.filter { it.startsWith("tvc.") })
        // last() throws if the observer was never called.
        assertEquals(Resource.SUCCESS, seen.last().result.status)
        assertEquals(listOf("t1"), viewModel.getTemplates(PersonalTemplatePageType.COLLECTION).map { it.templateId })
    }
}
