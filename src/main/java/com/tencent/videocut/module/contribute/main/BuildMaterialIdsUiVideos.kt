/*
 * Selects the video materials that the contribute UI state holds, as a non-null list.
 */
package com.tencent.videocut.module.contribute.main

import app.contribute.model.TemplateMaterialModel
import template.contribute.state.ContributeState

internal val BuildMaterialIdsUiVideos: (ContributeState) -> List<TemplateMaterialModel> = { state ->
    state.templateContributeState.videoMaterial
}
