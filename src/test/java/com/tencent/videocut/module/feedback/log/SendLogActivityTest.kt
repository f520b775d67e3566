/*
 * Drives the send-log page through the router and inspects what the page starts. setUp starts the
 * feedback server, initialises the logger and the router, maps the feedback routes and sets the
 * open id on LoginService, in that order; tearDown stops the server. sendLogIntent opens the route
 * and returns the intent the router started, and open builds SendLogActivity from that intent
 * through setup. One test writes today's entry and an older day's file, then unzips the archive
 * that is shared. The other test deletes the log directory first and expects a toast and no
 * started activity.
 */
package com.tencent.videocut.module.feedback.log

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import app.base.feature.common.login.LoginService
import app.feedback.log.DeviceInfoProvider
import app.feedback.log.LogConfigProvider
import app.resource.StringResIds
import backend.FeedbackServer
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.stub.RouterMapping_feedback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipInputStream

/** `tvc://sendLog`: the newest day's log, zipped, goes to the share sheet as ACTION_SEND; no log, no share. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendLogActivityTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        FeedbackServer.start()  // the feedback component that the service starts asks its server for settings
        // what VideoCutApplication and AppInitializer do: the logger's files, the page and the log file authority
        Logger.init(LogConfigProvider.createLogger(), DeviceInfoProvider.buildLogConfig(app))
        Router.init(app)
        RouterMapping_feedback.map()
        // The string set here is the authority that the shared URI is compared against in
        // sendsTheNewestLogZipped.
        Router.getService(LoginService::class.java).setOpenId("com.example.app.fileprovider")
    }

    @After
    fun tearDown() = FeedbackServer.stop()

    /** What `tvc://sendLog` starts, as the router opens it. */
    private fun sendLogIntent(): Intent {
        Router.open(app, "tvc://sendLog")
        val start = backend.awaitStartedActivity(app)!!
        // Fails at this point if the route resolves to any other activity, before a test reads the
        // page.
        assertEquals(SendLogActivity::class.java.name, start.component?.className)
        return start
    }

    private fun open(start: Intent) = Robolectric.buildActivity(SendLogActivity::class.java, start).setup().get()

    @Test
    fun sendsTheNewestLogZipped() {
        // Log file names follow this date pattern, so today's file and yesterday's file differ
        // only in the date part.
        val day = SimpleDateFormat("yyyyMMdd", Locale.US)
        Logger.i("SendLogTest", "export stopped at 50%")
        // Yesterday's file (now minus 86_400_000 ms) sits beside today's log, and the archive must
        // leave it out.
        File(Logger.getLogDir(), day.format(Date(System.currentTimeMillis() - 86_400_000L)) + ".log")
            .writeText("older day\n")

        val page = open(sendLogIntent())
        var chooser: Intent? = null
        // Polls every 20 ms for at most 10 seconds, draining the main looper each round. If
        // nothing starts, chooser stays null and the assertNotNull below fails with its message.
        val end = System.currentTimeMillis() + 10_000
        while (chooser == null && System.currentTimeMillis() < end) {
            SystemClock.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            chooser = shadowOf(page).nextStartedActivity
        }

        assertNotNull("a share sheet opens", chooser)
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.example.app.fileprovider", uri.authority)
        // The archive sits in the log directory under today's date plus "_log.zip", and the shared
        // URI's path must end with that name.
        val zip = File(Logger.getLogDir(), day.format(Date()) + "_log.zip")
        assertTrue(uri.path!!.endsWith(zip.name))
        // Reads every entry into a map from name to text. Only today's log may be present, and it
        // must contain the line logged at the start of the test.
        val entries = ZipInputStream(zip.inputStream()).use { z ->
            generateSequence { z.nextEntry }.associate { it.name to z.readBytes().toString(Charsets.UTF_8) }
        }
        assertEquals(setOf(day.format(Date()) + ".log"), entries.keys)
        assertTrue(entries.values.single().contains("export stopped at 50%"))
    }

    @Test
    fun noLogShowsTheTipAndSharesNothing() {
        val start = sendLogIntent()
        // The directory is removed after the route has resolved but before the page is built, so
        // the page finds no log.
        File(Logger.getLogDir()).deleteRecursively()

        val page = open(start)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(StringResIds.log_file_not_exist_tips), ShadowToast.getTextOfLatestToast())
        // Neither a chooser nor any other activity was started by the page.
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
