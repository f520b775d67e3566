package app.edit.action3

import app.edit.action2.EditorAction
import com.tencent.videocut.model.StickerModel

/**
 * 添加默认的字幕
 */
data class AddDefaultCaptionAction(val stickerModel: List<StickerModel>) : EditorAction
