/*
 * Computes the next media model for an action. A template update replaces the model outright, and
 * a timeline update changes only the duration. Every other action is passed through each
 * sub-reducer in turn, and their results are copied back into the model.
 */
package app.edit.clip2

import app.edit.action.UpdateTemplateAction
import app.edit.action.UpdateTimelineAction
import app.edit.core2.Action
import app.editor.state.TemplateEditState
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.template.edit.quaverio.reducer.reduce
import com.tencent.videocut.template.edit.quaverio.reducer.reduceStickerAction

object MediaModelReducer {
    fun reduce(action: Action, model: MediaModel?, state: TemplateEditState?): MediaModel {
        val m = model ?: MediaModel()

        return when (action) {
            is UpdateTemplateAction -> {
                // 新的模板数据覆盖原数据
                action.mediaModel
            }
            is UpdateTimelineAction -> {
                // 时间轴数据发生更新
                m.copy(duration = action.timelineState.duration)
            }
            else -> {
                // An UpdateTimelineAction never reaches this branch, so TimestampReducer here
                // returns the existing createTime unchanged, and a timeline update leaves
                // createTime alone. The template state is handed only to the sticker reducer.
                val mediaClips = ClipActions.applyEditAction(action, m.mediaClips)
                val audios = reduce(action, m.audios)
                val stickers = reduceStickerAction(action, m, state)
                val pips = PipReducer.reduce(action, m.pips)
                val createTime = TimestampReducer.reduce(action, m.createTime)
                val coverInfo = CoverInfoReducer.reduce(action, m.coverInfo)

                m.copy(
                    createTime = createTime,
                    mediaClips = mediaClips,
                    audios = audios,
                    stickers = stickers,
                    pips = pips,
                    coverInfo = coverInfo,
                )
            }
        }
    }

}
