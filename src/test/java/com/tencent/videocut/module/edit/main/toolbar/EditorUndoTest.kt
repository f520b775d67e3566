package com.tencent.videocut.module.edit.main.toolbar

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.edit.state.EditState
import app.res4.MediaData
import app.ui.binding4.EditPreviewBinding
import app.ui.binding4.PlaybackBarBinding
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.timeline.widget.videotrack.VideoTrackContainerView
import com.tencent.vcut.R
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.audio.MusicFromEditorTest
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.menubar.menu.MenuLayout
import com.tencent.videocut.module.edit.main.menubar.menu.VisibilityState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The editor opened by its route with two pictures, driven from its screen: a clip is tapped on
 * the timeline and changed from the menu bar, and the tool bar's undo and redo walk the draft
 * history; the tool bar's key frame button keys the selected clip; the preview's full screen
 * button enlarges the preview and back leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class EditorUndoTest {
    // Editors left running keep observing the shared PlayerProgressRepository in later tests.

    @After
    fun closeEditors() = MusicFromEditorTest.closeOpened()

    private val app get() = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())
    private lateinit var editor: EditActivity
    private val state: EditState get() = ViewModelProvider(editor)[EditViewModel::class.java].store.state
    private val clips get() = state.mediaModel.mediaClips
    private lateinit var bar: PlaybackBarBinding

    @Before
    fun openEditorByRoute() {
        val png = backend.ONE_PIXEL_PNG
        val media = ArrayList((1..2).map { i ->
            MediaData(type = 1, width = 720, height = 1280,
                mediaPath = File(app.cacheDir, "pic$i.png").apply { writeBytes(png) }.path)
        })
        // As the picker's result opens it; then each page that starts is followed.
        Router.build(Uri.parse("tvc://edit")).withParcelableArrayList("media_list", media).navigate(app)
        editor = MusicFromEditorTest.open(backend.awaitStartedActivity(app)!!) as EditActivity
        bar = PlaybackBarBinding.bind(editor.supportFragmentManager.findFragmentById(R.id.tool_container)!!.requireView())
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** Taps clip [index] on the timeline. */
    private fun tapClip(index: Int) {
        val timeline = editor.supportFragmentManager.findFragmentById(R.id.timeline_container)!!.requireView()
        find(timeline, VideoTrackContainerView::class.java)!!.getVideoTrackViews()[index].contentView!!.performClick()
        looper.idle()
    }

    /** Clicks the item's view in the menu bar that the menu fragment shows. */
    private fun clickMenu(key: String) {
        // The menu bar swaps to the new level after its animation.
        looper.idleFor(Duration.ofSeconds(1))
        val root = editor.supportFragmentManager.findFragmentById(R.id.menu_container)!!.requireView()
        val layout = (root as ViewGroup).getChildAt(0) as ViewGroup
        val shown = (0 until layout.childCount).map { layout.getChildAt(it) }.single { it is MenuLayout && it.isVisible }
        val list = find(shown, RecyclerView::class.java)!!
        val position = state.menuState.menuStack.peek().second.filterNot { it.visibilityState == VisibilityState.GONE }
            .indexOfFirst { it.key == key }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        looper.idle()
    }

    /** Clicks a tool bar button, past the buttons' click throttle. */
    private fun click(button: View) {
        looper.idleFor(Duration.ofMillis(600))
        button.performClick()
        looper.idle()
    }

    @Test
    fun undoAndRedoWalkTheDraftHistory() {
        val ids = clips.map { it.resource!!.uuid }
        tapClip(0)
        clickMenu("edit_delete")
        assertEquals(ids.drop(1), clips.map { it.resource!!.uuid })
        assertTrue(state.undoRedo.canUndo && !state.undoRedo.canRedo)
        assertTrue(bar.menuUndo.isShown && bar.menuRedo.isShown)

        click(bar.menuUndo)
        assertEquals(ids, clips.map { it.resource!!.uuid })
        assertTrue(!state.undoRedo.canUndo && state.undoRedo.canRedo)

        click(bar.menuRedo)
        assertEquals(ids.drop(1), clips.map { it.resource!!.uuid })
        // Nothing is left to redo: a further tap changes nothing.
        click(bar.menuRedo)
        assertEquals(ids.drop(1), clips.map { it.resource!!.uuid })
    }

    @Test
    fun keyFrameButtonKeysTheSelectedClipAtThePlayhead() {
        tapClip(1)
        // The playhead one second into the second clip.
        PlayerProgressRepository.getInstance().seekTime.value = 4_000_000L
        looper.idle()
        assertTrue(bar.menuKeyframe.isShown)
        click(bar.menuKeyframe)
        assertEquals(listOf(1_000_000L), clips[1].keyFrame?.frames?.map { it.time })
        // On the key frame the button now removes it.
        assertEquals(clips[1].keyFrame!!.frames[0].uuid, state.toolState.keyFrameState.selectedKeyFrameId)
        click(bar.menuKeyframe)
        assertEquals(emptyList<Long>(), clips[1].keyFrame?.frames.orEmpty().map { it.time })
    }

    @Test
    fun fullScreenButtonEnlargesThePreviewAndBackLeavesIt() {
        val preview = EditPreviewBinding.bind(editor.supportFragmentManager.findFragmentById(R.id.preview_container)!!.requireView())
        assertTrue(preview.fullScreenBtn.isShown)
        preview.fullScreenBtn.performClick()
        looper.idle()
        assertTrue(state.previewState.isFullScreen)
        assertTrue(editor.findViewById<View>(R.id.preview_container).z > 0f)

        editor.onBackPressed()
        looper.idle()
        assertFalse(state.previewState.isFullScreen)
        assertEquals(0f, editor.findViewById<View>(R.id.preview_container).z)
    }
}
