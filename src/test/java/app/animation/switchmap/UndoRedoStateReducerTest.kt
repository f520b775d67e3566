/*
 * Checks how reduceUndoRedoState maps actions to the undo and redo buttons. The two flags of a
 * DualFlagAction become canUndo and canRedo with the buttons visible. Opening a bottom detail
 * panel hides the buttons but keeps canUndo, and a timeline selection shows them again only when
 * it closes the panel.
 */
package app.animation.switchmap

import app.edit.action3.DualFlagAction
import app.edit.action3.OpenBottomDetailAction
import app.edit.action3.SelectItem
import app.edit.action3.SelectTimelineAction
import app.edit.state.UndoRedoState
import org.junit.Assert.assertEquals
import org.junit.Test

class UndoRedoStateReducerTest {

    @Test
    fun historyFlagsDriveUndoAndRedo() {
        val state = reduceUndoRedoState(DualFlagAction(primaryFlag = true, secondaryFlag = false), null)

        assertEquals(UndoRedoState(canUndo = true, canRedo = false, visibility = true), state)
    }

    @Test
    fun buttonsHideWhileAPanelIsOpenAndShowWhenASelectionClosesIt() {
        val opened = reduceUndoRedoState(
            OpenBottomDetailAction(androidx.fragment.app.Fragment::class.java),
            UndoRedoState(canUndo = true)
        )
        // Without closePanel, the selection leaves the panel open, so the buttons stay hidden.
        val keptOpen = reduceUndoRedoState(SelectTimelineAction(SelectItem("clip", 1, extra = null)), opened)
        val closed = reduceUndoRedoState(
            SelectTimelineAction(SelectItem("clip", 1, extra = null), closePanel = true),
            keptOpen
        )

        assertEquals(false, opened.visibility)
        assertEquals(true, opened.canUndo)
        assertEquals(false, keptOpen.visibility)
        assertEquals(true, closed.visibility)
    }
}
