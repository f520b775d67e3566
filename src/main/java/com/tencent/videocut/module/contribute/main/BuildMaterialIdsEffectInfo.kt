/*
 * Reads the template's effect info out of the contribute state.
 */
package com.tencent.videocut.module.contribute.main

import template.contribute.state.ContributeState
import com.tencent.videocut.template.EffectInfo

internal val BuildMaterialIdsEffectInfo: (ContributeState) -> EffectInfo? = { state ->
    state.template.effectInfo
}
