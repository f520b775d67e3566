/*
 * Navigation action holding a video id and two fade durations; closeFragmentClass becomes the
 * inherited fragmentClass.
 */
package app.edit.action3

import androidx.fragment.app.Fragment

data class SavePipFadeExitAction(
    val videoId: String,
    val fadeInDuration: Long,
    val fadeOutDuration: Long,
    private val closeFragmentClass: Class<out Fragment>
) : FragmentNavAction(closeFragmentClass)
