package app.edit.action3

/**
 * 特效操作的标记接口。
 */
interface EffectAction : Action
