/*
 * Carries fade-in and fade-out durations for a video and passes closeFragmentClass on to
 * FragmentNavAction.
 */
package app.edit.action3

import androidx.fragment.app.Fragment

data class SaveVideoFadeExitAction(
    val videoId: String,
    val fadeInDuration: Long,
    val fadeOutDuration: Long,
    val closeFragmentClass: Class<out Fragment>
) : FragmentNavAction(closeFragmentClass)
