/*
 * Selects the template's resource from the contribute state; it may be null.
 */
package com.tencent.videocut.module.contribute.main

import template.contribute.state.ContributeState
import com.tencent.videocut.template.Resource

internal val BuildMaterialIdsResource: (ContributeState) -> Resource? = { state ->
    state.template.resource
}
