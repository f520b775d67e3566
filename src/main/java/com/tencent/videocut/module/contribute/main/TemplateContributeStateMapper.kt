/*
 * Selector that exposes the template contribute state, which refreshCurrentMediaModel converts
 * into contribute info.
 */
package com.tencent.videocut.module.contribute.main

import template.contribute.state.ContributeState
import template.contribute.state.TemplateContributeState

object TemplateContributeStateMapper : (ContributeState) -> TemplateContributeState {
    override fun invoke(state: ContributeState): TemplateContributeState {
        return state.templateContributeState
    }
}
