/*
 * Checks that reducing FlagAction(true) twice from a default TitleState leaves the export, ratio
 * selector, back and save draft buttons all hidden, so a repeated flag keeps them hidden.
 */
package app.animation.switchmap

import app.edit.action3.FlagAction
import app.edit.state.TitleState
import org.junit.Assert.assertEquals
import org.junit.Test

class UiStateReducerTest {

    @Test
    fun fullScreenFlagSentTwiceKeepsTheTitleButtonsHidden() {
        val state = UiStateReducer.reduceUiState(FlagAction(true), UiStateReducer.reduceUiState(FlagAction(true), TitleState()))

        assertEquals(listOf(false, false, false, false),
            listOf(state.isExportBtnVisible, state.isRatioSelectorVisible, state.isBackBtnVisible, state.isSaveDraftVisible))
    }
}
