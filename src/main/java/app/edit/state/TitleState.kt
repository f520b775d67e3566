/*
 * Holds the state of the title area: which of its buttons show, plus the export and title
 * configuration.
 */
package app.edit.state

import app.config2.EditorTitleConfig
import app.edit.core2.AppState
import com.tencent.videocut.model.ExportSettingModel

/**
 * Every visibility flag defaults to true, and exportSetting defaults to a model built from the
 * values 300 and 30.
 */
data class TitleState(
    val isExportBtnVisible: Boolean = true,
    val isRatioSelectorVisible: Boolean = true,
    val isBackBtnVisible: Boolean = true,
    val isSaveDraftVisible: Boolean = true,

    val exportSetting: ExportSettingModel = ExportSettingModel(300, 30),
    val editorTitleConfig: EditorTitleConfig = EditorTitleConfig()
) : AppState
