package app.edit.state

import app.edit.menu.scene.MenuSceneRegistry
import com.tencent.videocut.base.edit.uimanager.EditUIScene

/**
 * Looks up the scene for the key of the menu stack's top entry; null when no scene is registered
 * under it.
 */
fun MenuState.editScene() =
    menuStack.takeIf { it.isNotEmpty() }?.let { MenuSceneRegistry.sceneMap.get(it.peek().first) }

/**
 * The scene of the menu on top of the stack, as [editScene] finds it; DEFAULT when none is registered.
 */
fun findEditScene(menuState: MenuState): EditUIScene = menuState.editScene() ?: EditUIScene.DEFAULT

/**
 * [editScene] under the name the action creators call it by.
 */
@JvmName("findEditSceneOrNull")
fun MenuState.findEditScene(): EditUIScene? = editScene()
