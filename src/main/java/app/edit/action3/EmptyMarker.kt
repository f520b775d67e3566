package app.edit.action3

/**
 * 不带数据的标记 Action。
 */
interface EmptyMarker : Action
