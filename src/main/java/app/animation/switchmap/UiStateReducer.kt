/*
 * Derives the title bar state from editor actions, including whether the export, ratio, back and
 * draft buttons are visible, along with the export setting and the title config. Each branch
 * copies the previous state, or a default one when it is null, and an action with no branch
 * returns that state unchanged. Branches that show the draft button read it from the stored
 * editorTitleConfig, so a config set by a ToolAction decides it for later actions.
 */
package app.animation.switchmap

import app.edit.action2.OpenEffectGroupPreviewAction
import app.edit.action3.CloseTopDetailAction
import app.edit.action3.FlagAction
import app.edit.action3.FragmentNavAction
import app.edit.action3.GotoExportAction
import app.edit.action3.OpenBottomDetailAction
import app.edit.action3.ToolAction
import app.edit.action3.UpdateExportSettingAction
import app.edit.core2.Action
import app.edit.state.TitleState
import com.tencent.videocut.module.edit.export.EditExportFragment
import com.tencent.videocut.module.edit.main.effectgroup.preview.EffectGroupPreviewFragment

object UiStateReducer {

    @JvmStatic
    fun reduceUiState(action: Action, s: TitleState?): TitleState {
        var result = s ?: TitleState()
        when (action) {
            is FlagAction -> result = toggleUiFlags(result, action)
            is OpenBottomDetailAction -> {
                // Opening any bottom detail except the export screen shows the buttons again.
                if (action.fragmentClass != EditExportFragment::class.java) {
                    result = result.copy(
                        isExportBtnVisible = true,
                        isRatioSelectorVisible = true,
                        isBackBtnVisible = true,
                        isSaveDraftVisible = result.editorTitleConfig.isShowDraftBtn
                    )
                }
            }

            is FragmentNavAction -> {
                // Navigating to the export fragment shows all the buttons, and the draft button
                // follows the config.
                if (action.fragmentClass == EditExportFragment::class.java) {
                    result = result.copy(
                        isExportBtnVisible = true,
                        isRatioSelectorVisible = true,
                        isBackBtnVisible = true,
                        isSaveDraftVisible = result.editorTitleConfig.isShowDraftBtn
                    )
                }
            }

            is CloseTopDetailAction -> {
                // Closing the effect group preview restores three buttons and leaves the draft
                // button as it was.
                if (action.fragmentClass == EffectGroupPreviewFragment::class.java) {
                    result = result.copy(
                        isExportBtnVisible = true,
                        isRatioSelectorVisible = true,
                        isBackBtnVisible = true
                    )
                }
            }

            is GotoExportAction -> {
                // Going to export hides all four buttons, whatever the config says.
                result = result.copy(
                    isExportBtnVisible = false,
                    isRatioSelectorVisible = false,
                    isBackBtnVisible = false,
                    isSaveDraftVisible = false
                )
            }

            is OpenEffectGroupPreviewAction -> result = result.copy(
                isBackBtnVisible = true
            )
            is UpdateExportSettingAction -> result = result.copy(
                exportSetting = action.exportSettingModel
            )
            is ToolAction -> {
                // Stores the new config and takes draft visibility straight from it, without
                // checking the other buttons.
                val config = action.editorTitleConfig
                result = result.copy(
                    isSaveDraftVisible = config.isShowDraftBtn,
                    editorTitleConfig = config
                )
            }
        }
        return result
    }

    /**
     * The three buttons show only when the flag is false. The draft button is not flipped: it shows only
     * when the flag is false and the config allows it.
     */
    private fun toggleUiFlags(s: TitleState, a: FlagAction): TitleState {
        return s.copy(
            isExportBtnVisible = !a.flag,
            isRatioSelectorVisible = !a.flag,
            isBackBtnVisible = !a.flag,
            isSaveDraftVisible = !a.flag && s.editorTitleConfig.isShowDraftBtn
        )
    }
}
