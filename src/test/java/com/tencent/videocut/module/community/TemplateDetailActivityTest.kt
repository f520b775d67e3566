/*
 * Checks the template detail page against LocalBackend. setUp registers an AuthService that
 * reports a signed-in user and sends the app's network through the local server; the detail test
 * holds canned replies for the card load and the collect request, opens the page through Router
 * with a tvc link and then drives it by taps. until() polls a condition for up to ten seconds,
 * draining the main looper between real sleeps, since replies arrive from other threads while
 * Robolectric's looper is paused. The second test turns a card proto into an entity and reads its
 * video size from the reserve JSON.
 */
package com.tencent.videocut.module.community

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.device.service.AuthService
import app.download.status.toTemplateCardEntity
import app.res4.PickersConfig
import app.login.model.UserAccount
import app.share.switchmap.getPairVideoResolutionRatio
import backend.LocalBackend
import backend.startNetworkThroughLocalBackend
import com.google.protobuf.Empty
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMaterialComposedInfo
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.BatchGetTemplateInfoByIDRsp
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfo
import com.tencent.vcut.R
import com.tencent.videocut.picker.PickersFromScence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * tvc://template/detail?id=…: the page loads the card from the backend and shows it; a signed-in user collects it,
 * and "use" opens the picker for the template's slots.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// Text is measured as on a device (a description is ellipsized by its measured lines).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplateDetailActivityTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Router is set up with this test's Application before the link is navigated.
        Router.init(app)
        // The user agreed to the privacy policy before (the detail page's buttons ask for it first).
        app.getSharedPreferences("privacy_policy", 0).edit().putBoolean("agreed", true).commit()
        // This AuthService reports account u1 as authorized and not expired, so collecting needs
        // no login page; its other members answer with nulls or do nothing.
        backend.useTestService(AuthService::class.java, object : AuthService {
            override val accountId = "u1"
            override fun isAuthorized() = true
            override fun getAuthSession(): UserAccount? = null
            override fun isExpired() = false
            override fun isRefreshing() = true
            override fun getUserName(): String? = null
            override fun getAvatarUrl(): String? = null
            override fun setAccount(accountId: String) {}
            override fun onCreate() {}
        })
        // Points the app's network at LocalBackend, which serves the replies the test holds.
        startNetworkThroughLocalBackend(app)
    }

    @After
    fun tearDown() {
        // Clears what the test held and recorded, then stops the server, so the next test starts
        // empty.
        LocalBackend.clear()
        LocalBackend.stop()
    }

    private fun until(what: String, check: () -> Boolean) {
        // Ten seconds of wall-clock time: idle() runs only tasks that are due now, and the sleep
        // gives other threads room to post their results.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        // The message names what was awaited, so a timeout shows which step stalled.
        throw AssertionError("timed out: $what")
    }

    @Test
    fun detailLinkShowsTheTemplateAndCollectsIt() {
        // One builder serves both slots: addSlotInfoList builds a copy of its current state, so
        // the later setSlotID("s2") gives the second slot its own id.
        val slot = stSlotDetail.newBuilder().setSlotID("s1").setSlotType(1).setIsReplace(1).setDuration(3_000_000)
        // The 22-character sentence repeated 40 times makes an 880-character description, which
        // the length check below requires to come back shorter.
        val card = CardInfo.newBuilder().setAuditState(1).setMaterialInfo(
            stMetaMaterial.newBuilder().setId("t1").setName("Two clips").setDesc("Two clips of the sea. ".repeat(40)).setPackageUrl(LocalBackend.baseUrl + "/t1.zip")
                .setComposedInfo(stMaterialComposedInfo.newBuilder().addSlotInfoList(slot).addSlotInfoList(slot.setSlotID("s2")))
        ).build()
        // Held under the request name, so the page's batch load gets this card under id t1.
        LocalBackend.hold("tvc.BatchGetTemplateInfoByIDReq", BatchGetTemplateInfoByIDRsp.newBuilder().putTemplateInfos("t1", card).build())
        LocalBackend.hold("tvc.CollectTemplateReq", Empty.getDefaultInstance())

        Router.build("tvc://template/detail?id=t1").navigate(app)
        val intent = backend.awaitStartedActivity(app)!!
        assertEquals(TemplateDetailActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(TemplateDetailActivity::class.java, intent).setup().get()
        // The empty view turning GONE means the card reply arrived and was bound to the page.
        until("the card is shown") { page.findViewById<View>(R.id.empty_container_view).visibility == View.GONE }

        // The buttons drop taps within 500 ms of the clock's start, as they drop quick repeats.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The description, laid out at the page's width, is cut to its collapsed lines.
        assertTrue(page.findViewById<TextView>(R.id.template_desc).text.run { startsWith("Two clips of the sea.") && length < 880 })
        // With the signed-in AuthService, the tap collects directly.
        page.findViewById<View>(R.id.image_favorites).performClick()
        until("the collect request") { "tvc.CollectTemplateReq" in LocalBackend.received }
        // The collected card comes back to the page, which shows the filled star.
        until("the collected icon") {
            val star = page.findViewById<ImageView>(R.id.image_favorites).drawable
            star != null && shadowOf(star).createdFromResId == R.drawable.icon_details_favorites_pre
        }

        // "Use" opens the picker for exactly as many media as the template has replaceable slots.
        while (shadowOf(page).nextStartedActivityForResult != null) Unit
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.findViewById<View>(R.id.apply).performClick()
        var picker: Intent? = null
        // The poll reads nextStartedActivityForResult itself and keeps its intent once one
        // appears.
        until("the picker") { shadowOf(page).nextStartedActivityForResult?.let { picker = it.intent } != null }
        assertEquals("com.tencent.videocut.picker.PickerActivity", picker!!.component?.className)
        assertEquals(PickersFromScence.TEMPLATE_APPLY, picker!!.getSerializableExtra("pickers_from_scene"))
        val config = picker!!.getParcelableExtra<PickersConfig>("pickers_config")!!
        // Two replaceable slots give a picker whose minimum and maximum are both 2.
        assertEquals(2 to 2, config.minTotalNum to config.maxTotalNum)
    }

    @Test
    fun videoSizeOfTheExtraInfoGivesTheVideoShape() {
        // The reserve entry under key 21 holds JSON with video_size written as width*height, and
        // getPairVideoResolutionRatio turns 1920*1080 into the pair (1920, 1080).
        val card = CardInfo.newBuilder().setMaterialInfo(
            stMetaMaterial.newBuilder().setId("t2").putReserve(21, """{"video_size":"1920*1080"}""")
        ).build().toTemplateCardEntity("")
        assertEquals(1920 to 1080, card.getPairVideoResolutionRatio())
    }
}
