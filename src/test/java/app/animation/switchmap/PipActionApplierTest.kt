/*
 * Checks that applying UpdatePipTrackIndexAction for the id gone, which no pip in the list has,
 * gives back a list equal to the one passed in.
 */
package app.animation.switchmap

import app.edit.action3.UpdatePipTrackIndexAction
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.model.ResourceModel
import org.junit.Assert.assertEquals
import org.junit.Test

class PipActionApplierTest {

    @Test
    fun trackIndexUpdateForAPipThatIsGoneLeavesTheList() {
        val pips = listOf(PipModel(mediaClip = MediaClip(resource = ResourceModel(uuid = "p1"))))

        assertEquals(pips, PipActionApplier.applyAction(UpdatePipTrackIndexAction("gone", 1), pips, null))
    }
}
