/*
 * Runs template editor state through TemplateStateReducer one action at a time to follow the
 * preview's tap flags. Each call takes the last state, so the steps must run in order. A repeated
 * tap on the same slot sets isSelectedAgain and isShowOperation. PreviewClipsHandledAction clears
 * the click, and a tap on another slot starts over with that slot's position.
 */
package com.tencent.videocut.template.edit.main.preview

import android.app.Application
import app.edit.action.SlotMediaSelectAction
import app.edit.clip2.TemplateStateReducer
import app.edit.slot.SlotMediaData
import app.editor.state.TemplateEditState
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.TemplateSlotModel
import com.tencent.videocut.template.edit.statecenter.action.PreviewClipsHandledAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tap on the template editor's preview selects a slot; a second tap on it asks for the operation popup. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreviewClipsTest {

    /**
     * The slots differ only in ID and path; the path is a fixed string and the file does not have
     * to exist.
     */
    private fun slot(id: String) = SlotMediaData(TemplateSlotModel(slotID = id), "/sdcard/$id.mp4", 0L, MediaType.VIDEO, 0)

    @Test
    fun secondTapOnTheSameSlotAsksForThePopupUntilHandled() {
        // The first tap on slot a marks a click without flagging a repeat.
        var state = TemplateStateReducer.reduceTemplateState(SlotMediaSelectAction(slot("a"), true, 0), TemplateEditState())
        assertTrue(state.previewClipsState.isClicked)
        assertFalse(state.previewClipsState.isSelectedAgain)

        // Tapping slot a again flags the repeat and asks for the operation popup.
        state = TemplateStateReducer.reduceTemplateState(SlotMediaSelectAction(slot("a"), true, 0), state)
        assertTrue(state.previewClipsState.isSelectedAgain)
        assertTrue(state.previewClipsState.isShowOperation)

        // Once the popup is handled, both the click and the popup flag are cleared.
        state = TemplateStateReducer.reduceTemplateState(PreviewClipsHandledAction(showOperation = false), state)
        assertFalse(state.previewClipsState.isClicked)
        assertFalse(state.previewClipsState.isShowOperation)

        // A tap on a different slot is not a repeat, and its position, 1, becomes the selected
        // one.
        state = TemplateStateReducer.reduceTemplateState(SlotMediaSelectAction(slot("b"), true, 1), state)
        assertFalse(state.previewClipsState.isSelectedAgain)
        assertEquals(1, state.previewClipsState.selectPosition)
    }
}
