/*
 * Holds the draft text sticker list, which starts empty and mutable.
 */
package app.edit.state

import com.tencent.videocut.model.StickerModel

data class UserPreferenceState(
    val draftTextStickerList: MutableList<StickerModel> = mutableListOf(),
)
