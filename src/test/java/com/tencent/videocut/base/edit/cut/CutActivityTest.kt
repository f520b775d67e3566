/*
 * Drives a picture crop end to end: it writes a 400x800 PNG, opens EditActivity with it, selects
 * the clip and dispatches the crop menu action. It then waits for the router to start CutActivity,
 * builds that page from the captured intent, picks 1:1 and confirms. The confirm's result intent
 * is handed back to the editor with receiveResult, and the crop is read from the editor's store.
 * Work is posted to the paused main looper rather than run at once, so idle() runs between steps.
 * Every activity controller goes into pages so the @After step can close it.
 */
package com.tencent.videocut.base.edit.cut

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cut.param.RatioConfig
import app.edit.action3.TimelineItem
import app.res4.MediaData
import com.tencent.vcut.R
import com.tencent.videocut.base.edit.ratio.RatioTypeEnum
import com.tencent.videocut.model.RatioType
import com.tencent.videocut.model.Rect
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.timeline.selectTimelineActionCreator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * The editor's crop of a picture: the cut menu's crop opens CutActivity (tvc://templateCut), where the ratio
 * panel's 1:1 and the confirm hand a square crop back to the editor's model.
 */
@RunWith(RobolectricTestRunner::class)
class CutActivityTest {
    /**
     * Controllers built during the test are gathered here so close() can shut each one after the
     * test.
     */
    private val pages = ArrayList<AutoCloseable>()

    @After
    fun close() = pages.forEach { it.close() }

    /**
     * In paused looper mode this advances the clock by one second and runs every task due by then,
     * so short delayed posts also run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun pictureCroppedToOneByOneGivesTheModelASquareCrop() {
        val app = RuntimeEnvironment.getApplication()
        // The file's real size matches the declared width and height of 400 and 800, and the
        // expected crop at the end is derived from these two numbers.
        val picture = File(app.cacheDir, "tall.png").apply { ImageIO.write(BufferedImage(400, 800, BufferedImage.TYPE_INT_RGB), "png", this) }
        val media = arrayListOf(MediaData(type = 1, width = 400, height = 800, mediaPath = picture.path))
        // setup() runs create, start and resume, so the editor is on screen before its view model
        // is read.
        val editor = Robolectric.buildActivity(EditActivity::class.java, Intent(app, EditActivity::class.java).putExtra("media_list", media))
            .also { pages += it }.setup().get()
        idle()
        // Dispatching to the editor's own store goes through the same reducers as taps in its UI.
        val store = ViewModelProvider(editor)[EditViewModel::class.java].store
        // The first clip is selected by its resource uuid before the menu lookup below, which
        // needs an "edit_crop" entry on top of the menu stack; first throws if there is none.
        store.dispatch(selectTimelineActionCreator(TimelineItem(store.state.mediaModel.mediaClips[0].resource!!.uuid, 1, extra = null)))
        idle()
        // The cut menu's crop, as MenuFragment's listener dispatches it.
        store.state.menuState.menuStack.peek().second.first { it.key == "edit_crop" }.actionCreator!!.let { store.dispatch(it) }
        // The route is decided on the router's IO pool.
        var opened = shadowOf(editor).nextStartedActivityForResult
        // Up to 100 rounds of 20 ms (about two seconds), running the looper each time so the
        // route's hop back to the main thread can start the page; if none starts, opened stays
        // null and the next line throws.
        for (i in 0 until 100) {
            if (opened != null) break
            Thread.sleep(20)
            idle()
            opened = shadowOf(editor).nextStartedActivityForResult
        }
        // The same intent is reused below, both to build the page and as the request when the
        // result is returned.
        assertEquals(CutActivity::class.java.name, opened.intent.component?.className)

        val cut = Robolectric.buildActivity(CutActivity::class.java, opened.intent).also { pages += it }.setup().get()
        // The user waits for the picture to show (it loads off the main thread).
        val shown = cut.findViewById<ViewGroup>(R.id.pic_cut_view).getChildAt(0) as ImageView
        // Up to 100 rounds wait for the ImageView to get a drawable; on timeout the loop just ends
        // and the test goes on.
        for (i in 0 until 100) {
            idle()
            if (shown.drawable != null) break
            Thread.sleep(20)
        }
        val ratios = cut.findViewById<RecyclerView>(R.id.ratioList)
        // The position of the 1:1 item is looked up rather than fixed; if it is missing,
        // indexOfFirst gives -1, no holder is found and !! throws.
        val square = RatioConfig.ratioItems.indexOfFirst { it.ratio == RatioTypeEnum.R1_1 }
        ratios.findViewHolderForAdapterPosition(square)!!.itemView.performClick()
        idle()
        cut.findViewById<View>(R.id.confirm).performClick()
        idle()
        // The confirm must finish the page with RESULT_OK before its result intent is passed on.
        assertEquals(Activity.RESULT_OK, shadowOf(cut).resultCode)
        // The editor receives the page's result intent against the request it started, as if the
        // page had returned.
        shadowOf(editor).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(cut).resultIntent)
        idle()

        // The 1:1 window over the 400x800 picture keeps its centre square.
        val crop = store.state.mediaModel.mediaClips[0].cropInfo!!
        assertEquals(RatioType.R1_1, crop.ratioType)
        // Worked numbers: a 1:1 window over 400x800 is 400 by 400, and centring it leaves (800 -
        // 400) / 2 = 200 above, so it runs from top 200 to bottom 600 across the full width 0 to
        // 400.
        assertEquals(Rect(0, 200, 400, 600), crop.realClipRect)
    }
}
