package app.editor.state

import com.tencent.videocut.model.ExportSettingModel

/**
 * 导出使用的内存共享数据Model
 */
data class ExportState(
    val exportSetting: ExportSettingModel = ExportSettingModel(300, 30) // 导出设置
)
