/*
 * Calls SdkExportViewModel.handleSdkExport against a real MainThreadStore reduced by reduceRoot,
 * then reads the bottom detail-fragment state straight from the store with no looper idling in
 * between.
 */
package com.tencent.videocut.module.edit.export

import android.app.Application
import app.animation.switchmap.reduceRoot
import app.core.render.RenderHelper
import app.edit.core2.MainThreadStore
import app.edit.state.EditState
import com.tencent.tav.router.core.Router
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The title bar's export: a two-clip edit is not handed on as it is, so the export panel opens and starts by itself. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkExportViewModelTest {

    @Test
    fun aTwoClipEditOpensTheExportPanelThatStartsItself() {
        // Router and the render libraries are set up before the session and view model are
        // created; an empty library list counts the SDK as installed.
        Router.init(RuntimeEnvironment.getApplication())
        RenderHelper.registerLibs(emptyList())
        val twoClips = EditState(mediaModel = MediaModel(mediaClips = listOf(MediaClip(), MediaClip())))
        // A store seeded with two empty clips, so the edit has more than one clip.
        val store = MainThreadStore<EditState>(::reduceRoot, twoClips)
        val viewModel = SdkExportViewModel(RenderHelper.createSession(), store)

        viewModel.handleSdkExport(null)

        val bottom = store.getState().detailFragmentState.bottom
        assertEquals(EditExportFragment::class.java, bottom.fragmentClass)
        assertTrue(bottom.isShow)
        // The panel is told through its arguments to begin exporting without a further tap.
        assertTrue(bottom.arguments!!.getBoolean("auto_start_export"))
    }
}
