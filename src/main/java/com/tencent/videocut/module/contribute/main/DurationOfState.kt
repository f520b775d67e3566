/*
 * Reads the preview player's total time from a contribute state and converts it to Int with toInt.
 */
package com.tencent.videocut.module.contribute.main

import template.contribute.state.ContributeState

object DurationOfState : (ContributeState) -> Int {
    override fun invoke(it: ContributeState): Int {
        return it.templateContributeState.videoPreviewState.playerTotalTime.toInt()
    }

}
