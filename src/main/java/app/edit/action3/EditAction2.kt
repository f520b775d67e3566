package app.edit.action3

/**
 * 编辑页面面板操作的标记接口，不带成员。
 */
interface EditAction2 : Action
