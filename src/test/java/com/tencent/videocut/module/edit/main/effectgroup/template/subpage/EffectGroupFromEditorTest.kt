/*
 * Drives the editor's effect-group flow under Robolectric against a local backend that is started
 * once per class and cleared after each test, so held responses never carry over. applyGroup fills
 * the backend with a category list, a one-material page whose group g1 includes template t1, and
 * t1's info pointing at a zip served by the same backend. It then dispatches the menu items as a
 * tap would, polls in real time until the list shows a row, taps it and waits until the model
 * holds a group. Two tests build on that state; the other two open the editor alone and check a
 * list item's download icon or a preview's player.
 */
package com.tencent.videocut.module.edit.main.effectgroup.template.subpage

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.edit.action2.OpenEffectGroupPreviewAction
import app.edit.action3.CloseTopDetailAction
import app.effect.model.EffectCategory
import com.tencent.libui.iconlist.online.OnlineItemStatusEnum
import app.config2.MaterialPathProvider
import backend.LocalBackend
import com.tencent.trpcprotocol.dalvora.common.Interface.stBatchGetMaterialInfoByIdRsp
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSBatchGetMaterialCategoryListRsp
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSGetMaterialPageByCategroyRsp
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMaterialComposedInfo
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaCategory
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.player.view.WsVideoView
import com.tencent.vcut.R
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.audio.MusicFromEditorTest
import com.tencent.videocut.module.edit.main.effectgroup.preview.EffectGroupPreviewFragment
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Effect group → add in the editor opened by its route: the group tapped in the list is downloaded and applied. */
@RunWith(RobolectricTestRunner::class)
class EffectGroupFromEditorTest {

    /**
     * The backend is started once for every test in the class, and clear in tearDown resets what
     * it holds between them.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            LocalBackend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            LocalBackend.stop()
        }
    }

    /**
     * Closes the activities that MusicFromEditorTest opened and drops the held responses, so each
     * test holds only its own.
     */
    @After
    fun tearDown() {
        MusicFromEditorTest.closeOpened()
        LocalBackend.clear()
    }

    /** Effect group → add → the backend's group tapped in the list, until it is in the model. */
    private fun applyGroup(): EditActivity {
        val app = RuntimeEnvironment.getApplication()
        // The package that downloading t1 fetches: a zip whose only entry is template.json, naming
        // t1 with an empty sticker list.
        val zip = File(app.cacheDir, "eg_t1.zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("template.json"))
            it.write("""{"name":"t1","effectInfo":{"stickerList":[]}}""".toByteArray())
            it.closeEntry()
        }
        // Served at /eg_t1.zip, the path that t1's packageUrl names below, so the download ends on
        // this file.
        LocalBackend.holdFile("/eg_t1.zip", zip)
        val root = MaterialPathProvider.msjSuitePath
        // The category list keys the effect-group root (msjSuitePath) to itself with a single
        // subcategory "eg", the one the list then pages.
        LocalBackend.hold("tvc.WSBatchGetMaterialCategoryList", stWSBatchGetMaterialCategoryListRsp.newBuilder()
            .putCategorys(root, stMetaCategory.newBuilder().setId(root)
                .addSubCategory(stMetaCategory.newBuilder().setId("eg").setName("Groups")).build()).build())
        // One page, with isFinish set, holding group g1, whose composed info lists t1 as its only
        // included material.
        LocalBackend.hold("tvc.WSGetMaterialPageByCategroy", stWSGetMaterialPageByCategroyRsp.newBuilder().setIsFinish(1)
            .addMaterials(stMetaMaterial.newBuilder().setId("g1").setName("Group")
                .setComposedInfo(stMaterialComposedInfo.newBuilder().addIncludeMIDList("t1"))).build())
        // Resolves t1 to version 1 with its package at baseUrl + "/eg_t1.zip", so the download
        // goes to the local backend.
        LocalBackend.hold("tvc.BatchGetMaterialInfoById", stBatchGetMaterialInfoByIdRsp.newBuilder().putMaterialInfos("t1",
            stMetaMaterial.newBuilder().setId("t1").setName("t1").setVersion(1).setPackageUrl(LocalBackend.baseUrl + "/eg_t1.zip").build()).build())

        val editor = MusicFromEditorTest.openEditor()
        val viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
        // The order matters: peek reads the menu on top of the stack, and effect_group_add is only
        // found there after effect_group has been dispatched.
        for (key in listOf("effect_group", "effect_group_add")) {
            val item = viewModel.store.state.menuState.menuStack.peek().second.first { it.key == key }
            // An item with neither an action nor an action creator fails here on the !!.
            item.action?.let { viewModel.dispatch(it) } ?: viewModel.dispatch(item.actionCreator!!)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Looks one level down, in each top fragment's child fragments, for the group list's
        // RecyclerView; it is null until that fragment and its view exist.
        fun list() = editor.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<EffectGroupListFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.magic_rv)
        // The backend answers on other threads, so the test polls on the wall clock for up to 20
        // s, idling the main looper each turn to run what they post. A timeout ends the loop
        // quietly and the tap below then fails.
        var end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && (list()?.childCount ?: 0) == 0) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The first row is g1, the page's only material.
        list()!!.getChildAt(0).performClick()
        end = System.currentTimeMillis() + 20_000
        // Same 20 s poll, now for the download and apply to reach the model; it asserts nothing,
        // so callers check the result.
        while (System.currentTimeMillis() < end && viewModel.store.state.mediaModel.effectGroupModels.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return editor
    }

