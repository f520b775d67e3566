/*
 * Selector function that pulls the final cover path out of the nested template publish state.
 */
package com.tencent.videocut.module.contribute.main

import template.contribute.state.ContributeState

object CoverPathMapper : (ContributeState) -> String {
    override fun invoke(contributeState: ContributeState): String {
        return contributeState.templateContributeState.templatePublishState.finalCoverPath
    }
}
