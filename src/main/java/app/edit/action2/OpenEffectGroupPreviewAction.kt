/*
 * Pairs a Fragment subclass with its argument Bundle, typed as both a StickerEditAction and a
 * PreviewAction.
 */
package app.edit.action2

import android.os.Bundle
import androidx.fragment.app.Fragment

data class OpenEffectGroupPreviewAction(
    val fragmentClass: Class<out Fragment>,
    val arguments: Bundle
) : StickerEditAction, PreviewAction
