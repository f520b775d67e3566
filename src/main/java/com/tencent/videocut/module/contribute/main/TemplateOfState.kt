/*
 * Selector returning the whole template object held by a contribute state.
 */
package com.tencent.videocut.module.contribute.main

import template.contribute.state.ContributeState
import com.tencent.videocut.template.Template

object TemplateOfState : (ContributeState) -> Template {
    override fun invoke(it: ContributeState): Template {
        return it.template
    }
}
