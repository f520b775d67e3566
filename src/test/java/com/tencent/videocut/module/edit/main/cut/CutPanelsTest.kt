/*
 * Opens a fresh editor for each test with the 3 s clips "v1" and "pic2", selects "v1", and taps
 * cut-menu items the way the menu listener does, by dispatching the item's action or action
 * creator to the store. A panel counts as open when the store's bottom detail state names its
 * fragment class and a fragment of that class is added. Each test then drives the panel's views or
 * dispatches what the panel would dispatch, and checks the clip model. Items that open another
 * page are awaited with awaitStartedForResult and answered with receiveResult, while results that
 * arrive off the main thread are polled with awaitModel.
 */
package com.tencent.videocut.module.edit.main.cut

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.edit.action3.AddFilterAction
import app.edit.action3.AddFilterActionModel
import app.edit.action3.ChangingVideoVolumeAction
import app.edit.action3.SaveVideoFadeExitAction
import app.edit.action3.TimelineItem
import app.clip.convert.getCurRes
import app.clip.convert.isReverse
import app.clip.convert.isVoiceChange
import app.cut.param.CutResult
import app.edit.state.EditState
import app.render.defaultTransform
import app.res4.MediaData
import com.tencent.videocut.model.ColorFilterModel
import com.tencent.videocut.model.CropInfo
import com.tencent.vcut.R
import com.tencent.libui.widget.ScaleBar
import com.tencent.videocut.base.edit.voice.VoiceChangePanelLayout
import com.tencent.videocut.model.MaskType
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.Rect
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SelectRangeRes
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.cut.videorate.VideoRateFragment
import com.tencent.videocut.module.edit.main.cut.voice.VoiceChangeFragment
import com.tencent.videocut.module.edit.main.cut.volume.VideoFadeVolumeFragment
import com.tencent.videocut.module.edit.main.cut.volume.VideoVolumeFragment
import com.tencent.videocut.module.edit.main.filter.FilterPanelFragment
import com.tencent.videocut.module.edit.main.filter.FilterTabTypeEnum
import com.tencent.videocut.module.edit.main.mask.MaskPanelFragment
import com.tencent.videocut.module.edit.main.timeline.selectTimelineActionCreator
import com.tencent.videocut.template.TimeRange
import org.junit.After
import org.junit.Assert.assertEquals
import video.timbre.model.TimbreData
import voiceitem.createVoiceItemList
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.util.Locale

/**
 * The cut menu's panels and pages, opened from their items on a selected clip of the editor (a
 * 3 s video "v1" and a 3 s picture "pic2"), and the change each one makes to the model.
 */
@RunWith(RobolectricTestRunner::class)
class CutPanelsTest {
    // Editors left running keep observing the shared PlayerProgressRepository in later tests.
    private val editors = ArrayList<AutoCloseable>()

    /**
     * Each Robolectric activity controller is closed after the test, which ends its editor.
     */
    @After
    fun closeEditors() = editors.forEach { it.close() }


    private lateinit var editor: EditActivity
    private lateinit var viewModel: EditViewModel
    /**
     * Getters, so every read sees the store's current state rather than a snapshot.
     */
    private val state: EditState get() = viewModel.store.state
    private val clips get() = state.mediaModel.mediaClips

    /**
     * The same one-pixel PNG bytes are written for every clip file and for picked media.
     */
    private val png = backend.ONE_PIXEL_PNG

    /**
     * Each clip lasts 3_000_000 µs (3 s) in both its scaled and source durations, starts at volume
     * 1f, and its resource and orgRes share one path.
     */
    private fun clip(id: String, type: MediaType, file: String) = RuntimeEnvironment.getApplication().let { app ->
        val path = File(app.cacheDir, file).apply { writeBytes(png) }.path
        MediaClip(
            resource = ResourceModel(
                uuid = id, type = type, path = path, size = SizeF(720f, 1280f), scaleDuration = 3_000_000L,
                volume = 1f,
                orgRes = SelectRangeRes(path = path, sourceDuration = 3_000_000L, selectDuration = 3_000_000L)
            ),
            transform = defaultTransform(),
        )
    }

