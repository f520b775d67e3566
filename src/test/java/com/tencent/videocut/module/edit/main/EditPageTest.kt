package com.tencent.videocut.module.edit.main

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.cover.pager.page.CoverPhotoSelectFragment
import app.res4.MediaData
import com.tencent.vcut.R
import com.tencent.videocut.base.edit.cover.fragment.CoverFrameSelectFragment
import com.tencent.videocut.module.edit.main.menubar.MenuFragment
import com.tencent.videocut.module.edit.main.menubar.menu.MainMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.RootMenuType
import com.tencent.videocut.module.edit.main.preview.PreviewFragment
import com.tencent.videocut.module.edit.main.titlebar.TitleFragment
import com.tencent.videocut.module.edit.main.toolbar.ToolFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The editor page as the program opens it with two local pictures (the manifest's Application
 * registers the services that the editor looks up): its layout places the title bar, preview, tool
 * bar and menu fragments, and the editor starts on the main menu.
 */
@RunWith(RobolectricTestRunner::class)
class EditPageTest {
    // Editors left running keep observing the shared PlayerProgressRepository in later tests.
    private val editors = ArrayList<AutoCloseable>()

    @After
    fun closeEditors() = editors.forEach { it.close() }


    @Test
    fun editorPagePlacesItsFragmentsAndOpensOnTheMainMenu() {
        val app = RuntimeEnvironment.getApplication()
        val png = backend.ONE_PIXEL_PNG
        val media = ArrayList((1..2).map { i ->
            val file = File(app.cacheDir, "pic$i.png").apply { writeBytes(png) }
            MediaData(type = 1, width = 720, height = 1280, mediaPath = file.path)
        })
        val intent = Intent(app, EditActivity::class.java).putExtra("media_list", media)
        val activity = Robolectric.buildActivity(EditActivity::class.java, intent).also { editors += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragments = activity.supportFragmentManager
        mapOf(
            R.id.title_container to TitleFragment::class.java,
            R.id.preview_container to PreviewFragment::class.java,
            R.id.tool_container to ToolFragment::class.java,
            R.id.menu_container to MenuFragment::class.java,
        ).forEach { (container, type) ->
            val fragment = fragments.findFragmentById(container)
            assertTrue("${type.simpleName} in its container", type.isInstance(fragment))
            assertTrue("${type.simpleName} has its view", fragment!!.isResumed && fragment.view != null)
        }
        val menu = ViewModelProvider(activity)[EditViewModel::class.java].store.state.menuState.menuStack.peek()
        assertEquals(RootMenuType.ROOT, menu.first)
        assertTrue(menu.second.map { it.type }.containsAll(listOf(MainMenuItemType.CUT, MainMenuItemType.AUDIO)))
    }

    @Test
    fun coverPanelPagesAreRebuiltByTheEditorsFragmentFactory() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "pic1.png").apply { writeBytes(backend.ONE_PIXEL_PNG) }
        val media = arrayListOf(MediaData(type = 1, width = 720, height = 1280, mediaPath = file.path))
        val intent = Intent(app, EditActivity::class.java).putExtra("media_list", media)
        val activity = Robolectric.buildActivity(EditActivity::class.java, intent).also { editors += it }.setup().get()
        // After a rotation the cover panel's child fragment manager rebuilds its pages by class name
        // through the factory it inherits from the activity.
        val factory = activity.supportFragmentManager.fragmentFactory
        listOf(CoverFrameSelectFragment::class.java, CoverPhotoSelectFragment::class.java).forEach { page ->
            assertTrue(page.simpleName, page.isInstance(factory.instantiate(activity.classLoader, page.name)))
        }
    }
}
