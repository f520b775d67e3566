/*
 * Selects the audio materials from the contribute UI state as a non-null list.
 */
package com.tencent.videocut.module.contribute.main

import app.contribute.model.TemplateMaterialModel
import template.contribute.state.ContributeState

internal val BuildSlotListUiAudios: (ContributeState) -> List<TemplateMaterialModel> = { state ->
    state.templateContributeState.audioMaterial
}
