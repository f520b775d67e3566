package app.template.edit.textmap.fold

import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.template.edit.main.text.model.FoldStatus

/**
 * One text sticker of the template in the text tab, with its editable child texts.
 */
data class TemplateEditTextModel(
    val uuid: String,
    val startTime: Long = 0L,
    val playEndStayOffset: Long = 0L,
    val duration: Long = 0L,
    val isPreviewing: Boolean = false,
    val foldStatus: FoldStatus = FoldStatus.FOLD,
    val foldStatusChange:Boolean = false,
    val content: String? = "",
    val childTexts: List<TemplateEditSubTextModel>,
    val captionInfo: StickerModel.CaptionInfo?,
    val actionType: StickerModel.ActionType = StickerModel.ActionType.NONE,
    )