    @Before
    fun openEditorAndSelectTheVideo() {
        val app = RuntimeEnvironment.getApplication()
        val model = MediaModel(
            uuid = "model",
            mediaClips = listOf(clip("v1", MediaType.VIDEO, "v1.mp4"), clip("pic2", MediaType.IMAGE, "pic2.png"))
        )
        val intent = Intent(app, EditActivity::class.java).putExtra("extra_media_model", model as Parcelable)
        editor = Robolectric.buildActivity(EditActivity::class.java, intent).also { editors += it }.setup().get()
        idle()
        viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
        // Selecting "v1" here makes every test's menu items act on the first clip.
        viewModel.store.dispatch(selectTimelineActionCreator(TimelineItem("v1", 1, extra = null)))
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps a menu item the way MenuFragment's listener does. */
    private fun tap(key: String) {
        // Only items on the top level of the menu stack can be tapped; first() throws if the key
        // is not there.
        val item = state.menuState.menuStack.peek().second.first { it.key == key }
        // The item's action is dispatched when set; the action creator is dispatched only when
        // there is no action.
        item.action?.let { viewModel.store.dispatch(it) } ?: item.actionCreator?.let { viewModel.store.dispatch(it) }
        idle()
    }

    /**
     * Checks both the store's bottom panel state and that the fragment manager really added a
     * fragment of that class.
     */
    private fun assertPanelShown(type: Class<out Fragment>) {
        assertEquals(type, state.detailFragmentState.bottom.fragmentClass)
        assertTrue(editor.supportFragmentManager.fragments.any { type.isInstance(it) && it.isAdded })
    }

    /**
     * Polls for up to 5 s, idling the main looper every 10 ms, because the page may be started
     * only after other work completes; it returns the first intent started for a result, or fails.
     */
    private fun awaitStartedForResult(): ShadowActivity.IntentForResult {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            idle()
            shadowOf(editor).nextStartedActivityForResult?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no page opened")
    }

    @Test
    fun speedPanelChangesTheClipsLength() {
        tap("edit_rate")
        assertPanelShown(VideoRateFragment::class.java)
        // What the panel dispatches when its scale settles at 2x.
        viewModel.store.dispatch(changeClipRate("v1", 1_500_000L))
        idle()
        assertEquals(1_500_000L, clips[0].resource!!.scaleDuration)
        // "pic2" follows "v1" on the track, so its start moves to the new end of "v1", 1.5 s.
        assertEquals(1_500_000L, state.timeLineState.videoTrackData.videoTrackModelList[1].timeData.startTime)
    }

    @Test
    fun speedRulerDraggedUnderACommaDecimalLocaleChangesTheClipsLength() {
        val locale = Locale.getDefault()
        // The German locale writes decimals with a comma; the old default is restored in finally
        // so later tests keep it.
        Locale.setDefault(Locale.GERMANY)
        try {
            tap("edit_rate")
            val bar = editor.findViewById<ScaleBar>(R.id.scale_speed)
            // From 1x, half a section (five ticks) on towards 2x is 1.5x.
            val t = SystemClock.uptimeMillis()
            // From x = 200, moving five tick spacings to the left goes half a section from 1x
            // towards 2x.
            val x = 200f - 5 * bar.scaleSpacing
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200f, 10f, 0))
            // The finger rests before it lifts, so the ruler settles where it is.
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 10f, 0))
            // The second move repeats the same x 490 ms later, so the finger lifts at rest.
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, 10f, 0))
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 510, MotionEvent.ACTION_UP, x, 10f, 0))
            // The frames that follow.
            repeat(3) {
                bar.computeScroll()
                idle()
            }
            // 3_000_000 µs at 1.5x gives 2_000_000 µs.
            assertEquals(2_000_000L, clips[0].resource!!.scaleDuration)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun volumePanelSetsTheClipsVolume() {
        tap("edit_volume")
        assertPanelShown(VideoVolumeFragment::class.java)
        // Setting volume 0 also leaves the clip marked mute.
        viewModel.store.dispatch(ChangingVideoVolumeAction("v1", 0f))
        assertEquals(0f, clips[0].resource!!.volume, 0.001f)
        assertTrue(clips[0].resource!!.mute)
    }

    @Test
    fun fadePanelSavesTheClipsFades() {
        tap("fade")
        assertPanelShown(VideoFadeVolumeFragment::class.java)
        // Fade-in 400_000 µs and fade-out 600_000 µs are saved on "v1"; the fragment class goes
        // along with the action.
        viewModel.store.dispatch(SaveVideoFadeExitAction("v1", 400_000L, 600_000L, VideoFadeVolumeFragment::class.java))
        idle()
        assertEquals(400_000L, clips[0].resource!!.fadeInDuration)
        assertEquals(600_000L, clips[0].resource!!.fadeOutDuration)
    }

    @Test
    fun filterAndAdjustOpenTheFilterPanelAndAdjustTheClip() {
        // "filter" and "edit_adjust" open the same panel class and differ only in the
        // "FilterTabType" argument.
        tap("filter")
        assertPanelShown(FilterPanelFragment::class.java)
        assertEquals(FilterTabTypeEnum.FILTER,
            state.detailFragmentState.bottom.arguments.getParcelable<FilterTabTypeEnum>("FilterTabType"))
        tap("edit_adjust")
        assertEquals(FilterTabTypeEnum.ADJUST,
            state.detailFragmentState.bottom.arguments.getParcelable<FilterTabTypeEnum>("FilterTabType"))
        // What the panel dispatches for a first adjustment of the selected clip.
        viewModel.store.dispatch(AddFilterAction(AddFilterActionModel("f1", null, ColorFilterModel(brightness = 0.3f), videoId = "v1")))
        assertEquals(0.3f, clips[0].filter!!.color!!.brightness, 0.001f)
        assertEquals(null, clips[1].filter)
    }

    @Test
    fun voiceChangePanelChangesTheClipsVoice() {
        tap("edit_crack")
        assertPanelShown(VoiceChangeFragment::class.java)
        val panel = editor.supportFragmentManager.fragments.first { it is VoiceChangeFragment }.requireView()
        // The voices as the material list answers them (a local voice is applied by the renderer,
        // with no new file); the panel puts "none" first.
        (panel as VoiceChangePanelLayout).setData(createVoiceItemList(editor, listOf(TimbreData("local_robot", "robot.png", "Robot"))))
        // Laid out and tapped at once: the panel's own list (its material load) may land at the next idle.
        val list = firstList(panel)
        // Measuring and laying out the list creates its item views, so they can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 300)
        list.getChildAt(1).performClick()
        // Waits until the voice change reaches the model.
        awaitModel { clips[0].resource!!.isVoiceChange() }
        assertEquals("local_robot", clips[0].resource!!.voiceMaterialId)
        // "None" takes the voice off again.
        firstList(panel).getChildAt(0).performClick()
        awaitModel { !clips[0].resource!!.isVoiceChange() }
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order. runCatching drops the
     * branches that hold no list, and first() throws if no branch has one.
     */
    private fun firstList(view: View): RecyclerView =
        if (view is RecyclerView) view else (0 until (view as ViewGroup).childCount)
            .mapNotNull { i -> (view.getChildAt(i) as? ViewGroup)?.let { runCatching { firstList(it) }.getOrNull() } }
            .first()

    @Test
    fun maskPanelPutsTheTappedMaskOnTheClip() {
        tap("edit_mask")
        assertPanelShown(MaskPanelFragment::class.java)
        val panel = editor.supportFragmentManager.fragments.first { it is MaskPanelFragment }.requireView()
        // The second item of the list is the linear mask.
        panel.findViewById<RecyclerView>(R.id.maskList).getChildAt(1).performClick()
        idle()
        assertEquals(MaskType.LINEAR, clips[0].maskModel?.type)
        // The mask spans the clip's whole 3_000_000 µs.
        assertEquals(3_000_000L, clips[0].maskModel?.durationUs)
    }

    @Test
    fun replacePicksOneMediaAndPutsItInTheClip() {
        tap("edit_replace")
        val started = awaitStartedForResult()
        // The replace page is started with request code 1.
        assertEquals(1, started.requestCode)
        val picked = File(editor.cacheDir, "new.png").apply { writeBytes(png) }.path
        val media = arrayListOf(MediaData(type = 1, width = 720, height = 1280, mediaPath = picked, duration = 3_000_000L))
        // The result carries one picked media under "media_list".
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("media_list", media))
        idle()
        // The clip keeps its uuid "v1" while its source path becomes the picked file.
        assertEquals("v1", clips[0].resource!!.uuid)
        assertEquals(picked, clips[0].resource!!.orgRes!!.path)
    }

    @Test
    fun reverseMakesAReversedCopyAndASecondTapUndoesIt() {
        // The reversed file is written to the cache on external storage, which needs 100 MB free.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000)
        // The source before reversing, to check that reversing keeps it and undoing restores it.
        val original = clips[0].resource!!.orgRes!!
        tap("edit_upside_down")
        awaitModel { clips[0].resource!!.isReverse() }
        val reversed = clips[0].resource!!
        // Reversing leaves orgRes as it was and adds a reverseRes file, which getCurRes then
        // returns.
        assertEquals(original, reversed.orgRes)
        assertTrue(File(reversed.reverseRes!!.path).isFile)
        assertEquals(reversed.reverseRes!!.path, reversed.getCurRes().path)

        // A second tap drops reverseRes, so getCurRes falls back to the source path.
        tap("edit_upside_down")
        awaitModel { !clips[0].resource!!.isReverse() }
        assertEquals(null, clips[0].resource!!.reverseRes)
        assertEquals(original.path, clips[0].resource!!.getCurRes().path)
    }

    /**
     * Polls for up to 5 s, idling every 20 ms, then asserts once more so that a timeout fails the
     * test.
     */
    private fun awaitModel(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        assertTrue(done())
    }

    @Test
    fun cropOpensTheCutPageAndAppliesItsResult() {
        tap("edit_crop")
        val started = awaitStartedForResult()
        // The cut page is started with request code 7 and a "clip_rect" extra.
        assertEquals(7, started.requestCode)
        assertNotNull(started.intent.extras?.get("clip_rect"))
        // The cut page returns the upper half of the frame and the source's last two seconds.
        val crop = CropInfo(realClipRect = Rect(0, 0, 720, 640))
        // TimeRange(1_000_000, 2_000_000) is read back as selectStart 1 s and selectDuration 2 s,
        // which ends at the 3 s end of the source.
        val result = Bundle().apply {
            putParcelable("res", clips[0])
            putParcelable("clip_info", CutResult(crop, TimeRange(1_000_000L, 2_000_000L)))
        }
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("result", result))
        idle()
        // The returned CropInfo is stored on the clip unchanged.
        assertEquals(crop, clips[0].cropInfo)
        assertEquals(1_000_000L, clips[0].resource!!.orgRes!!.selectStart)
        assertEquals(2_000_000L, clips[0].resource!!.orgRes!!.selectDuration)
    }
}
