/*
 * Plain action carrying an ExportSettingModel; it shows no toast.
 */
package app.edit.action3

import app.edit.core2.Action
import com.tencent.videocut.model.ExportSettingModel

data class UpdateExportSettingAction(
    val exportSettingModel: ExportSettingModel
) : Action
