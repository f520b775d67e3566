/*
 * Selects the whole template from the contribute state; the result is non-null.
 */
package com.tencent.videocut.module.contribute.main

import template.contribute.state.ContributeState
import com.tencent.videocut.template.Template

internal val BuildSlotListTemplate: (ContributeState) -> Template = { state ->
    state.template
}
