/*
 * Opens the editor through its route with two one-pixel images and the is_use_redux_test flag,
 * then works the panel whose fragment is tagged text_reduce_fragment. One test taps the show
 * button twice and reads both lists' visibility and the button text after each tap. The other test
 * empties the action adapter, taps save and checks that the adapter still holds nothing.
 * MusicFromEditorTest.open builds the editor from the intent that the router started.
 */
package com.tencent.videocut.module.edit.testreduce

import android.net.Uri
import android.os.Looper
import android.view.View
import app.res4.MediaData
import app.ui.binding4.ActionButtonsBinding
import com.tencent.tav.router.core.Router
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.audio.MusicFromEditorTest
import com.tencent.videocut.module.edit.testreduce.fragment.TestEditReduceFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The editor opened by its route with is_use_redux_test shows its redux panel, whose "hide" / "show" answers each tap. */
@RunWith(RobolectricTestRunner::class)
class TestEditReduceFragmentTest {

    @After
    fun closeEditors() = MusicFromEditorTest.closeOpened()

    @Test
    fun hideAndShowAnswerEachTap() {
        val app = RuntimeEnvironment.getApplication()
        // Each image file is written into the cache directory before its path goes into MediaData,
        // so both paths exist when the editor reads them. The ArrayList wrapper is the type that
        // withParcelableArrayList takes.
        val media = ArrayList((1..2).map { i ->
            MediaData(type = 1, width = 720, height = 1280,
                mediaPath = File(app.cacheDir, "pic$i.png").apply { writeBytes(backend.ONE_PIXEL_PNG) }.path)
        })
        // navigate only requests the start; awaitStartedActivity then returns the intent that was
        // started.
        Router.build(Uri.parse("tvc://edit")).withParcelableArrayList("media_list", media)
            .withBoolean("is_use_redux_test", true).navigate(app)
        val editor = MusicFromEditorTest.open(backend.awaitStartedActivity(app)!!) as EditActivity
        // The !! fails the test if no fragment has that tag, and requireView throws if the
        // fragment has no view yet.
        val panel = ActionButtonsBinding.bind(editor.supportFragmentManager.findFragmentByTag("text_reduce_fragment")!!.requireView())
        // Evaluated on each call, so every assertion sees the current visibility of the action
        // list and the state list, in that order.
        val shown = { listOf(panel.actionRecyclerView, panel.stateRecyclerView).map { it.visibility } }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), shown())

        // The same button toggles: the first tap hides both lists and relabels the button "show".
        panel.show.performClick()
        assertEquals(listOf(View.GONE, View.GONE), shown())
        assertEquals("show", panel.show.text)

        // Past the button's click throttle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        panel.show.performClick()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), shown())
        assertEquals("hide", panel.show.text)
    }

    @Test
    fun saveBeforeAnyActionIsLoadedDoesNotCrash() {
        val app = RuntimeEnvironment.getApplication()
        val media = ArrayList((1..2).map { i ->
            MediaData(type = 1, width = 720, height = 1280,
                mediaPath = File(app.cacheDir, "pic$i.png").apply { writeBytes(backend.ONE_PIXEL_PNG) }.path)
        })
        Router.build(Uri.parse("tvc://edit")).withParcelableArrayList("media_list", media)
            .withBoolean("is_use_redux_test", true).navigate(app)
        val editor = MusicFromEditorTest.open(backend.awaitStartedActivity(app)!!) as EditActivity
        val fragment = editor.supportFragmentManager.findFragmentByTag("text_reduce_fragment") as TestEditReduceFragment
        // Past the button's click throttle, then as before any action is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Empties the adapter, so the save tap below meets a list with no actions in it.
        fragment.actionAdapter.setActions(emptyList())

        ActionButtonsBinding.bind(fragment.requireView()).save.performClick()
        // Reaching this line means the save tap returned without throwing, and the adapter still
        // reports 0 items.
        assertEquals(0, fragment.actionAdapter.itemCount)
    }
}
