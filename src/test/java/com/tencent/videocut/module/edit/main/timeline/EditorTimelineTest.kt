package com.tencent.videocut.module.edit.main.timeline

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.core.render.RenderHelper
import app.res4.MediaData
import app.ui.binding4.VideoSpeedBinding
import com.tencent.libui.widget.ScaleBar
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.timeline.widget.timeline.SliderView
import com.tencent.tavcut.timeline.widget.videotrack.VideoTrackContainerView
import com.tencent.vcut.R
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.audio.MusicFromEditorTest
import com.tencent.videocut.model.MaskType
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.cut.videorate.VideoRateFragment
import com.tencent.videocut.module.edit.main.mask.MaskPanelFragment
import com.tencent.videocut.module.edit.main.pip.view.PipTimelineView
import com.tencent.videocut.module.edit.main.menubar.menu.MainMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.MenuLayout
import com.tencent.videocut.module.edit.main.menubar.menu.VisibilityState
import app.edit.player.mapping.TransitionSingleResData
import com.tencent.tavcut.timeline.widget.videotrack.VideoTrackTransitionView
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialExtra
import com.tencent.videocut.module.edit.main.transition.TransitionPanelFragment
import com.tencent.videocut.module.edit.main.transition.TransitionPanelViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

/**
 * The editor opened by its route, as the picker opens it: a long press on a clip and a drag to the
 * end of the reorder row moves it; the add button's picker result puts the picked media on the
 * track; a clip tapped on the timeline gets its speed from the speed panel's scale and its mask
 * (with the mask's shader) from the mask panel.
 */
@RunWith(RobolectricTestRunner::class)
class EditorTimelineTest {
    // Editors left running keep observing the shared PlayerProgressRepository in later tests.

    @After
    fun closeEditors() = MusicFromEditorTest.closeOpened()

    private val app get() = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private val png = backend.ONE_PIXEL_PNG

    private fun picture(name: String) =
        MediaData(type = 1, width = 720, height = 1280, mediaPath = File(app.cacheDir, name).apply { writeBytes(png) }.path)

    /** Opens tvc://edit with [media] as the picker's result does and follows the pages it starts. */
    private fun openEditorByRoute(media: ArrayList<MediaData>): EditActivity {
        Router.build(Uri.parse("tvc://edit")).withParcelableArrayList("media_list", media).navigate(app)
        return MusicFromEditorTest.open(backend.awaitStartedActivity(app)!!) as EditActivity
    }

    private fun video(name: String) = MediaData(type = 0, width = 720, height = 1280, duration = 3_000_000L,
        isSizeReal = true, mediaPath = File(app.cacheDir, name).apply { writeBytes(png) }.path)

