package app.base.editor.model.sticker

import com.tencent.videocut.model.StickerModel

/** Whether the sticker carries an animation for its track to show. */
val StickerModel.isAnimEnabled: Boolean
    get() = animation != null
