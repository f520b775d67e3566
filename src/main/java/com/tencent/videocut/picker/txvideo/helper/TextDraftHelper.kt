/*
 * Builds and stores a text-to-video input draft from a passage input. saveDraftAndUpdateMediaModel
 * reuses the given MediaModel or creates one, taking its name from buildDraftName and its cover
 * from getCoverPath. It then converts the passage into a PsgToVideoDraftModel and records it
 * through DraftService.createHistory. Last, it launches a GlobalScope coroutine to save the login
 * account id and returns without waiting for it. Set draftName before the call if a newly created
 * model should use it as its uuid.
 */
package com.tencent.videocut.picker.txvideo.helper

import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import app.edit.effect.StickerUtils as StickerLayoutHelper
import shared.app.editor.base.login.LoginProvider
import app.util.TimeUtil2
import com.tencent.videocut.data.DraftType
import app.draft.db.DraftHistory as DraftHolder
import app.draft.db.DraftContent as DraftResult
import app.draft.db.DraftService
import com.tencent.videocut.model.ContentType
import com.tencent.videocut.model.CoverInfo
import com.tencent.videocut.model.InputPsgModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.PsgContent
import com.tencent.videocut.model.PsgToVideoDraftModel
import com.tencent.videocut.model.TaskType
import com.tencent.videocut.picker.R
import com.tencent.videocut.picker.interfaces.IPsg2VideoModel
import com.tencent.videocut.picker.shared.converter.VideoIPConverter
import com.tencent.videocut.picker.txvideo.data.PsgInfo as PsgInput
import com.tencent.videocut.picker.txvideo.model.CmtScript2VideoModel
import com.tencent.videocut.picker.txvideo.model.InputContentType
import com.tencent.videocut.utils.FileUtils
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TextDraftHelper {

    private val draftService = Router.getService(DraftService::class.java)

    private val context by lazy { Router.getAppContext() }

    /**
     * Re-read from the service on every access, so the background save gets whatever history the
     * service holds when the coroutine runs.
     */
    private val draftHolder: DraftHolder?
        get() = draftService.getDraftHistory()

    var draftName: String? = null

    fun saveDraftAndUpdateMediaModel(
        model: MediaModel?, inputPsgModel: PsgInput, psg2VideoModel: IPsg2VideoModel, url: String, content: String
    ): MediaModel {
        // This one flag picks the task type, the cover asset and the fallback name for an empty
        // title.
        val isCmt = psg2VideoModel is CmtScript2VideoModel
        // A non-null model is returned as is; draftName, the generated uuid, the name and the
        // cover apply only when a new model is built.
        val newMedia = model ?: MediaModel(
            uuid = draftName ?: StickerLayoutHelper.generateUuid(),
            name = buildDraftName(inputPsgModel.title, isCmt),
            coverInfo = CoverInfo(getCoverPath(isCmt), TimeUtil2.nowMicros())
        )
        val draftType = DraftType.TYPE_TEXT_TO_VIDEO_INPUT
        val taskType = if (isCmt) TaskType.IP_EXPLAIN else TaskType.ENTERTAINMENT
        // Only the comment-script model carries an IP, so the draft's videoIp is null for every
        // other model.
        val ip = (psg2VideoModel as? CmtScript2VideoModel)?.ip?.let { VideoIPConverter.toVideoIP(it) }
        val draftModel = PsgToVideoDraftModel(
            taskType = taskType,
            videoIp = ip,
            inputPsgModel = InputPsgModel(inputPsgModel.title, inputPsgModel.contents.map {
                // Any content type other than TEXT is stored as IMG.
                PsgContent(if (it.type == InputContentType.TEXT) {
                    ContentType.TEXT
                } else {
                    ContentType.IMG
                })
            }),
            articleType = psg2VideoModel.reportArticleType,
            url = url,
            content = content,
        )
        // Runs synchronously, so the history exists before the coroutine below reads draftHolder.
        draftService.createHistory(DraftResult(draftType, newMedia, extra = draftModel))
        // Hand the current user id to the active draft holder in the background
        GlobalScope.launch {
            val uid = Router.getService(LoginProvider::class.java).getAccountId()
            val holder = draftHolder
            Logger.d("DraftServiceDebug", "DataCenterMiddleware.kt currentHolder = $holder uid = $uid")
            holder?.save(uid)
        }
        return newMedia
    }

    fun getCoverPath(isExplain: Boolean): String {
        // Returns an empty path when there is no app context or the asset copy fails, so a new
        // MediaModel may get an empty cover path.
        val context = context ?: return ""
        val assetsPath = if (isExplain) {
            "img_cover_explain.png"
        } else {
            "img_cover_entertainment.png"
        }
        // The asset is copied into filesDir once, and later calls reuse that file.
        val coverPath = File(context.filesDir, assetsPath).path
        if (!FileUtils.exists(coverPath)) {
            val copySucceed = FileUtils.copyAsset(context, assetsPath, coverPath)
            if (!copySucceed) {
                return ""
            }
        }
        return coverPath
    }

    fun buildDraftName(title: String, isExplain: Boolean): String {
        val context = context ?: return ""
        // Length counts UTF-16 chars: a 12-char title keeps its first 10 plus "...", while a title
        // of exactly 10 stays whole.
        val snippetTitle = if (title.length > 10) {
            title.substring(0, 10) + "..."
        } else if (title.isEmpty()) {
            context.getString(
                if (isExplain) R.string.psg_to_video_input_comment_draft else R.string.psg_to_video_input_entertainment_draft
            )
        } else {
            title
        }
        // Every branch, including the default title for an empty one, is wrapped in the
        // psg_to_video_input_draft_name format.
        return context.getString(R.string.psg_to_video_input_draft_name, snippetTitle)
    }

}
