/*
 * Builds an edit layer with one border item and a store whose sticker state marks that sticker
 * active. It then checks that selectStickerByUuid selects the item and leaves the edit context
 * with a transform.
 */
package app.edit.render

import android.app.Application
import app.editor.state.StickerState
import app.editor.state.TemplateEditState
import app.render.transform.EditViewTransform
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.reduxcore.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The template editor's sticker render keeps the edit layer's border items in step with the
 * stickers and selects the active one on request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickerRenderTest {

    @Test
    fun selectingTheActiveStickerSelectsItsBorder() {
        val editContext = EditViewContext(RuntimeEnvironment.getApplication())
        // The item's id is the same s1 as the sticker's activeId, so the render can find the
        // border to select.
        editContext.addItem("s1", EditViewTransform(), false)
        val state = TemplateEditState(stickerState = StickerState(activeId = "s1"))
        // The reducer returns the state unchanged, so the store keeps the initial sticker state
        // and the render only reads it.
        val store = Store<TemplateEditState>({ _, s -> s }, state, emptyList())

        StickerRender(editContext, store).selectStickerByUuid("s1")

        assertEquals("s1", editContext.getSelectedId())
        assertNotNull(editContext.transform)
    }
}
