/*
 * Sticker action carrying toast text; the id and caption flag go to the StickerBaseAction
 * constructor.
 */
package app.edit.action2

class ToastStickerAction(
    stickerId: String,
    applyToAllCaption: Boolean,
    val toastContent: String
) : StickerBaseAction(stickerId, applyToAllCaption), ToastProvider {
    override val toastText: String
        get() = toastContent
}
