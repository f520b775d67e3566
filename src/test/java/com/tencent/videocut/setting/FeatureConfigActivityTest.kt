package com.tencent.videocut.setting

import android.app.Application
import android.content.Context
import android.net.Uri
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.config.FeatureFlags
import app.device.service.NetworkService
import app.net.callback.NetworkInitParams
import app.network.ipc.NetworkServiceImpl
import app.startup2.NetworkInitializer
import com.tencent.tav.router.core.Router
import com.tencent.vcut.R
import com.tencent.videocut.base.network.interfaces.NetWorkChannel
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

/** `tvc://feature_config`: a switched flag is saved, and the next start reads it (HTTP or WNS channel). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureConfigActivityTest {

    /**
     * Collects the parameters of every init call, so the test can check both the call count and
     * the channel.
     */
    private val inits = mutableListOf<NetworkInitParams>()

    @Before
    fun setUp() {
        Router.init(RuntimeEnvironment.getApplication())
        val real = NetworkServiceImpl()
        // Kotlin delegation through "by real" forwards every NetworkService member that is not
        // overridden here.
        backend.useTestService(NetworkService::class.java, object : NetworkService by real {
            override fun init(context: Context, networkInitParams: NetworkInitParams) { inits.add(networkInitParams) }
        })
    }

    @After
    fun tearDown() {
        Router.unregisterAllService()
    }

    @Test
    fun switchingOffHttpMakesTheNextStartUseWns() {
        val app = RuntimeEnvironment.getApplication()
        Router.build(Uri.parse("tvc://feature_config")).navigate(app)
        val intent = backend.awaitStartedActivity(app)!!
        val activity = Robolectric.buildActivity(FeatureConfigActivity::class.java, intent).setup().get()
        // The row's position is the flag's index in FeatureFlags.features, which the list shows in
        // that order.
        val position = FeatureFlags.features.indexOfFirst { it.id == "enable_http_switch" }
        val list = activity.findViewById<RecyclerView>(R.id.rv_config_list)
        list.scrollToPosition(position)
        // The list is measured, then laid out 100,000 px tall, so the row at position gets a view
        // holder. Without a layout pass, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 100000)
        val box = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<CheckBox>(R.id.cb_config_item_state)
        // The HTTP flag starts checked, so the click below switches it off.
        assertTrue(box.isChecked)

        box.performClick()
        // A new NetworkInitializer reads the flag saved by the click, as the next start would.
        NetworkInitializer().initNetwork(app)

        // single() also fails if init ran more or less than once.
        assertEquals(NetWorkChannel.WNS, inits.single().netWorkChannel)
    }
}
