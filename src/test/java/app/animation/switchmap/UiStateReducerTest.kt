package app.animation.switchmap

import app.edit.action3.FullScreenAction
import app.edit.state.TitleState
import org.junit.Assert.assertEquals
import org.junit.Test

class UiStateReducerTest {

    @Test
    fun fullScreenFlagSentTwiceKeepsTheTitleButtonsHidden() {
        val state = UiStateReducer.reduceUiState(FullScreenAction(true), UiStateReducer.reduceUiState(FullScreenAction(true), TitleState()))

        assertEquals(listOf(false, false, false, false),
            listOf(state.isExportBtnVisible, state.isRatioSelectorVisible, state.isBackBtnVisible, state.isSaveDraftVisible))
    }
}
