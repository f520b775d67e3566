/*
 * Middleware that mirrors edit actions into the draft history held by DraftService and keeps a
 * parallel stack of undo labels. Each action first runs its own branch (create the history, step
 * back or forward, or save), then goes to next, and then handleEditAction reads the state after
 * next and writes a new or amended record. The label stack lives in the closure and is shared
 * across all actions. A history step also recaches changed stickers and dispatches
 * UpdateMediaModelAction with canGoBack and canGoForward. Saving runs on the given coroutine
 * scope.
 */
package com.tencent.videocut.module.edit.quaverio.middleware

import android.content.Context
import app.device.service.AuthService
import app.clip.convert.StickerModelChecks
import app.config2.AppContextHolder
import app.draft.db.BoundedHistory
import app.draft.db.DraftContent
import app.draft.db.DraftHistory
import app.draft.db.DraftService
import app.draft.db.LinkedHistory
import app.draft.media.material.getRenderSize
import app.edit.action2.MarkerAction
import app.edit.action2.IdleAction
import app.edit.action2.NoOpAction
import app.edit.action2.NoOpPreviewAction
import app.edit.action2.ToastProvider
import app.edit.action3.InitMediaModelAction
import app.edit.action3.MediaEditAction
import app.edit.action3.MediaEditAction as ReplaceMediaModelAction
import app.edit.action3.DualFlagAction as UndoRedoStateAction
import app.edit.action3.UpdateDraftCoverAction
import app.edit.action3.UpdateDraftDurationAction
import app.edit.action3.UpdateTeleprompterTextAction as UpdateGlobalConfigAction
import app.edit.action3.UpdatePipAndAmendRecordAction
import app.edit.action3.UpdateTotalTimelineAction
import app.edit.action3.UpdateVideoAndAmendRecordAction
import app.edit.core.StringResources
import app.edit.core2.Action
import app.edit.state.EditState
import app.ui.ToastUtils
import com.tencent.tav.router.core.Router
import com.tencent.videocut.model.CoverInfo
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.quaverio.reaction.UpdateMediaModelAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 数据中心中间件
 */
internal fun dataCenterMiddleware(context: Context?,
                                  coroutineScope: CoroutineScope):
        ((Action) -> Unit, () -> EditState?) -> (((Action) -> Unit) -> ((Action) -> Unit)) {
    val draftService = Router.getService(DraftService::class.java)

    // Created once per middleware instance and captured by every action closure below, so the
    // labels here follow the records that handleEditAction adds to the data center.
    val stack = BoundedHistory(LinkedHistory("initial"), 100)
    // Both prefixes are read once here and are null when no context is given.
    val prefixUndo = context?.getString(StringResources.prefix_undo)
    val prefixRedo = context?.getString(StringResources.prefix_redo)
    return { dispatch, getState ->
        { next ->
            { reAction ->
                when (reAction) {
                    is InitMediaModelAction -> {
                        // Only a non-null created history is announced, as an Initial
                        // UpdateMediaModelAction carrying that history's media model.
                        draftService.createHistory(DraftContent(reAction.draftType, reAction.mediaModel,
                                lightTemplateModel = reAction.lightTemplateModel))?.let {
                            dispatch(UpdateMediaModelAction(it.value.mediaModel,
                                    refer = UpdateMediaModelAction.Refer.Initial))
                        }
                    }
                    is IdleAction -> {
                        getCurrentDataCenter()?.let {
                            val content = it.redo()
                            val oldMediaModel = getState()?.mediaModel
                            val newMediaModel = content.mediaModel
                            // Stickers are cached before the dispatch, so getState() still returns
                            // the model being replaced and can be compared against the new one.
                            cacheStickers(oldMediaModel?.stickers, newMediaModel.stickers, newMediaModel.getRenderSize())

                            dispatch(UpdateMediaModelAction(newMediaModel, it.canGoBack(), it.canGoForward(),
                                    UpdateMediaModelAction.Refer.Undo))
                        }
                        // The label is read from the snapshot before stack.redo() runs, so the
                        // toast shows the entry as it was before the stack moves.
                        val text = stack.snapshot().first
                        ToastUtils.showCenterToast(context, "$prefixUndo$text")
                        stack.redo()
                    }
                    is NoOpPreviewAction -> {
                        getCurrentDataCenter()?.let {
                            val content = it.undo()
                            val oldMediaModel = getState()?.mediaModel
                            val newMediaModel = content.mediaModel
                            cacheStickers(oldMediaModel?.stickers, newMediaModel.stickers, newMediaModel.getRenderSize())

                            dispatch(UpdateMediaModelAction(newMediaModel, it.canGoBack(), it.canGoForward(),
                                    UpdateMediaModelAction.Refer.Redo))
                        }
                        // Unlike the branch above, the toast text here is the value returned by
                        // stack.undo() itself.
                        val text = stack.undo()
                        ToastUtils.showCenterToast(context, "$prefixRedo$text")
                    }
                    is NoOpAction -> {
                        // The user name is fetched inside the coroutine, and the history is looked
                        // up there too, so the save goes to whichever history is current when the
                        // coroutine runs.
                        coroutineScope.launch {
                            val name = Router.getService(AuthService::class.java).getUserName()

                            getCurrentDataCenter()?.save(name)
                        }
                    }
                    else -> {
                        // ignore
                    }
                }
                // next runs first, so handleEditAction sees the state produced downstream rather
                // than the state before this action.
                next(reAction)
                handleEditAction(reAction, getState(), stack, dispatch)
            }
        }
    }
}

