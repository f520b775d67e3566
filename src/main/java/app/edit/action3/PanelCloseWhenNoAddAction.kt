/*
 * Bundles a fragment class, menu index, playing flag and current UI scene.
 */
package app.edit.action3

import androidx.fragment.app.Fragment
import app.edit.action2.PreviewAction
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.module.edit.quaverio.EMenuIndex

/**
 * Being a data class, two instances with equal values for these four fields compare equal; it
 * serves as both fragment and preview action.
 */
data class PanelCloseWhenNoAddAction(
        val fragmentClass: Class<out Fragment>,
        val menuIndex: EMenuIndex,
        val isPlaying: Boolean,
        val currentScene: EditUIScene
) : FragmentAction, PreviewAction
