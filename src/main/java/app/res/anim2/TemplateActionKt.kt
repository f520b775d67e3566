/*
 * Reduces editing actions onto an immutable Template by copying it, and combines the result with
 * the app reducer's contribute state into a new ContributeState. Each action type rewrites one
 * part of the template, and any other action leaves it as it is.
 */
package app.res.anim2

import app.edit.core2.Action
import app.edit.core2.EmptyAction
import com.tencent.videocut.template.StickerItem
import com.tencent.videocut.template.Template
import com.tencent.videocut.template.TimeRange
import quaverio.action.AudioDataChangeAction
import quaverio.action.PipDataChangeAction
import quaverio.action.SetTemplateDescriptionAction
import quaverio.action.SetTitleAction
import quaverio.action.TemplateInitAction
import quaverio.action.TextDataChangeAction
import quaverio.action.VideoDataChangeAction
import template.contribute.state.ContributeState
import template.state.reducer.AppStateReducer

/**
 * A null state passes null to both reducers, so the template starts from a default Template.
 */
fun applyActionToResult(action: Action, state: ContributeState?): ContributeState {
    return ContributeState(
        applyAction(action, state?.template),
        AppStateReducer.reduce(action, state?.templateContributeState)
    )
}

fun applyAction(action: Action, template: Template?): Template {
    // Because of this default, even EmptyAction on a null template returns a new Template, never
    // null.
    val temp = template ?: Template()
    return when (action) {
        is EmptyAction -> temp
        is TemplateInitAction -> action.template
        is SetTitleAction -> temp.copy(name = action.title)
        is SetTemplateDescriptionAction -> temp.copy(desc = action.desc)
        is VideoDataChangeAction -> temp.applyResourceName(action)
        is PipDataChangeAction -> temp.applyResourceUri(action)
        is TextDataChangeAction -> temp.applyStickers(action)
        is AudioDataChangeAction -> temp.applyTimeRange(action)
        else -> temp
    }
}


fun Template.applyResourceUri(action: PipDataChangeAction): Template {
    // If resource is null, the copy keeps it null and the items are not stored.
    return copy(resource = resource?.copy(pictureInPictureItems = action.mediaItems))
}

fun Template.applyResourceName(action: VideoDataChangeAction): Template {
    return copy(resource = resource?.copy(mediaItems = action.mediaItems))
}

/**
 * Rebuilds the sticker list: stickers without text are kept, and the action's text items take the
 * place of all the old text ones. For example, stickers [A(text), B] with textItems {k: C} give
 * [B, C].
 */
fun Template.applyStickers(action: TextDataChangeAction): Template {
    val newStickerList = mutableListOf<StickerItem>()
    // 删除老的text贴纸，保留其他的贴纸
    effectInfo?.stickerList?.filter { it.textInfo == null }?.let { newStickerList.addAll(it) }
    // 追加新的text贴纸
    action.textItems.values.takeIf { it.isNotEmpty() }?.let { newStickerList.addAll(it) }
    return copy(effectInfo = effectInfo?.copy(stickerList = newStickerList))
}

fun Template.applyTimeRange(action: AudioDataChangeAction): Template {
    // The second TimeRange value is the length, end minus start: start 1000 and end 5000 give
    // TimeRange(1000, 4000). A null extraInfo stays null.
    return copy(extraInfo = extraInfo?.copy(recordTimeRange = TimeRange(action.selectStartTime, action.selectEndTime - action.selectStartTime)))
}