/**
 * The service is resolved on every call, so this always returns the history the service holds at
 * that moment.
 */
private fun getCurrentDataCenter(): DraftHistory? = Router.getService(DraftService::class.java).getDraftHistory()

/**
 * 将编辑操作同步到数据中心，可撤销的操作会记入撤销栈
 */
private fun handleEditAction(reAction: Action, state: EditState?, stack: BoundedHistory<String>,
                             dispatch: (Action) -> Unit) {
    val dataCenter = getCurrentDataCenter()
    // Without a state or a history there is nothing to record, and the action passes through
    // unrecorded.
    if (state == null || dataCenter == null) {
        return
    }
    // ToastProvider is tested before MarkerAction, so an action that is both only ever takes this
    // recording path.
    if (reAction is ToastProvider) {
        // 媒体模型没有变化时不产生新的撤销记录
        if (reAction is MediaEditAction && dataCenter.peekCurrent().mediaModel == state.mediaModel) {
            return
        }
        val draftType = state.draftType
        val mediaModel = state.mediaModel
        val lightTemplateModel = state.lightTemplateModel
        dataCenter.update(DraftContent(draftType, mediaModel, lightTemplateModel = lightTemplateModel))
        // A label is pushed only after update adds a record. The MarkerAction branch below
        // never pushes.
        stack.update(reAction.toastText)
        val canGoForward = dataCenter.canGoForward()
        val canGoBack = dataCenter.canGoBack()
        // Only this path reports undo/redo availability; the marker branches below never dispatch
        // it.
        dispatch(UndoRedoStateAction(canGoBack, canGoForward))
    } else if (reAction is MarkerAction) {
        // Each marker branch rebuilds the current record from peekCurrent and writes it back with
        // the true flag, replacing only the fields that branch names.
        val content = dataCenter.peekCurrent()
        // The when has no else, so a MarkerAction not listed here leaves the history untouched.
        when (reAction) {
            is UpdateDraftDurationAction -> {
                val duration = state.mediaModel.duration
                dataCenter.update(content.copy(mediaModel = content.mediaModel.copy(duration = duration)), true)
            }
            is UpdateDraftCoverAction -> {
                dataCenter.update(content.copy(mediaModel = content.mediaModel.copy(
                        coverInfo = CoverInfo(reAction.coverPath))), true)
            }
            is UpdateTotalTimelineAction -> {
                // 只有时长不同的滤镜和特效沿用当前状态中的版本
                val stateFilters = state.mediaModel.filterModels.associateBy { it.uuid }
                // For example, a record filter "a" of 1s and a state filter "a" of 2s that
                // otherwise match gives the state version; if any other field differs, the
                // record's version stays.
                val filterModels = content.mediaModel.filterModels.map { model ->
                    val stateModel = stateFilters[model.uuid]
                    if (stateModel != null && stateModel.copy(durationUs = model.durationUs) == model) {
                        stateModel
                    } else {
                        model
                    }
                }
                val stateEffects = state.mediaModel.specialEffects.associateBy { it.uuid }
                val specialEffects = content.mediaModel.specialEffects.map { model ->
                    val stateModel = stateEffects[model.uuid]
                    if (stateModel != null && stateModel.copy(durationUs = model.durationUs) == model) {
                        stateModel
                    } else {
                        model
                    }
                }
                // updateTime comes from the action, not from the state.
                dataCenter.update(content.copy(mediaModel = content.mediaModel.copy(
                        updateTime = reAction.updateTime,
                        filterModels = filterModels,
                        specialEffects = specialEffects)), true)
            }
            is UpdateVideoAndAmendRecordAction -> {
                dataCenter.update(content.copy(mediaModel = content.mediaModel.copy(
                        mediaClips = state.mediaModel.mediaClips)), true)
            }
            is UpdatePipAndAmendRecordAction -> {
                dataCenter.update(content.copy(mediaModel = content.mediaModel.copy(
                        pips = state.mediaModel.pips)), true)
            }
            is ReplaceMediaModelAction -> {
                // The whole media model comes from the action itself, not from the current state.
                dataCenter.update(content.copy(mediaModel = reAction.mediaModel), true)
            }
            is UpdateGlobalConfigAction -> {
                dataCenter.update(content.copy(mediaModel = content.mediaModel.copy(
                        globalConfig = state.mediaModel.globalConfig)), true)
            }
        }
    }
}

/**
 * 缓存有变化的Sticker
 */
private fun cacheStickers(oldStickers: List<StickerModel>?, newStickers: List<StickerModel>?, canvasSize: SizeF?) {
    // With no new stickers there is nothing to cache.
    if (newStickers == null) {
        return
    }
    // With no previous model, every new sticker counts as changed and is cached.
    if (oldStickers == null) {
        newStickers.forEach {
            StickerModelChecks.cacheSticker(it, "anim_edit_model_cache_key", AppContextHolder.getAppContext(), canvasSize)
        }
        return
    }
    // A new sticker is cached when its uuid is missing from the old list or its model differs; for
    // old [a, b] and new [a, b', c], only b' and c are cached. Every sticker uses the same cache
    // key string.
    val oldMap = oldStickers.associateBy { it.uuid }
    newStickers.forEach { newSticker ->
        if (oldMap[newSticker.uuid] != newSticker) {
            StickerModelChecks.cacheSticker(newSticker, "anim_edit_model_cache_key", AppContextHolder.getAppContext(),
                    canvasSize)
        }
    }
}
