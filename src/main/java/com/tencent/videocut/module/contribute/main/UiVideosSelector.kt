/*
 * Selector returning the video material list kept in the template part of a contribute state.
 */
package com.tencent.videocut.module.contribute.main

import app.contribute.model.TemplateMaterialModel
import template.contribute.state.ContributeState

object UiVideosSelector : (ContributeState) -> List<TemplateMaterialModel> {
    override fun invoke(it: ContributeState): List<TemplateMaterialModel> {
        return it.templateContributeState.videoMaterial
    }

}
