/*
 * Reads the same final cover path as CoverPathOfState, from the template publish state of a
 * contribute state.
 */
package com.tencent.videocut.module.contribute.main

import template.contribute.state.ContributeState

object CurrentCoverPathOfState : (ContributeState) -> String {
    override fun invoke(it: ContributeState): String {
        return it.templateContributeState.templatePublishState.finalCoverPath
    }
}
