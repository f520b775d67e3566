/*
 * Fits the view model's draft LiveData into the selector signature, so selectState can read the
 * current, possibly null, draft.
 */
package com.tencent.videocut.module.contribute.main

import template.contribute.state.ContributeState
import app.draft.db.DraftContent

/**
 * 忽略传入的状态，直接返回 ViewModel 当前持有的草稿。
 */
class UpdateMediaModelMapper(
    private val viewModel: ContributeViewModel
) : (ContributeState) -> DraftContent? {
    override fun invoke(contributeState: ContributeState): DraftContent? {
        return viewModel.draftContentLiveData.value
    }
}
