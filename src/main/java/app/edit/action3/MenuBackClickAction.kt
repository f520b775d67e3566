/*
 * Back click in the edit menus carrying a target menu index, the playing flag and the current UI
 * scene; every field has a default.
 */
package app.edit.action3

import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.module.edit.quaverio.EMenuIndex

data class MenuBackClickAction(
    val menuIndex: EMenuIndex = EMenuIndex.MAIN_MENU, // 返回上一级目录，默认是Main Menu
    val isPlaying: Boolean = false,
    val currentScene: EditUIScene = EditUIScene.DEFAULT
) : BundleHolder
