/*
 * Carries a Bundle of arguments for an audio extraction action.
 */
package app.edit.action3

import android.os.Bundle

data class ExtractAudioAction(
    val bundle: Bundle
) : Action
