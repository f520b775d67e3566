/*
 * Immutable AppState of guide flags, each starting false, plus operateUuid naming the item an
 * operation targets.
 */
package app.edit.state

import app.edit.core2.AppState

data class GuideState(
    val hasInitClips: Boolean = false,
    val hasDiveVideo: Boolean = false,
    val hasSelectedClip: Boolean = false,
    val hasCutClip: Boolean = false,
    val hasAddedClip: Boolean = false,
    // 操作的uuid
    val operateUuid: String = "",
) : AppState
