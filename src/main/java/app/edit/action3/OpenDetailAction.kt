package app.edit.action3

/**
 * 打开详情面板的操作的标记接口。
 */
interface OpenDetailAction : Action
