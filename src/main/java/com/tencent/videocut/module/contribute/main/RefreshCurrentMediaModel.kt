/*
 * Rebuilds the held draft's contribute info from the current template contribute state and writes
 * the result into draft history.
 */
package com.tencent.videocut.module.contribute.main

import app.contribute.toContributeInfo
import app.draft.db.DraftService
import com.tencent.tav.router.core.Router

/**
 * 用当前模板投稿状态生成的投稿信息更新草稿的 mediaModel，并写入草稿历史。
 */
fun ContributeViewModel.refreshCurrentMediaModel() {
    // Returns without doing anything when the view model holds no draft.
    val oldValue = selectState(UpdateMediaModelMapper(this)) ?: return
    val service = Router.getService(DraftService::class.java)
    // If the service has no draft history, nothing is written.
    service.getDraftHistory()?.update(
        oldValue.copy(
            mediaModel = oldValue.mediaModel.copy(
                contributeInfo = selectState(TemplateContributeStateMapper).toContributeInfo()
            )
        ), true
    )
}
