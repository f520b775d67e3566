/*
 * Keeps the video material list, starting empty. Video, picture-in-picture, general material and
 * description-confirm actions each replace the whole list with the action's videoData. The list is
 * never merged, so an action carrying an empty list clears it.
 */
package template.state.reducer

import app.contribute.model.TemplateMaterialModel
import app.edit.core2.Action
import quaverio.action.ConfirmDescriptionClickAction
import quaverio.action.MaterialDataChangeAction
import quaverio.action.PipDataChangeAction
import quaverio.action.VideoDataChangeAction

/**
 * 数据列表 Reducer（视频素材相关数据）
 */
object TextDataListReducer {
    fun reduce(action: Action, list: List<TemplateMaterialModel>?): List<TemplateMaterialModel> {
        val current = list ?: emptyList()
        return when (action) {
            is VideoDataChangeAction -> action.videoData
            is PipDataChangeAction -> action.videoData
            is MaterialDataChangeAction -> action.videoData
            is ConfirmDescriptionClickAction -> action.videoData
            else -> current
        }
    }
}
