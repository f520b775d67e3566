package app.edit.action3

/**
 * Action 把全部参数放在一个 model 里的标记。
 */
interface ModelAction : Action
