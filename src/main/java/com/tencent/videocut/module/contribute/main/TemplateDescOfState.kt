/*
 * Selector that reads the template description from a contribute state.
 */
package com.tencent.videocut.module.contribute.main

import template.contribute.state.ContributeState

object TemplateDescOfState: (ContributeState) -> String {
    override fun invoke(it: ContributeState): String {
        return it.template.desc
    }

}