    /** Taps clip [index] on the timeline, then the menu bar's item [key]. */
    private fun tapClipThenMenu(editor: EditActivity, index: Int, key: String) {
        val timeline = editor.supportFragmentManager.findFragmentById(R.id.timeline_container)!!.requireView()
        find(timeline, VideoTrackContainerView::class.java)!!.getVideoTrackViews()[index].contentView!!.performClick()
        // The menu bar swaps to the clip's menu after its animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val state = ViewModelProvider(editor)[EditViewModel::class.java].store.state
        val bar = editor.supportFragmentManager.findFragmentById(R.id.menu_container)!!.requireView()
        val layout = (bar as ViewGroup).getChildAt(0) as ViewGroup
        val shown = (0 until layout.childCount).map { layout.getChildAt(it) }.single { it is MenuLayout && it.isVisible }
        val position = state.menuState.menuStack.peek().second.filterNot { it.visibilityState == VisibilityState.GONE }
            .indexOfFirst { it.key == key }
        val list = find(shown, RecyclerView::class.java)!!
        // The item may lie past the bar's width.
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun panel(editor: EditActivity, type: Class<*>): View =
        editor.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun longPressAndDragMovesTheClipToTheEnd() {
        val editor = openEditorByRoute(arrayListOf(picture("pic1.png"), picture("pic2.png")))
        val store = ViewModelProvider(editor)[EditViewModel::class.java].store
        val ids = store.state.mediaModel.mediaClips.map { it.resource!!.uuid }
        val timeline = editor.supportFragmentManager.findFragmentById(R.id.timeline_container)!!.requireView()
        val track = find(timeline, VideoTrackContainerView::class.java)!!

        // A finger held on the first clip long presses it; the reorder row takes the drag once
        // the clips have shrunk into it.
        val clip = track.getVideoTrackViews()[0]
        val downX = clip.left + clip.width / 2f
        track.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, downX, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        val x = track.width * 4f
        track.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 10f, 0))
        track.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 10f, 0))
        idle()

        assertEquals(ids.reversed(), store.state.mediaModel.mediaClips.map { it.resource!!.uuid })
    }

    /** Sends [action] at [x] (and y 10) to [track], then lets [ms] pass, 10 ms at a time. */
    private fun touch(track: View, action: Int, x: Float, ms: Long = 0) {
        track.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        repeat((ms / 10).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }
    }

    /** The x of [clip]'s middle in its track, where it stands untransformed. */
    private fun middle(clip: View) = (clip.parent as View).x + clip.left + clip.width / 2f

    @Test
    fun afterDragToSortTheClipsAreBackInPlaceForATapAndTheNextLongPress() {
        val editor = openEditorByRoute(arrayListOf(picture("forest.png"), video("walk.mp4"), picture("sun.png")))
        val store = ViewModelProvider(editor)[EditViewModel::class.java].store
        val ids = store.state.mediaModel.mediaClips.map { it.resource!!.uuid }
        val timeline = editor.supportFragmentManager.findFragmentById(R.id.timeline_container)!!.requireView()
        val track = find(timeline, VideoTrackContainerView::class.java)!!
        val untransformed = { track.getVideoTrackViews().all { it.scaleX == 1f && it.translationX == 0f && it.translationY == 0f } }

        // Forest long pressed, dragged to the end of the reorder row and dropped.
        touch(track, MotionEvent.ACTION_DOWN, middle(track.getVideoTrackViews()[0]), 1000)
        touch(track, MotionEvent.ACTION_MOVE, track.width * 4f)
        touch(track, MotionEvent.ACTION_UP, track.width * 4f, 1000)
        assertEquals(listOf(ids[1], ids[2], ids[0]), store.state.mediaModel.mediaClips.map { it.resource!!.uuid })
        assertTrue(untransformed())

        // A tap selects walk, now first; a long press on it shrinks the clips again, and a lift
        // before they have shrunk puts them back (frames wait for the clock here, as a display's do).
        val x = middle(track.getVideoTrackViews()[0])
        touch(track, MotionEvent.ACTION_DOWN, x, 50)
        touch(track, MotionEvent.ACTION_UP, x, 1000)
        assertEquals(ids[1], store.state.timeLineState.selectedItem!!.id)
        ShadowChoreographer.setPaused(true)
        touch(track, MotionEvent.ACTION_DOWN, x, 600)
        assertFalse(untransformed())
        touch(track, MotionEvent.ACTION_UP, x, 1000)
        assertTrue(untransformed())
    }

    @Test
    fun onlyTheSelectedClipShowsAndTakesItsTrimHandles() {
        val editor = openEditorByRoute(arrayListOf(picture("forest.png"), video("walk.mp4"), picture("sun.png")))
        val store = ViewModelProvider(editor)[EditViewModel::class.java].store
        val timeline = editor.supportFragmentManager.findFragmentById(R.id.timeline_container)!!.requireView()
        val track = find(timeline, VideoTrackContainerView::class.java)!!
        val clips = track.getVideoTrackViews()
        val sliders = { clips.map { clip -> (0 until clip.childCount).map { clip.getChildAt(it) }.filterIsInstance<SliderView>().map { it.isVisible } } }
        assertEquals(List(3) { listOf(false, false) }, sliders())

        touch(track, MotionEvent.ACTION_DOWN, middle(clips[0]), 50)
        touch(track, MotionEvent.ACTION_UP, middle(clips[0]), 1000)
        assertEquals(listOf(listOf(true, true), listOf(false, false), listOf(false, false)), sliders())
        // A drag from sun's right end, where its handle would be, leaves it as long as it was.
        val sun = store.state.mediaModel.mediaClips[2].resource!!.scaleDuration
        val end = (clips[2].parent as View).x + clips[2].right - 5f
        listOf(MotionEvent.ACTION_DOWN to end, MotionEvent.ACTION_MOVE to end - 50f, MotionEvent.ACTION_MOVE to end - 100f,
            MotionEvent.ACTION_UP to end - 100f).forEach { (action, x) -> touch(track, action, x, 100) }
        assertEquals(sun, store.state.mediaModel.mediaClips[2].resource!!.scaleDuration)
    }

    @Test
    fun draggingTheTimelineLeftSeeksForward() {
        val editor = openEditorByRoute(arrayListOf(picture("pic1.png"), picture("pic2.png")))
        val panel = editor.findViewById<View>(R.id.view_scale_layout)
        listOf(MotionEvent.ACTION_DOWN to 200f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_MOVE to 100f,
            MotionEvent.ACTION_UP to 100f).forEach { (action, x) ->
            panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        }
        idle()

        // 50 px of the drag (the rest starts it) is a time past the start of the 6 s timeline and before its end.
        val time = PlayerProgressRepository.getInstance().seekTime.value!!
        assertTrue("seek $time", time in 1L until 6_000_000L)
    }

    @Test
    fun transitionChosenBetweenTwoClipsLandsInTheModel() {
        val editor = openEditorByRoute(arrayListOf(picture("pic1.png"), picture("pic2.png")))
        val store = ViewModelProvider(editor)[EditViewModel::class.java].store
        val timeline = editor.supportFragmentManager.findFragmentById(R.id.timeline_container)!!.requireView()
        // The button between the two clips opens the transition panel for that gap.
        find(timeline, VideoTrackTransitionView::class.java)!!.performClick()
        idle()

        // What the panel's list applies once the chosen transition is downloaded.
        val panel = editor.supportFragmentManager.fragments.first { it is TransitionPanelFragment }
        val material = MaterialEntity("fade", "fade", "", "", 0, "", "basic", "", "", emptyMap(), MaterialExtra(), downloadType = 0, cardId = "")
        ViewModelProvider(panel)[TransitionPanelViewModel::class.java].applyTransition(TransitionSingleResData("fade", "fade", "", "basic", materialEntity = material))
        idle()

        val transition = store.state.mediaModel.transitions.single()
        assertEquals(0, transition.position)
        // As long as the two clips allow: half the shorter one.
        assertEquals(store.state.mediaModel.mediaClips.minOf { it.resource!!.scaleDuration } / 2, transition.duration)
    }

    @Test
    fun addButtonPutsThePickedMediaOnTheTrack() {
        val editor = openEditorByRoute(arrayListOf(picture("pic1.png"), picture("pic2.png")))
        val store = ViewModelProvider(editor)[EditViewModel::class.java].store
        val timeline = editor.supportFragmentManager.findFragmentById(R.id.timeline_container)!!.requireView()
        // Forget the pages started so far (the editor itself).
        while (shadowOf(editor).nextStartedActivityForResult != null) Unit
        timeline.findViewById<View>(R.id.iv_add_clip).performClick()
        val end = System.currentTimeMillis() + 5000
        var picker = shadowOf(editor).nextStartedActivityForResult
        while (picker == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            idle()
            picker = shadowOf(editor).nextStartedActivityForResult
        }
        assertEquals(2, picker!!.requestCode)
        assertEquals("com.tencent.videocut.picker.PickerActivity", picker.intent.component!!.className)

        val picked = picture("pic3.png")
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("media_list", arrayListOf(picked)))
        idle()
        val clips = store.state.mediaModel.mediaClips
        assertEquals(3, clips.size)
        // The playhead is at the start, so the new clip goes first.
        assertEquals(picked.mediaPath, clips[0].resource!!.path)
        assertEquals(3, store.state.timeLineState.videoTrackData.videoTrackModelList.size)
    }

    @Test
    fun speedScaleDraggedTo2xHalvesTheVideoAndConfirmClosesThePanel() {
        val editor = openEditorByRoute(arrayListOf(video("v1.mp4"), picture("pic2.png")))
        val store = ViewModelProvider(editor)[EditViewModel::class.java].store
        tapClipThenMenu(editor, 0, "edit_rate")
        val speed = VideoSpeedBinding.bind(panel(editor, VideoRateFragment::class.java))
        // The ruler has ten ticks between two marks (1x, 2x, ...): a drag of ten ticks to the left
        // moves it from 1x to 2x.
        val scale: ScaleBar = speed.scaleSpeed
        val from = scale.width / 2f + 200f
        val to = from - 10 * scale.scaleSpacing
        scale.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 10f, 0))
        scale.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_MOVE, to, 10f, 0))
        scale.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, to, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The ruler reports where it settled when a frame is drawn.
        val decor = editor.window.decorView
        repeat(3) {
            decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(1_500_000L, store.state.mediaModel.mediaClips[0].resource!!.scaleDuration)
        assertEquals(1_500_000L, store.state.timeLineState.videoTrackData.videoTrackModelList[1].timeData.startTime)

        speed.ivSpeedConfirm.performClick()
        idle()
        assertFalse(store.state.detailFragmentState.bottom.isShow)
    }

    @Test
    fun maskPanelPutsTheMaskWithItsShaderOnTheClip() {
        // The bundled masks are copied from the assets once per install (keyed by the package's
        // update time, which Android sets at install and Robolectric leaves 0), into the app's
        // files when the light assets are set up (that needs external storage with 100 MB free).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).lastUpdateTime = 1L
        // A fresh process: earlier tests in this JVM leave the light libraries installed, and the editor then skips that set-up.
        RenderHelper::class.java.getDeclaredField("libsRegistered").apply { isAccessible = true }.setBoolean(null, false)
        val editor = openEditorByRoute(arrayListOf(video("v1.mp4"), picture("pic2.png")))
        val store = ViewModelProvider(editor)[EditViewModel::class.java].store
        tapClipThenMenu(editor, 0, "edit_mask")
        val end = System.currentTimeMillis() + 5000
        val linear = File(app.filesDir, "mask/mask_res/mask_line/mask.json")
        while (!linear.isFile && System.currentTimeMillis() < end) Thread.sleep(20)

        // The second item of the list is the linear mask.
        panel(editor, MaskPanelFragment::class.java).findViewById<RecyclerView>(R.id.maskList).getChildAt(1).performClick()
        idle()
        val mask = store.state.mediaModel.mediaClips[0].maskModel!!
        assertEquals(MaskType.LINEAR, mask.type)
        assertEquals(File(linear.parentFile, "mask.frag").path, mask.shader!!.path)
        assertTrue(File(mask.shader!!.path).readText().contains("gl_FragColor"))
    }

    @Test
    fun deselectedPipIsSelectedAgainByATap() {
        val editor = openEditorByRoute(arrayListOf(picture("pic1.png"), picture("pic2.png")))
        val store = ViewModelProvider(editor)[EditViewModel::class.java].store
        tapClipThenMenu(editor, 1, "edit_cutover")
        val pip = store.state.mediaModel.pips.single()
        // Back leaves the PiP unselected, at the main menu with the PiP track folded.
        editor.onBackPressed()
        idle()
        val timeline = editor.supportFragmentManager.findFragmentById(R.id.timeline_container)!!.requireView()
        val tapPip = {
            find(timeline, PipTimelineView::class.java)!!.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }

        // A tap on the folded track opens the PiP menu; one more selects the PiP with its edit menu.
        tapPip()
        assertEquals(MainMenuItemType.PIP, store.state.menuState.menuStack.peek().first)
        tapPip()
        assertEquals(pip.mediaClip!!.resource!!.uuid, store.state.timeLineState.selectedItem!!.id)
        assertTrue(store.state.menuState.menuStack.peek().second.any { it.key == "edit_cutover" })
    }
}
