/*
 * Derives the cover-selection state from each action, starting from a default CoverSelectState
 * when none exists yet. It switches between a video-frame cover and an album picture and marks
 * which of the two is previewing. On confirm it raises a needGenerateCover flag, which
 * GenerateCoverPathAction or CancelGenerateCover clears.
 */
package template.state.reducer

import app.contribute.model.CoverSelectModel
import app.edit.core2.Action
import com.tencent.videocut.module.contribute.model.CoverType
import com.tencent.videocut.module.contribute.quaverio.CoverSourceType
import com.tencent.videocut.module.contribute.quaverio.TemplatePageType
import quaverio.action.CancelGenerateCover
import quaverio.action.ConfirmCoverAction
import quaverio.action.CoverSourceChangeClickAction
import quaverio.action.GenerateCoverPathAction
import quaverio.action.MaterialDataChangeAction
import quaverio.action.SelectPicCoverAction
import quaverio.action.SelectVideoFrameAction
import quaverio.action.TemplatePageChangeAction
import template.contribute.state.CoverSelectState

/**
 * 封面状态 Reducer（选封面/确认/生成封面）
 */
object CoverStateReducer {
    fun reduce(action: Action, state: CoverSelectState?): CoverSelectState {
        val current = state ?: CoverSelectState()
        return when (action) {
            is CoverSourceChangeClickAction -> {
                current.copy(
                    coverSource = action.sourceType,
                    videoCoverSelected = action.videoMaterial,
                    picCoverSelected = action.picMaterial,
                )
            }
            is MaterialDataChangeAction -> {
                // The video cover is seeded only once, from the first video material's content, or
                // "" if the list is empty; later material changes leave an existing cover
                // untouched.
                if (current.videoCoverSelected == null) {
                    val coverPath = action.videoData.firstOrNull()?.content ?: ""
                    current.copy(videoCoverSelected = CoverSelectModel(type = CoverType.VIDEO, isPreviewing = true, isLocked = true, originalCoverPath = coverPath))
                } else current
            }
            is SelectPicCoverAction -> {
                // A true value only marks that the album picker is open; false means picking has
                // ended.
                if (action.isSelecting) {
                    current.copy(isSelectingPic = true)
                } else {
                    // An empty path, as from a cancelled pick, keeps the current source and
                    // picture cover, but the video cover still stops previewing and the picking
                    // flag is cleared.
                    val selected = action.albumCoverPath.isNotEmpty()
                    current.copy(
                        coverSource = if (selected) CoverSourceType.ALBUM_IMPORT else current.coverSource,
                        videoCoverSelected = current.videoCoverSelected?.copy(isPreviewing = false),
                        picCoverSelected = if (selected) CoverSelectModel(type = CoverType.PICTURE, isPreviewing = true, originalCoverPath = action.albumCoverPath) else current.picCoverSelected,
                        isSelectingPic = false,
                    )
                }
            }
            is SelectVideoFrameAction -> {
                // If no video cover exists yet, it stays null. A null frame resets uuid to "" and
                // both start times to 0L, and the picture cover stops previewing.
                current.copy(
                    videoCoverSelected = current.videoCoverSelected?.copy(
                        uuid = action.videoCoverSelect?.uuid ?: "",
                        isPreviewing = true,
                        startTimeInVideoClip = action.videoCoverSelect?.startTimeInVideoClip ?: 0L,
                        startTimeInVideo = action.videoCoverSelect?.startTimeInVideo ?: 0L,
                    ),
                    picCoverSelected = current.picCoverSelected?.copy(isPreviewing = false),
                )
            }
            is TemplatePageChangeAction -> {
                // Entering the cover page falls back to the video-frame source and previews the
                // video cover, even if an album picture was chosen before.
                if (action.pageType == TemplatePageType.COVER_SELECT) {
                    current.copy(
                        coverSource = CoverSourceType.VIDEO_FRAME,
                        videoCoverSelected = current.videoCoverSelected?.copy(isPreviewing = true),
                        picCoverSelected = current.picCoverSelected?.copy(isPreviewing = false),
                        isSelectingPic = false,
                    )
                } else current
            }
            is ConfirmCoverAction -> current.copy(needGenerateCover = true)
            is GenerateCoverPathAction -> current.copy(needGenerateCover = false)
            is CancelGenerateCover -> current.copy(needGenerateCover = false)
            else -> current
        }
    }
}
