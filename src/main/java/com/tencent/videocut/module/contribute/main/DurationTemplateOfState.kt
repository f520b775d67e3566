/*
 * Returns the whole template held by a contribute state, the same value that TemplateOfState
 * returns.
 */
package com.tencent.videocut.module.contribute.main

import template.contribute.state.ContributeState
import com.tencent.videocut.template.Template

object DurationTemplateOfState : (ContributeState) -> Template {

    override fun invoke(it: ContributeState): Template {
        return it.template
    }

}
