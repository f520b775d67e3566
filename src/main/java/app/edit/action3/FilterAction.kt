package app.edit.action3

/**
 * 滤镜操作的标记接口。
 */
interface FilterAction : Action
