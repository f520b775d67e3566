/*
 * Holds the lock page tab and the record time range. Initialisation copies the range from the
 * contribution info and sets it to null when that info is null. An audio change stores the start
 * and end minus start, so 2000 and 5000 give TimeRange(2000, 3000).
 */
package template.state.reducer

import app.edit.core2.Action
import com.tencent.videocut.template.TimeRange
import quaverio.action.AudioDataChangeAction
import quaverio.action.TemplateInitAction
import quaverio.action.TemplateMaterialLockPageChangeAction
import template.contribute.state.TemplateMaterialLockSettingState

/**
 * 时间范围/锁导入页状态 Reducer
 */
object TimeRangeReducer {
    fun reduce(action: Action, state: TemplateMaterialLockSettingState?): TemplateMaterialLockSettingState {
        val current = state ?: TemplateMaterialLockSettingState()
        return when (action) {
            is TemplateInitAction -> current.copy(recordTimeRange = action.contributeInfo?.recordTimeRange)
            is TemplateMaterialLockPageChangeAction -> current.copy(templateMaterialLockPageType = action.pageTypeMaterial)
            is AudioDataChangeAction -> current.copy(recordTimeRange = TimeRange(action.selectStartTime, action.selectEndTime - action.selectStartTime))
            else -> current
        }
    }
}
