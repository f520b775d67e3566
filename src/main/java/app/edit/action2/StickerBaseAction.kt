/*
 * An open base holding a sticker id and an apply-to-all-captions flag; both properties are open,
 * so subclasses may override them.
 */
package app.edit.action2

open class StickerBaseAction(
    open val stickerId : String,
    open val applyToAllCaption: Boolean
): EditorAction
