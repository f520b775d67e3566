package app.edit.state

import app.edit.menu.scene.MenuSceneRegistry
import com.tencent.videocut.base.edit.uimanager.EditUIScene

/**
 * Looks up the scene for the key of the menu stack's top entry; null when no scene is registered
 * under it.
 */
fun MenuState.editScene() = MenuSceneRegistry.sceneMap.get(menuStack.peek().first) as EditUIScene?
