/*
 * Checks the background that BackgroundReducer derives from an edit state holding a single 1080 by
 * 1920 clip and a NoOpAction: it is the default solid-colour background with id
 * DEFAULT_COLOR_BACKGROUND_ID and colour #ff121314.
 */
package app.animation.switchmap

import app.edit.action3.NoOpAction
import app.edit.state.EditState
import com.tencent.videocut.model.BackgroundFillMode
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SizeF
import org.junit.Assert.assertEquals
import org.junit.Test

class BackgroundReducerTest {

    @Test
    fun defaultBackgroundFromTheClipsIsTheDefaultColour() {
        val clip = MediaClip(resource = ResourceModel(uuid = "a", size = SizeF(1080f, 1920f)))
        val state = EditState(mediaModel = MediaModel(mediaClips = listOf(clip)))

        // The !! fails the test with a NullPointerException if the reducer returns no background.
        val background = BackgroundReducer.reduceBackground(NoOpAction(), state)!!

        assertEquals("DEFAULT_COLOR_BACKGROUND_ID", background.materialId)
        assertEquals("#ff121314", background.color)
        assertEquals(BackgroundFillMode.SOLID_COLOR, background.bgFillMode)
    }
}
