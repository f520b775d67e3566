package app.edit.action3

/**
 * 改变菜单状态的操作的标记接口。
 */
interface MenuStateAction : Action
