/*
 * Bundles required template and media models with three optional extras defaulting to null, so
 * callers can pass just the two models.
 */
package app.edit.action

import app.draft.db.DraftHistory
import app.edit.core2.Action
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TemplateModel

data class UpdateTemplateAction(
    val templateModel: TemplateModel,
    val mediaModel: MediaModel,
    val templateStickerModel: StickerModel? = null,
    val draftContentHelper: DraftHistory? = null,
    val videoCaptionTemplate: StickerModel? = null
) : Action
