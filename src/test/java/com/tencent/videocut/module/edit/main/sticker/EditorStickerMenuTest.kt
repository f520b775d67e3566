/*
 * Opens EditActivity with two one-pixel pictures and drives stickers through view models and menu
 * items rather than through views. addSticker writes a sticker folder and hands it to the sticker
 * list's view model, which is bound to the editor's store. The list adds the sticker at the
 * playhead, selects it and starts playback, which addSticker then stops. clickMenuItem dispatches
 * what the top menu's item holds, and pickAnimation does the same for a downloaded animation
 * through the animation panel's view model. The tests then read stickers, selection, menu and
 * preview state back from the store; two more tests build border views or run a sticker diff with
 * no editor flow.
 */
package com.tencent.videocut.module.edit.main.sticker

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action3.SelectTimelineAction
import app.edit.viewmodel.StoreViewModelFactory
import app.loading.model.LoadingItemData
import app.loading.model.LoadingItemInfo
import app.res4.MediaData
import app.config2.MaterialPathProvider
import app.sticker.diff.StickerDiffCallback
import app.edit.viewmodel.PlayerViewModelFactory
import app.ui.enummap.IconResource
import com.tencent.libui.iconlist.ResourceTypeEnum
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.base.edit.border.BorderViewFactory
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.model.MaskType
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.animation.AnimPanelFragment
import com.tencent.videocut.module.edit.main.animation.AnimPanelViewModel
import com.tencent.videocut.module.edit.main.menubar.menu.StickerSubMenuItemType
import com.tencent.videocut.module.edit.main.textsticker.view.StickerTimelineView
import com.tencent.vcut.R
import java.io.File
import java.time.Duration
import video.cut.sticker.anim.model.AnimResData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Stickers in the editor as the program opens it with two pictures: the sticker list adds the
 * chosen material at the playhead and selects it, which opens the sticker's own menu; its items
 * copy, split (at the playhead), mirror, replace (through the sticker list), animate and delete the
 * sticker in the model.
 */
@RunWith(RobolectricTestRunner::class)
class EditorStickerMenuTest {
    // Editors left running keep observing the shared PlayerProgressRepository in later tests.
    private val editors = ArrayList<AutoCloseable>()

    /**
     * Closes every editor that openEditor built, so none keeps observing the shared progress
     * repository.
     */
    @After
    fun closeEditors() = editors.forEach { it.close() }


