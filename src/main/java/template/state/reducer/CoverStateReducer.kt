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
    /**
     * A null state starts from defaults. Unhandled actions return the input state unchanged.
     */
    fun reduce(action: Action, state: CoverSelectState?): CoverSelectState {
        val s0 = state ?: CoverSelectState()
        return when (action) {
            is CoverSourceChangeClickAction -> {
                s0.copy(
                    coverSource = action.sourceType,
                    videoCoverSelected = action.videoMaterial,
                    picCoverSelected = action.picMaterial,
                )
            }
            is MaterialDataChangeAction -> {
                // Seeds the video cover only once, so later data changes keep the user's pick. An
                // empty video list gives an empty cover path.
                if (s0.videoCoverSelected == null) {
                    val m = action.videoData.firstOrNull()?.content ?: ""
                    s0.copy(videoCoverSelected = CoverSelectModel(type = CoverType.VIDEO, isPreviewing = true, isLocked = true, originalCoverPath = m))
                } else s0
            }
            is SelectPicCoverAction -> {
                // Opening the album only sets the flag. The result arrives in a later action with
                // isSelecting false.
                if (action.isSelecting) {
                    s0.copy(isSelectingPic = true)
                } else {
                    // An empty path means nothing was picked. Source and picture cover stay as
                    // they were, but video preview still turns off.
                    val selected = action.albumCoverPath.isNotEmpty()
                    s0.copy(
                        coverSource = if (selected) CoverSourceType.ALBUM_IMPORT else s0.coverSource,
                        videoCoverSelected = s0.videoCoverSelected?.copy(isPreviewing = false),
                        picCoverSelected = if (selected) CoverSelectModel(type = CoverType.PICTURE, isPreviewing = true, originalCoverPath = action.albumCoverPath) else s0.picCoverSelected,
                        isSelectingPic = false,
                    )
                }
            }
            is SelectVideoFrameAction -> {
                // Missing frame data resets uuid to empty and both times to 0. With no video cover
                // there is nothing to update.
                s0.copy(
                    videoCoverSelected = s0.videoCoverSelected?.copy(
                        uuid = action.videoCoverSelect?.uuid ?: "",
                        isPreviewing = true,
                        startTimeInVideoClip = action.videoCoverSelect?.startTimeInVideoClip ?: 0L,
                        startTimeInVideo = action.videoCoverSelect?.startTimeInVideo ?: 0L,
                    ),
                    picCoverSelected = s0.picCoverSelected?.copy(isPreviewing = false),
                )
            }
            is TemplatePageChangeAction -> {
                // Entering cover selection always falls back to the video frame source and
                // previews it instead of the picture.
                if (action.pageType == TemplatePageType.COVER_SELECT) {
                    s0.copy(
                        coverSource = CoverSourceType.VIDEO_FRAME,
                        videoCoverSelected = s0.videoCoverSelected?.copy(isPreviewing = true),
                        picCoverSelected = s0.picCoverSelected?.copy(isPreviewing = false),
                        isSelectingPic = false,
                    )
                } else s0
            }
            is ConfirmCoverAction -> s0.copy(needGenerateCover = true)
            is GenerateCoverPathAction -> s0.copy(needGenerateCover = false)
            is CancelGenerateCover -> s0.copy(needGenerateCover = false)
            else -> s0
        }
    }
}
