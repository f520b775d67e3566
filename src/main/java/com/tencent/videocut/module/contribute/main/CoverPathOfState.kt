/*
 * Selector that reads the final cover path from the publish state nested inside a contribute
 * state.
 */
package com.tencent.videocut.module.contribute.main

import template.contribute.state.ContributeState

object CoverPathOfState : (ContributeState) -> String {
    override fun invoke(it: ContributeState): String {
        return it.templateContributeState.templatePublishState.finalCoverPath
    }
}
