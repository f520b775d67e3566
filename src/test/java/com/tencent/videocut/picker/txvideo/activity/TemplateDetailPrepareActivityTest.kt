package com.tencent.videocut.picker.txvideo.activity

import android.app.Application
import app.res4.PickersConfig
import backend.LocalBackend
import backend.startNetworkThroughLocalBackend
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMaterialComposedInfo
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.BatchGetTemplateInfoByIDRsp
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfo
import com.tencent.videocut.entity.template.TemplateCardEntity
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
import org.robolectric.annotation.Config

/** tvc://template_detail_prepare?template_id=…: loads the card, opens the template picker sized to its slots and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemplateDetailPrepareActivityTest {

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
    fun prepareLinkLoadsTheTemplateAndOpensThePickerForItsSlots() {
        // One slot builder is reused. A protobuf add taking a builder builds a copy at that
        // moment, so the first add captures "s1", setSlotID then changes the builder, and the
        // second add captures "s2".
        val slot = stSlotDetail.newBuilder().setSlotID("s1").setSlotType(1).setIsReplace(1).setDuration(3_000_000)
        val card = CardInfo.newBuilder().setAuditState(1).setMaterialInfo(
            stMetaMaterial.newBuilder().setId("t1").setName("Two clips")
                .setComposedInfo(stMaterialComposedInfo.newBuilder().addSlotInfoList(slot).addSlotInfoList(slot.setSlotID("s2")))
        ).build()
        // The answer is held under the request's name, and its map has one key, t1, the id in the
        // link.
        LocalBackend.hold("tvc.BatchGetTemplateInfoByIDReq", BatchGetTemplateInfoByIDRsp.newBuilder().putTemplateInfos("t1", card).build())

        Router.build("tvc://template_detail_prepare?template_id=t1").navigate(app)
        val intent = backend.awaitStartedActivity(app)!!
        assertEquals(TemplateDetailPrepareActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(TemplateDetailPrepareActivity::class.java, intent).setup().get()

        // This waits longer because the card is loaded over the network before the picker is
        // started.
        val picker = backend.awaitStartedActivity(app, 10_000)!!
        assertEquals("com.tencent.videocut.picker.PickerActivity", picker.component?.className)
        assertEquals(PickersFromScence.TEMPLATE_APPLY, picker.getSerializableExtra("pickers_from_scene"))
        assertEquals("t1", picker.getParcelableExtra<TemplateCardEntity>("template_card_entity")?.templateId)
        val config = picker.getParcelableExtra<PickersConfig>("pickers_config")!!
        // Two slots give both a minimum and a maximum total of 2.
        assertEquals(2, config.minTotalNum)
        assertEquals(2, config.maxTotalNum)
        // Having handed off to the picker, the prepare page has finished itself.
        assertTrue(page.isFinishing)
    }
}