    private fun openEditor(): EditActivity {
        val app = RuntimeEnvironment.getApplication()
        val png = backend.ONE_PIXEL_PNG
        val media = ArrayList((1..2).map { i ->
            MediaData(type = 1, width = 720, height = 1280,
                mediaPath = File(app.cacheDir, "pic$i.png").apply { writeBytes(png) }.path)
        })
        val intent = Intent(app, EditActivity::class.java).putExtra("media_list", media)
        // Joins editors before setup, so this editor is closed even if setup throws.
        val activity = Robolectric.buildActivity(EditActivity::class.java, intent).also { editors += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Adds a downloaded sticker material (a folder with its PAG file and edit params) through the sticker list. */
    private fun addSticker(editor: EditActivity, viewModel: EditViewModel, id: String = "s1") {
        // Every sticker gets its own folder, named after its id, so adding "s2" for a replace does
        // not overwrite "s1".
        val dir = File(editor.cacheDir, "sticker_$id").apply { mkdirs() }
        File(dir, "$id.pag").writeBytes("PAG".toByteArray() + ByteArray(16))
        // The 2000 ms duration is what the split test divides: 0.5 s and 1.5 s on either side of
        // the cut.
        File(dir, "$id.json").writeText("""{"durationMs": 2000}""")
        // The factory hands the list view model the editor's store, so what it dispatches lands in
        // the model the tests read.
        val list = ViewModelProvider(editor, StoreViewModelFactory(viewModel.store))[StickerListViewModel::class.java]
        list.onItemSelected(LoadingItemInfo(LoadingItemData(id = id, filePath = dir.path)))
        // The list starts playback at the new sticker; the test stops it to step the looper.
        viewModel.dispatch(ChangePlayerStatusAction(false))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickMenuItem(viewModel: EditViewModel, key: String) {
        // peek reads the menu on top of the stack; first throws when no item there has the key.
        val item = viewModel.store.state.menuState.menuStack.peek().second.first { it.key == key }
        item.action?.let { viewModel.dispatch(it) } ?: viewModel.dispatch(item.actionCreator!!)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Sticker menu → animation → the chosen animation as downloaded: its folder with animation.json. */
    private fun pickAnimation(editor: EditActivity, viewModel: EditViewModel, id: String, category: String, path: String) {
        clickMenuItem(viewModel, "edit_anim")
        val panel = editor.supportFragmentManager.fragments.filterIsInstance<AnimPanelFragment>().single()
        // One folder per category, holding the animation.json that the panel expects in a
        // downloaded animation.
        val animDir = File(editor.cacheDir, "anim_$category").apply { mkdirs() }
        File(animDir, "animation.json").writeText("""{"version": 1}""")
        // The panel's view model is built on the editor's session and store, so the chosen
        // animation lands on the selected sticker.
        ViewModelProvider(panel, PlayerViewModelFactory(viewModel.tavSession, viewModel.store))[AnimPanelViewModel::class.java]
            .getLayoutCallback().onMaterialSelected(AnimResData(id, category, IconResource(ResourceTypeEnum.URL, ""),
                path, savePath = animDir.path))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun chosenStickerIsAddedSelectedAndOpensItsMenu() {
        val editor = openEditor()
        val viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
        addSticker(editor, viewModel)

        // One sticker with the chosen material id, and it is the active one.
        val sticker = viewModel.store.state.mediaModel.stickers.single()
        assertEquals("s1", sticker.materialId)
        assertEquals(sticker.uuid, viewModel.store.state.stickerState.activeId)
        val menu = viewModel.store.state.menuState.menuStack.peek()
        assertEquals(StickerSubMenuItemType.SELECT_STICKER, menu.first)
        assertTrue(menu.second.map { it.key }.containsAll(listOf("edit_copy", "edit_segmentation", "mirroring", "edit_delete")))
    }

    @Test
    fun stickerMenuCopiesSplitsMirrorsAndDeletes() {
        val editor = openEditor()
        val viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
        addSticker(editor, viewModel)
        val original = viewModel.store.state.mediaModel.stickers.single()

        // Mirroring flips the sign of scaleX and keeps its size.
        clickMenuItem(viewModel, "mirroring")
        assertEquals(-original.scaleX, viewModel.store.state.mediaModel.stickers.single().scaleX, 1e-6f)

        clickMenuItem(viewModel, "edit_copy")
        assertEquals(2, viewModel.store.state.mediaModel.stickers.size)

        // Selects the original again by uuid, so delete removes it and leaves the copy.
        viewModel.dispatch(SelectTimelineAction(app.edit.action3.SelectItem(original.uuid, 4, extra = original.type)))
        clickMenuItem(viewModel, "edit_delete")
        assertEquals(1, viewModel.store.state.mediaModel.stickers.size)
        assertTrue(viewModel.store.state.mediaModel.stickers.none { it.uuid == original.uuid })
    }

    @Test
    fun stickerMenuSplitsAtThePlayheadReplacesAndAnimates() {
        val editor = openEditor()
        val viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
        addSticker(editor, viewModel)
        val original = viewModel.store.state.mediaModel.stickers.single()

        // Seeks to 0.5 s; the idle delivers the seek before the split reads the playhead.
        PlayerProgressRepository.getInstance().seekTime.value = 500_000L
        shadowOf(Looper.getMainLooper()).idle()
        clickMenuItem(viewModel, "edit_segmentation")
        val halves = viewModel.store.state.mediaModel.stickers.sortedBy { it.startTime }
        // The first half ends 1 ms before the cut (TimeRangeCalculator.splitTimeRanges).
        assertEquals(listOf(0L to 499_000L, 500_000L to 1_500_000L), halves.map { it.startTime to it.duration })
        // The first half keeps the original uuid, which the replace and animate steps below look
        // up.
        assertEquals(original.uuid, halves.first().uuid)

        viewModel.dispatch(SelectTimelineAction(app.edit.action3.SelectItem(original.uuid, 4, extra = original.type)))
        clickMenuItem(viewModel, "edit_replace")
        // Replace opens the sticker list, resumed, for the selected sticker.
        assertTrue(editor.supportFragmentManager.fragments.any { it is StickerFragment && it.isResumed })
        // The sticker list, opened for the selected sticker, is given another material.
        addSticker(editor, viewModel, "s2")
        // The sticker keeps its uuid and takes the new material.
        val replaced = viewModel.store.state.mediaModel.stickers.single { it.uuid == original.uuid }
        assertEquals("s2", replaced.materialId)

        // A loop-category animation is stored as the sticker's loopClip.
        pickAnimation(editor, viewModel, "loop1", "loop", MaterialPathProvider.animationLoopPath)
        assertEquals("loop1", viewModel.store.state.mediaModel.stickers.single { it.uuid == original.uuid }.animation?.loopClip?.materialId)
    }

    /** Sticker at 1 s → animation → an entrance animation: its second from the sticker's start plays. */
    @Test
    fun entranceAnimationPickPlaysItsRangeFromTheStickersStart() {
        val editor = openEditor()
        val viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
        val repo = PlayerProgressRepository.getInstance()
        // Seeks to 1 s before adding, so the sticker starts there.
        repo.seekTime.value = 1_000_000L
        shadowOf(Looper.getMainLooper()).idle()
        addSticker(editor, viewModel)
        assertEquals(1_000_000L, viewModel.store.state.mediaModel.stickers.single().startTime)

        pickAnimation(editor, viewModel, "in1", "in", MaterialPathProvider.animationEntrancePath)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val preview = viewModel.store.state.previewState
        // The preview plays from the sticker's start for 999 000 µs, 1 ms short of the entrance
        // animation's second.
        assertEquals(1_000_000L to 999_000L, preview.playTimeRange?.let { it.startTime to it.duration })
        assertTrue(preview.isPlaying)
        // Progress has moved past the start but has not left the previewed range, so the preview
        // is really playing.
        assertTrue(repo.progress.value!! in 1_033_333L..1_999_000L)
    }

    /** The frames that the edit layer draws over the preview (a sticker's, the rectangle mask's) build with their pictures. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start draws: a picture that is no image decodes to null
    fun stickerAndMaskFramesAreBuiltWithTheirPictures() {
        val context = EditViewContext(openEditor())
        // The factory is a shared instance, so its cached border views are cleared before and
        // after to keep other tests unaffected.
        BorderViewFactory.instance.clearBorderViews()
        assertNotNull(BorderViewFactory.instance.getBorderView(EditViewContext.EditScene.STICKER, context, null))
        assertNotNull(BorderViewFactory.instance.getMaskBorderView(MaskType.RECT, context))
        BorderViewFactory.instance.clearBorderViews()
    }

    @Test
    fun deselectedStickerIsSelectedAgainByATap() {
        val editor = openEditor()
        val viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
        addSticker(editor, viewModel)
        // Back leaves the sticker unselected; the sticker menu shows its track.
        editor.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // Shows the sticker track, and the second of looper time lets it lay out before it is
        // touched.
        clickMenuItem(viewModel, "sticker")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Searches the scale layout depth-first for the sticker timeline view; the !! fails if it
        // is absent.
        val track = find(editor.findViewById(R.id.view_scale_layout), StickerTimelineView::class.java)!!
        val now = SystemClock.uptimeMillis()
        // A down and an up 50 ms apart at the same point, the centre of the track, make a tap on
        // the one sticker.
        track.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, track.width / 2f, track.height / 2f, 0))
        track.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, track.width / 2f, track.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModel.store.state
        assertEquals(state.mediaModel.stickers.single().uuid, state.stickerState.activeId)
        assertEquals(StickerSubMenuItemType.SELECT_STICKER, state.menuState.menuStack.peek().first)
    }

    @Test
    fun stickerEditedInPlaceIsDiffedAsAChange() {
        val updates = mutableListOf<String>()
        // Old and new lists hold one sticker with the same uuid and a different scaleX.
        DiffUtil.calculateDiff(StickerDiffCallback(listOf(StickerModel(uuid = "a", scaleX = 1f)),
            listOf(StickerModel(uuid = "a", scaleX = 2f)))).dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) { updates += "inserted $position" }
            override fun onRemoved(position: Int, count: Int) { updates += "removed $position" }
            override fun onMoved(fromPosition: Int, toPosition: Int) { updates += "moved $fromPosition" }
            override fun onChanged(position: Int, count: Int, payload: Any?) { updates += "changed $position" }
        })
        // Only a change at position 0: the same uuid means the same item with different contents,
        // never a remove and insert.
        assertEquals(listOf("changed 0"), updates)
    }

    /**
     * Checks the view itself before its children and returns the first match in child order, or
     * null.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}
