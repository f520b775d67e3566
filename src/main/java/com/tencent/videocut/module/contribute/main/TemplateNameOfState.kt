/*
 * Selector that reads the template name from a contribute state.
 */
package com.tencent.videocut.module.contribute.main

import template.contribute.state.ContributeState

object TemplateNameOfState : (ContributeState) -> String {
    override fun invoke(it: ContributeState): String {
        return it.template.name
    }
}
