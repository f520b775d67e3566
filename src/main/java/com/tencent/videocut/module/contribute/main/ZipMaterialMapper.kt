/*
 * State selector that returns the video material models held in the template contribute state
 * nested in a contribute state.
 */
package com.tencent.videocut.module.contribute.main

import app.contribute.model.TemplateMaterialModel
import template.contribute.state.ContributeState

object ZipMaterialMapper : (ContributeState) -> List<TemplateMaterialModel> {
    override fun invoke(contributeState: ContributeState): List<TemplateMaterialModel> {
        return contributeState.templateContributeState.videoMaterial
    }
}
