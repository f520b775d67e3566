/*
 * Flow-building helper that emits exactly one draft per call, loading it by id through the
 * router's draft service and unlocking its contribute entries before emitting.
 */
package com.tencent.videocut.module.contribute.main

import app.draft.db.DraftContent
import app.draft.db.DraftService
import com.tencent.tav.router.core.Router
import kotlinx.coroutines.flow.FlowCollector

/**
 * 加载草稿；若草稿带有投稿信息，则把其中每个视频和文本条目的标记重置为 false 后再发出，
 * 否则原样发出（可能为 null）。
 */
suspend fun FlowCollector<DraftContent?>.emitDraftWithCopiedInfo(
    draftId: String
) {
    val draftService: DraftService = Router.getService(DraftService::class.java)
    val originDraft = draftService.loadDraft(draftId)
    val contributeInfo = originDraft?.mediaModel?.contributeInfo
    // A missing draft, a draft without a media model, or one without contribute info all take this
    // early emit.
    if (contributeInfo == null) {
        emit(originDraft)
        return
    }
    // The null check above ensures originDraft is non-null here. Copying at each level leaves the
    // loaded draft instance itself unchanged.
    val newDraftContent = originDraft!!.copy(
        mediaModel = originDraft.mediaModel.copy(
            contributeInfo = contributeInfo.copy(
                videoList = contributeInfo.videoList.map {
                    it.copy(isLocked = false)
                },
                textList = contributeInfo.textList.map {
                    it.copy(locked = false)
                }
            )
        )
    )
    emit(newDraftContent)
}
