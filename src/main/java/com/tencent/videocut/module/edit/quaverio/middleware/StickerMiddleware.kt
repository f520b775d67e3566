/*
 * Runs sticker side effects before forwarding each action: resigning the current sticker clears
 * the timeline selection using the current state, and deleting the active sticker first dispatches
 * a resign for that sticker.
 */
package com.tencent.videocut.module.edit.quaverio.middleware

import app.edit.action2.DeleteStickerAction
import app.edit.action2.ResignCurrentStickerAction
import app.edit.state.EditState
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.timeline.dispatchUnSelectWith

/**
 * 贴纸中间件：取消当前贴纸时取消时间轴选中状态；删除当前选中的贴纸时先取消其选中
 */
val stickerMiddleware: Middleware = { dispatch, getState ->
    { next ->
        { reAction ->
            when (reAction) {
                is ResignCurrentStickerAction -> {
                    getState()?.also {
                        dispatchUnSelectWith(dispatch, it)
                    }
                }

                is DeleteStickerAction -> {
                    // Nothing is dispatched when the state is null or a different sticker is
                    // active.
                    if (getState()?.stickerState?.activeId == reAction.stickerId) {
                        dispatch(ResignCurrentStickerAction(reAction.stickerId))
                    }
                }
            }

            // Forwarding comes last, so the resign dispatched above is sent out before the delete
            // reaches the next middleware.
            next(reAction)
        }
    }
}

/**
 * 所有贴纸类型均不为 DEFAULT（无贴纸时为 true）
 */
fun EditState?.allStickersNonDefault() = this?.mediaModel?.stickers?.all { it.type != StickerModel.Type.DEFAULT }
    ?: true
