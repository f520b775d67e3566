package app.edit.action3

import app.edit.action2.PreviewAction

/**
 * 点击主菜单的画中画：菜单中间件据此打开画中画二级菜单。
 * A plain class without fields, so equality is by identity.
 */
class PipMenuAction : EditAction2, PreviewAction
