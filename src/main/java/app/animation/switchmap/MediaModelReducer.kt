/*
 * Produces the next MediaModel for an action, starting from a default MediaModel when none is
 * given. Actions that carry a complete model replace the current one outright. Every other action
 * is passed to each part's reducer, and their results are copied together into one new model.
 * Fields that are not set in that copy keep their earlier values.
 */
package app.animation.switchmap

import app.edit.action3.MediaEditAction
import app.edit.core2.Action
import app.edit.state.EditState
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.edit.quaverio.reaction.UpdateMediaModelAction
import com.tencent.videocut.module.edit.quaverio.reducer.reduceAudioAction
import com.tencent.videocut.module.edit.quaverio.reducer.reduceEffectGroups
import com.tencent.videocut.module.edit.quaverio.reducer.reduceEffects
import com.tencent.videocut.module.edit.quaverio.reducer.reduceFilters
import com.tencent.videocut.module.edit.quaverio.reducer.reduceStickers
import com.tencent.videocut.module.edit.quaverio.reducer.reduceTransitions

object MediaModelReducer {

    /**
     * ลดรุ่น Media
     */
    fun reduceMediaModel(action: Action, editState: EditState?, model: MediaModel?): MediaModel {
        val model1 = model ?: MediaModel()
        val model2: MediaModel
        // Both replacement actions bypass every part reducer, so the background, clips and other
        // parts come only from the model the action carries.
        if (action is UpdateMediaModelAction) {
            model2 = action.mediaModel
        } else if (action is MediaEditAction) {
            model2 = action.mediaModel
        } else {
            // Each part reducer reads its own old field from model1, never another part's new
            // value from this same pass.
            val mediaClips = applyAction(action, model1.mediaClips)
            val audioList = reduceAudioAction(action, model1.audios, editState)
            val stickerList = reduceStickers(action, editState, model1.stickers)
            val effectList = reduceEffects(action, editState, model1.specialEffects)
            val filterList = reduceFilters(action, model1.filterModels)
            // The background reads from editState, not from model1, so it uses the previous state's
            // media model rather than the defaulted one.
            val background = BackgroundReducer.reduceBackground(action, editState)
            // reduceTransitions receives the whole of model1, so it sees the clip list from before
            // this action's change to mediaClips.
            val transitionList = reduceTransitions(action, model1.transitions, model1)
            val pipList = PipActionApplier.applyAction(action, model1.pips, editState)
            val duration = reduceDuration(action, model1.duration)
            val updateTime = reducePosition(action, model1.updateTime)
            val coverInfo = reduceCover(action, model1.coverInfo)
            val contributeInfo = reduce(action, model1.contributeInfo)
            val globalConfig = GlobalConfigReducer.reduceGlobalConfig(action, model1.globalConfig)
            val effectGroupList = reduceEffectGroups(action, model1.effectGroupModels)
            val filterDisable = reduceFlag(action, model1.filterDisable)
            // Fields of MediaModel that are not named in this copy carry over from model1
            // unchanged.
            model2 = model1.copy(
                updateTime = updateTime,
                duration = duration,
                mediaClips = mediaClips,
                audios = audioList,
                stickers = stickerList,
                backgroundModel = background,
                filterModels = filterList,
                specialEffects = effectList,
                transitions = transitionList,
                pips = pipList,
                alignedModels = reduceAlignedModels(action, model1.alignedModels),
                coverInfo = coverInfo,
                contributeInfo = contributeInfo,
                effectGroupModels = effectGroupList,
                globalConfig = globalConfig,
                filterDisable = filterDisable
            )
        }
        return model2
    }
}
