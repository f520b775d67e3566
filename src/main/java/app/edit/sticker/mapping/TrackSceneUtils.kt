/*
 * Maps edit UI scenes to integer track types and holds the scene lists and timeline config used
 * for track layout. toTrackType returns -1 for any scene it does not list. Track type 0 is the
 * default track, which gets a config with zero track height and its own frame height and top
 * margin.
 */
package app.edit.sticker.mapping

import app.edit.menu.scene.MenuSceneRegistry
import app.edit.state.MenuState
import app.edit.state.findEditScene
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import timeline.drag.TimelineConfig

object TrackSceneUtils {
    fun EditUIScene.toTrackType(): Int = when (this) {
        EditUIScene.DEFAULT -> 0
        EditUIScene.AUDIO -> 3
        EditUIScene.EFFECT_GROUP -> 1
        EditUIScene.PIP -> 2
        EditUIScene.EFFECT -> 7
        EditUIScene.FILTER -> 6
        EditUIScene.STICKER -> 5
        else -> -1
    }

    /**
     * True only when the current scene is MULTIMEDIA, the menu stack has at least three entries,
     * and the scene registered for the second entry's key is in NON_AUDIO_SCENES. An unregistered
     * key gives null, and so false.
     */
    fun isSecondaryMultimediaScene(menuState: MenuState): Boolean {
        if (menuState.findEditScene() != EditUIScene.MULTIMEDIA) return false
        if (menuState.menuStack.size <= 2) return false
        val secondScene = MenuSceneRegistry.sceneMap[menuState.menuStack[1].first]
        return isNonAudioScene(secondScene)
    }

    fun isTrackScene(scene: EditUIScene) = scene in ALL_SCENES_WITH_DEFAULT

    val NON_AUDIO_SCENES = listOf(
        EditUIScene.STICKER,
        EditUIScene.EFFECT,
        EditUIScene.FILTER,
        EditUIScene.PIP,
        EditUIScene.EFFECT_GROUP
    )

    val AUDIO_SCENES = listOf(
        EditUIScene.STICKER,
        EditUIScene.AUDIO,
        EditUIScene.EFFECT,
        EditUIScene.FILTER,
        EditUIScene.PIP,
        EditUIScene.EFFECT_GROUP
    )

    val ALL_SCENES_WITH_DEFAULT = AUDIO_SCENES + EditUIScene.DEFAULT

    fun isNonAudioScene(scene: EditUIScene?): Boolean {
        if (scene == null) return false
        return scene in NON_AUDIO_SCENES
    }

    fun isDefaultTrackType(trackType: Int): Boolean {
        return trackType == 0
    }

    fun trackConfigFor(trackType: Int): TimelineConfig {
        return if (isDefaultTrackType(trackType)) {
            TimelineConfig(frameHeight = 24f, topMargin = 9f, bottomMargin = 2f, trackHeight = 0f, trackSpacing = 8f)
        } else {
            // Only bottomMargin and trackSpacing are set here; frameHeight, topMargin and
            // trackHeight keep TimelineConfig's own defaults.
            TimelineConfig(bottomMargin = 2f, trackSpacing = 8f)
        }
    }
}
