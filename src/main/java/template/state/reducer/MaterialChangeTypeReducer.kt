/*
 * Records which kind of material change happened last, starting at UNDEFINED. Each of the four
 * data-change actions overwrites it with its own changeType, and no other action resets it, so the
 * value persists across unrelated actions.
 */
package template.state.reducer

import app.edit.core2.Action
import com.tencent.videocut.module.contribute.quaverio.reaction.MaterialChangeType
import quaverio.action.MaterialDataChangeAction
import quaverio.action.PipDataChangeAction
import quaverio.action.TextDataChangeAction
import quaverio.action.VideoDataChangeAction

/**
 * 素材变化类型 Reducer
 */
object MaterialChangeTypeReducer {
    fun reduce(action: Action, type: MaterialChangeType?): MaterialChangeType {
        val current = type ?: MaterialChangeType.UNDEFINED
        return when (action) {
            is VideoDataChangeAction -> action.changeType
            is PipDataChangeAction -> action.changeType
            is TextDataChangeAction -> action.changeType
            is MaterialDataChangeAction -> action.changeType
            else -> current
        }
    }
}
