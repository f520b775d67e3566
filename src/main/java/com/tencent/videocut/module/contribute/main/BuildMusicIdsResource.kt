/*
 * Selects the template's nullable resource from the contribute state, like
 * BuildMaterialIdsResource.
 */
package com.tencent.videocut.module.contribute.main

import template.contribute.state.ContributeState
import com.tencent.videocut.template.Resource

internal val BuildMusicIdsResource: (ContributeState) -> Resource? = { state ->
    state.template.resource
}
