/*
 * Exposes the template editor's Redux store as the export task's parameters. Each state-backed
 * property calls getState when it is read, so an export sees the editing state as it is at that
 * moment. The session comes from the constructor and the scope from viewModelScope.
 */
package com.tencent.videocut.template.edit.main.export

import androidx.lifecycle.viewModelScope
import app.export.service.ExportTaskParams
import app.base.module.arch.viewmodel.BaseViewModel
import app.editor.state.TemplateEditState
import app.session.TavSession
import com.tencent.videocut.model.ExportSettingModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.reduxcore.Store
import kotlinx.coroutines.CoroutineScope

class TemplateExportViewModel(
    private val tavSession: TavSession,
    store: Store<TemplateEditState>
) : BaseViewModel<TemplateEditState, Store<TemplateEditState>>(store), ExportTaskParams {

    override val exportConfig: TavSession get() {
        return tavSession
    }

    override val scope: CoroutineScope get() = viewModelScope

    /**
     * Reports false on every read, so nothing here ever marks an export task as cancelled.
     */
    override val isCancelled: Boolean get() {
        return false
    }

    override val exportSetting: ExportSettingModel get() {
        return getState { it.exportState.exportSetting }
    }

    override val mediaModel: MediaModel get() {
        return getState { it.mediaModel }
    }

    override val templateId: String get() {
        return getState { it.templateModel.materialId }
    }
}
