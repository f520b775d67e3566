package com.tencent.videocut.picker.txvideo.fragment

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.LocalBackend
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.vcut.R
import com.tencent.videocut.ProgramStart
import com.tencent.videocut.picker.adapter.MediaListAdapter
import com.tencent.videocut.picker.startAndAgree
import com.tencent.videocut.picker.txvideo.activity.CmtScript2VideoActivity
import com.tencent.videocut.picker.txvideo.activity.TextInputActivity
import com.tencent.videocut.picker.txvideo.model.CmtScript2VideoModel
import app.util.lastGlobalClickTime
import com.tencent.videocut.picker.txvideo.adapter.MaterialSearchAdapter
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * `tvc://cmt_script_2_video` from an outside link: the search box opens the film search, and a typed word lists
 * the films and clips that the backend holds for it; a tapped clip opens its preview over the page, which gets the
 * address of the video that the backend holds under the clip's vid, and a tapped film opens the text input with it,
 * as the recommended films do.
 */
@RunWith(RobolectricTestRunner::class)
class PickerMaterialSearchTest {

    /**
     * Drops every held answer after each test so one test's VideoSearch reply cannot answer the
     * next; the backend itself keeps running for the whole class.
     */
    @After
    fun tearDown() = LocalBackend.clear()

    /**
     * The backend is started once before the first test and stopped once after the last, so every
     * test reaches the same address.
     */
    companion object {
        /** The app reads the backend's address when it sets up its network, at the Application's start. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            LocalBackend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = LocalBackend.stop()
    }

    /**
     * Builds a film entry with only its cid and title, the two fields the search list and the text
     * input page are checked against.
     */
    private fun film(id: String, name: String) = ipVideoClip.IP.newBuilder().setCid(id).setTitle(name).build()

    @Test
    fun aTypedWordListsTheFilmsTheBackendHoldsForIt() {
        // The answer is held together with a request whose keyword is "Spring", the word typed
        // below; it carries two films and one clip with vid v1 and duration 5.
        LocalBackend.hold(
            "tvc.VideoSearch",
            ipVideoClip.VideoSearchRsp.newBuilder().addIpList(film("ip1", "Spring River")).addIpList(film("ip2", "Spring Rain"))
                .addIpClips(ipVideoClip.IPClip.newBuilder().setClipBase(ipVideoClip.ClipBase.newBuilder().setVid("v1").setDuration(5)))
                .setIpTotalCount(2).setPageInfo(ipVideoClip.PageInfo.newBuilder().setIsFinish(1)).build(),
            ipVideoClip.VideoSearchReq.newBuilder().setKeyword("Spring").build()
        )
        val app = RuntimeEnvironment.getApplication()
        // Registers a three-byte file under vid v1, the held clip's vid, so the preview can get an
        // address for that video from the backend.
        LocalBackend.holdVideo("v1", File(app.cacheDir, "clip.mp4").apply { writeBytes(byteArrayOf(1, 2, 3)) })
        startAndAgree()
        // follow returns the activity the intent leads to; the cast fails the test if the link
        // opens any other page.
        val page = ProgramStart.follow(
            Intent(Intent.ACTION_VIEW, Uri.parse("tvc://cmt_script_2_video")).setPackage(app.packageName)
        ) as CmtScript2VideoActivity
        // Tapping the view with id search_error_retry and then running a second of main-looper
        // time brings the search fragment up before it is looked for.
        page.findViewById<View>(R.id.search_error_retry).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The search fragment sits in another fragment's child manager, so the lookup flattens one
        // level; single() fails when there is none or more than one.
        val search = (page as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<MaterialSearchFragment>().single()
        val box = search.requireView().findViewById<EditText>(R.id.et_material_search)
        box.setText("Spring")
        // Sending IME_ACTION_SEARCH to the box starts the search as the keyboard's search key
        // would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val adapter = search.requireView().findViewById<RecyclerView>(R.id.rv_material_search_result).adapter as MaterialSearchAdapter
        // Polls for up to ten seconds: each round runs queued main-looper work, where the answer
        // is delivered, then sleeps 10 ms so the network thread can progress.
        val end = System.currentTimeMillis() + 10_000
        while (adapter.items.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Only the IP rows are compared, so the clip row stays out of this check; the order must
        // match the held answer.
        assertEquals(listOf("Spring River", "Spring Rain"), adapter.items.filterIsInstance<ipVideoClip.IP>().map { it.title })

        val list = search.requireView().findViewById<RecyclerView>(R.id.rv_material_search_result)
        // An exact 1080x1920 measure and layout makes the list create view holders; without it
        // findViewHolderForAdapterPosition returns null and the !! below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Zeroes the shared lastGlobalClickTime before the row taps, so a value left by earlier
        // clicks in this run does not carry over.
        lastGlobalClickTime = 0L
        // The two films take positions 0 and 1, so position 2 is the v1 clip; its tap should open
        // the preview over the page.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The preview is looked up by tag on the activity's own fragment manager, not on the
        // search fragment's.
        val preview = page.supportFragmentManager.findFragmentByTag("MediaPreviewFragment")!!
        assertTrue(preview.isVisible)
        val clips = preview.requireView().findViewById<ViewPager2>(R.id.rv_preview_list).adapter as MediaListAdapter
        val until = System.currentTimeMillis() + 10_000
        // The preview's first item gets its proxy URL only after the backend answers for v1, so
        // the loop waits for a non-empty proxyUrl before the video URL is compared with the
        // address LocalBackend gives for v1.
        while (clips.getItemOrNull(0)!!.proxyUrl.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(LocalBackend.videoUrl("v1"), clips.getItemOrNull(0)!!.videoUrl)

        // Position 0 is Spring River, cid ip1: its tap must start TextInputActivity with a
        // CmtScript2VideoModel under psg_2_Video_Model whose ip is that film.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val input = backend.awaitStartedActivity(app)!!
        assertEquals(TextInputActivity::class.java.name, input.component?.className)
        assertEquals("ip1", (input.getSerializableExtra("psg_2_Video_Model") as CmtScript2VideoModel).ip.cid)
    }

    @Test
    fun aFoundClipShowsItsDurationInSeconds() {
        // Same answer with a single film this time; no video is held because nothing is previewed.
        LocalBackend.hold(
            "tvc.VideoSearch",
            ipVideoClip.VideoSearchRsp.newBuilder().addIpList(film("ip1", "Spring River"))
                .addIpClips(ipVideoClip.IPClip.newBuilder().setClipBase(ipVideoClip.ClipBase.newBuilder().setVid("v1").setDuration(5)))
                .setIpTotalCount(1).setPageInfo(ipVideoClip.PageInfo.newBuilder().setIsFinish(1)).build(),
            ipVideoClip.VideoSearchReq.newBuilder().setKeyword("Spring").build()
        )
        val app = RuntimeEnvironment.getApplication()
        startAndAgree()
        val page = ProgramStart.follow(
            Intent(Intent.ACTION_VIEW, Uri.parse("tvc://cmt_script_2_video")).setPackage(app.packageName)
        ) as CmtScript2VideoActivity
        page.findViewById<View>(R.id.search_error_retry).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val search = (page as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<MaterialSearchFragment>().single()
        val box = search.requireView().findViewById<EditText>(R.id.et_material_search)
        box.setText("Spring")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = search.requireView().findViewById<RecyclerView>(R.id.rv_material_search_result)
        val end = System.currentTimeMillis() + 10_000
        // Waits on itemCount rather than typed items, so it ends as soon as any row is present.
        while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // The clip is the last row; its duration of 5 is expected to show as 00:05, minutes and
        // seconds.
        val clip = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
        assertEquals("00:05", clip.findViewById<TextView>(R.id.tv_duration).text.toString())
    }
}
