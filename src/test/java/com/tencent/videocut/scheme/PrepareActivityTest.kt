package com.tencent.videocut.scheme

import android.app.Application
import android.os.Looper
import app.res4.PickersConfig
import backend.LocalBackend
import backend.startNetworkThroughLocalBackend
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMaterialComposedInfo
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.BatchGetTemplateInfoByIDRsp
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfo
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

/**
 * A template link without the template (tvc://template/picker?template_id=…): the interceptors send it to the
 * prepare page, which loads the template behind its loading dialog and then opens the picker for its slots.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrepareActivityTest {

    /**
     * A getter, so each use reads RuntimeEnvironment's current application rather than one
     * captured when the instance was built.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Router.init(app)
        startNetworkThroughLocalBackend(app)
    }

    @After
    fun tearDown() {
        LocalBackend.clear()
        LocalBackend.stop()
    }

    @Test
    fun templateLinkIsPreparedThenOpensThePicker() {
        // A slot builder, not a message: type 1, replaceable, duration 3,000,000.
        val slot = stSlotDetail.newBuilder().setSlotID("s1").setSlotType(1).setIsReplace(1).setDuration(3_000_000)
        // The protobuf add call that takes a builder builds it at that moment. The first slot is
        // therefore s1, and slot.setSlotID("s2") then changes the same builder before the second
        // add, giving s2.
        val card = CardInfo.newBuilder().setAuditState(1).setMaterialInfo(
            stMetaMaterial.newBuilder().setId("t1").setName("Two clips")
                .setComposedInfo(stMaterialComposedInfo.newBuilder().addSlotInfoList(slot).addSlotInfoList(slot.setSlotID("s2")))
        ).build()
        // The response maps t1 to the card, the id named in the link.
        LocalBackend.hold("tvc.BatchGetTemplateInfoByIDReq", BatchGetTemplateInfoByIDRsp.newBuilder().putTemplateInfos("t1", card).build())

        Router.build("tvc://template/picker?template_id=t1").navigate(app)
        val prepare = backend.awaitStartedActivity(app)!!
        assertEquals(PrepareActivity::class.java.name, prepare.component?.className)

        val page = Robolectric.buildActivity(PrepareActivity::class.java, prepare).setup().get()
        var picker: android.content.Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (picker == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivityForResult takes each start off the queue. A restart of
            // PrepareActivity itself is skipped, so the loop waits for the page it hands off to.
            picker = shadowOf(page).nextStartedActivityForResult?.intent?.takeIf { it.component?.className != PrepareActivity::class.java.name }
            Thread.sleep(20)
        }
        assertTrue("the prepare page closes once the template is loaded", page.isFinishing)
        assertEquals("com.tencent.videocut.picker.PickerActivity", picker!!.component?.className)
        assertEquals(PickersFromScence.TEMPLATE_APPLY, picker.getSerializableExtra("pickers_from_scene"))
        // Two slots in the template give a minimum of 2 in total, one medium per slot.
        assertEquals(2, picker.getParcelableExtra<PickersConfig>("pickers_config")?.minTotalNum)
    }
}