    @Test
    fun tappedEffectGroupIsAddedToTheModel() {
        val editor = applyGroup()
        // Exactly one group: a second apply of the same tap would show up as 2.
        assertEquals(1, ViewModelProvider(editor)[EditViewModel::class.java].store.state.mediaModel.effectGroupModels.size)
    }

    /** A group not yet downloaded shows the download icon on its item. */
    @Test
    fun groupNotYetDownloadedShowsTheDownloadIcon() {
        // Built directly with the editor as its context, so no list or backend is involved.
        val item = EffectGroupOnlineItem(MusicFromEditorTest.openEditor())
        item.setStatus(OnlineItemStatusEnum.UNCOMPLETED)
        assertTrue(item.findViewById<View>(R.id.iv_undownload).visibility == View.VISIBLE)
    }

    /** A group's preview plays its video; once the preview closes, its video view is left with no player. */
    @Test
    fun closingTheGroupPreviewReleasesItsPlayer() {
        val editor = MusicFromEditorTest.openEditor()
        val viewModel = ViewModelProvider(editor)[EditViewModel::class.java]
        // A 64-byte file stands as the group's preview video; the group lists t1 as its one
        // template.
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "eg_preview.mp4").apply { writeBytes(ByteArray(64)) }
        val group = EffectCategory("eg", "g1", "Group", "", "", video.path, listOf("t1"))
        // The group goes in under "material_data", where the preview fragment is given its
        // material.
        viewModel.dispatch(OpenEffectGroupPreviewAction(EffectGroupPreviewFragment::class.java, Bundle().apply { putParcelable("material_data", group) }))
        shadowOf(Looper.getMainLooper()).idle()
        val videoView = editor.findViewById<WsVideoView>(R.id.video_view)
        assertTrue(videoView.isPlaybackActive)
        // Closing the top detail removes the preview fragment; the idle runs that transaction
        // before the player is checked.
        viewModel.dispatch(CloseTopDetailAction(EffectGroupPreviewFragment::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(videoView.isPlaybackActive)
    }

    /** The applied group previews from the playhead; after its panel closes, a seek while paused lands there. */
    @Test
    fun seekAfterTheGroupPanelClosesLandsThereAndDoesNotPlay() {
        val editor = applyGroup()
        // Three seconds of looper time let the group's preview play before its panel is confirmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        editor.findViewById<View>(R.id.iv_effect_store_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val repo = PlayerProgressRepository.getInstance()
        // The seek lands while paused: progress must equal 1 500 000 exactly after a further
        // second, which a running player would have moved past.
        repo.seekTime.value = 1_500_000L
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1_500_000L, repo.progress.value)
        assertFalse(ViewModelProvider(editor)[EditViewModel::class.java].store.state.previewState.isPlaying)
    }
}
