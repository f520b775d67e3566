/*
 * Navigation action holding an audio id and two fade durations; closeFragmentClass becomes the
 * inherited fragmentClass.
 */
package app.edit.action3

import androidx.fragment.app.Fragment

data class SaveAudioFadeExitAction(
    val audioId: String,
    val fadeInDuration: Long,
    val fadeOutDuration: Long,
    private val closeFragmentClass:  Class<out Fragment>,
) : FragmentNavAction(closeFragmentClass)
