/*
 * Reports whether the top of the edit state's menu stack is a key listed in the registry's
 * exclusive-menu map.
 */
package app.edit.menu.scene

import app.edit.state.EditState

/**
 * 菜单 Stack 顶层排他性判断工具
 *
 * 职责：判断当前菜单模式是否为排他模式。
 */
object MenuStackChecker {

    /**
     * 检查菜单 Stack 栈顶是否为排他菜单（背景/转场）。
     */
    fun isExclusiveMenuOnTop(state: EditState?): Boolean {
        if (state == null) return false
        val stack = state.menuState.menuStack
        if (stack.isEmpty()) return false
        val topKey = stack.peek().first
        // Only the key's presence counts; a stored false would still yield true.
        return MenuSceneRegistry.exclusiveMenuItems[topKey] != null
    }
}
