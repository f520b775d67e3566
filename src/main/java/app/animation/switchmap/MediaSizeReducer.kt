/*
 * Works out the BackgroundState for an EditState by filling in orgRenderSize, the canvas size,
 * once. An InitMediaModelAction supplies a media model, and a NoOpAction re-runs the check against
 * the state's own media model. Any other action returns the current background state as it is.
 */
package app.animation.switchmap

import app.download.stretch.isValid
import app.edit.action3.InitMediaModelAction
import app.edit.action3.NoOpAction
import app.edit.core2.Action
import app.edit.state.BackgroundState
import app.edit.state.EditState
import app.render.SizeUtils
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.RatioType

fun reduceMediaSize(action: Action, state: EditState?): BackgroundState {
    // With no edit state there is no size to derive, so a default BackgroundState is returned.
    if (state == null) return BackgroundState()
    return when (action) {
        is InitMediaModelAction -> {
            reduceMediaSizeAction(action, state)
        }

        is NoOpAction -> {
            reduceMediaSizeState(state)
        }

        else -> {
            state.backgroundState
        }
    }
}

fun reduceMediaSizeAction(action: InitMediaModelAction, state: EditState): BackgroundState {
    val backgroundState = state.backgroundState
    val mediaModel = action.mediaModel

    return adjustRenderSize(backgroundState, mediaModel)
}

fun reduceMediaSizeState(state: EditState): BackgroundState {
    val backgroundState = state.backgroundState
    val mediaModel = state.mediaModel

    return adjustRenderSize(backgroundState, mediaModel)
}

fun adjustRenderSize(backgroundState: BackgroundState, mediaModel: MediaModel): BackgroundState {
    val curRenderSize = backgroundState.orgRenderSize
    // Once orgRenderSize is valid, it is never recomputed, so later media changes cannot resize
    // the canvas.
    if (curRenderSize.isValid()) {
        // 画布尺寸一旦初始化后，不支持改变
        return backgroundState
    }

    // 优先从背景模型中读取尺寸
    val backgroundModel = mediaModel.backgroundModel
    if (backgroundModel != null) {
        val renderSize = backgroundModel.renderSize
        // The background model's size is used only for the ORIGINAL ratio type, and only when that
        // size is present and valid. Otherwise the size falls back to the clips.
        if (backgroundModel.ratioType == RatioType.ORIGINAL && renderSize != null && renderSize.isValid()) {
            return backgroundState.copy(orgRenderSize = renderSize)
        }
    }

    // 其次，从素材中读取尺寸
    val mediaClipSize = SizeUtils.calcSize(mediaModel.mediaClips)
    // calcSize can return null, and then the state is returned unchanged, so a later action can
    // try again.
    if (mediaClipSize != null) {
        return backgroundState.copy(orgRenderSize = mediaClipSize)
    }

    return backgroundState
}
