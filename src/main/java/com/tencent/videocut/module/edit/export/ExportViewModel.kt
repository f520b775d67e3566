/*
 * Exposes the edit store as ExportTaskParams so an export task can read its inputs. Each property
 * either returns the constructor's session, the viewModelScope, the constant false, or selects a
 * value from the current EditState each time it is read.
 */
package com.tencent.videocut.module.edit.export

import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.state.EditState
import app.export.service.ExportTaskParams
import app.session.TavSession
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.model.ExportSettingModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.reduxcore.Store
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

class ExportViewModel(
    private val tavSession: TavSession,
    store: Store<EditState>,
) : BaseViewModel<EditState, Store<EditState>>(store), ExportTaskParams {
    override val exportConfig: TavSession
        get() = tavSession

    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Cancellation is never reported through this property.
     */
    override val isCancelled: Boolean
        get() = false

    /**
     * False only for drafts of type TYPE_TEMPLATE_TO_VIDEO_EDIT, and every other draft type allows
     * publishing.
     */
    val canPublishAsTemplate: Boolean
        get() = select { it.draftType != DraftType.TYPE_TEMPLATE_TO_VIDEO_EDIT }

    override val exportSetting: ExportSettingModel
        get() = select { it.titleState.exportSetting }

    override val mediaModel: MediaModel
        get() = select { it.mediaModel }

    override val templateId: String
        get() = select { it.lightTemplateModel.materialId }
}
