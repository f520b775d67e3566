/*
 * Read-only inputs for an export task: media model, session, settings, coroutine scope, template
 * id and a cancellation flag.
 */
package app.export.service

import app.session.TavSession
import com.tencent.videocut.model.ExportSettingModel
import com.tencent.videocut.model.MediaModel
import kotlinx.coroutines.CoroutineScope

/**
 * 导出信息
 */
interface ExportTaskParams {
    val mediaModel: MediaModel
    val exportConfig: TavSession
    val exportSetting: ExportSettingModel
    val scope: CoroutineScope
    val templateId: String
    val isCancelled: Boolean
}
