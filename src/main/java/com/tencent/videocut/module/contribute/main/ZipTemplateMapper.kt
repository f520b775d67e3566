/*
 * State selector that returns the template object held directly on the contribute state.
 */
package com.tencent.videocut.module.contribute.main

import template.contribute.state.ContributeState
import com.tencent.videocut.template.Template

object ZipTemplateMapper : (ContributeState) -> Template {
    override fun invoke(contributeState: ContributeState): Template {
        return contributeState.template
    }
}
