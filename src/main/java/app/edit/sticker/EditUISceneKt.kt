/*
 * Maps each EditUIScene to the matching EditViewContext scene; BACKGROUND becomes FRAME, while
 * DEFAULT and any unlisted scene become NULL.
 */
package app.edit.sticker

import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.uimanager.EditUIScene

fun EditUIScene.toEditScene(): EditViewContext.EditScene {
    return when (this) {
        EditUIScene.STICKER -> EditViewContext.EditScene.STICKER
        EditUIScene.DEFAULT -> EditViewContext.EditScene.NULL
        EditUIScene.PIP -> EditViewContext.EditScene.PIP
        EditUIScene.MULTIMEDIA -> EditViewContext.EditScene.MULTIMEDIA
        EditUIScene.BACKGROUND -> EditViewContext.EditScene.FRAME
        EditUIScene.MASK -> EditViewContext.EditScene.MASK
        else -> EditViewContext.EditScene.NULL
    }
}
