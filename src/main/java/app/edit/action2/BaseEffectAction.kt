/*
 * Open base type that lets effect actions such as EffectGroupAddAction implement
 * StickerEditAction.
 */
package app.edit.action2

open class BaseEffectAction: StickerEditAction
