/*
 * Keeps the preview panel state: whether video is previewed and playing, the player total time,
 * and whether the progress bar and its container show. A page change recomputes these together,
 * and cover-source actions switch off video preview once a picture cover takes over.
 */
package template.state.reducer

import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.ChangePlayerTimeRangeAndPlayStatusAction
import app.edit.action2.PlayerTimeChangedAction
import app.edit.core2.Action
import com.tencent.videocut.module.contribute.quaverio.CoverSourceType
import com.tencent.videocut.module.contribute.quaverio.TemplateMaterialLockPageType
import com.tencent.videocut.module.contribute.quaverio.TemplatePageType
import quaverio.action.CoverSourceChangeClickAction
import quaverio.action.FinishSelectCoverClickAction
import quaverio.action.SelectPicCoverAction
import quaverio.action.TemplateMaterialLockPageChangeAction
import quaverio.action.TemplatePageChangeAction
import template.contribute.state.TemplateVideoPreviewState

/**
 * 预览/锁导入状态 Reducer
 */
object LockStateReducer {
    fun reduce(action: Action, state: TemplateVideoPreviewState?): TemplateVideoPreviewState {
        // A null state starts from TemplateVideoPreviewState defaults.
        val current = state ?: TemplateVideoPreviewState()
        return when (action) {
            is ChangePlayerStatusAction -> current.copy(isPlaying = action.isPlaying)
            is ChangePlayerTimeRangeAndPlayStatusAction -> current.copy(isPlaying = action.isPlaying)
            is PlayerTimeChangedAction -> current.copy(playerTotalTime = action.totalTime)
            is TemplatePageChangeAction -> {
                // For example, COVER_SELECT previews video but hides the progress container, while
                // TEMPLATE_INFO_SETTING and the other unlisted pages give false to both.
                val previewVideo = when (action.pageType) {
                    TemplatePageType.MATERIAL_LOCK,
                    TemplatePageType.DESCRIPTION_SETTING,
                    TemplatePageType.COVER_SELECT,
                    TemplatePageType.UNDEFINED ->  true
                    else -> false
                }
                val isShowProgressContainer = when (action.pageType) {
                    TemplatePageType.MATERIAL_LOCK,
                    TemplatePageType.DESCRIPTION_SETTING,
                    TemplatePageType.UNDEFINED ->  true
                    else -> false
                }
                // Progress shows only inside its container and not on the audio lock tab:
                // DESCRIPTION_SETTING with MATERIAL_LOCK_AUDIO gives container true and progress
                // false. Entering TEMPLATE_INFO_SETTING also stops playback.
                current.copy(
                    isPreviewVideo = previewVideo,
                    isPlaying = if (action.pageType == TemplatePageType.TEMPLATE_INFO_SETTING) false else current.isPlaying,
                    isShowProgress = if (isShowProgressContainer) action.pageTypeMaterial != TemplateMaterialLockPageType.MATERIAL_LOCK_AUDIO else false,
                    isShowProgressContainer = isShowProgressContainer)
            }
            is TemplateMaterialLockPageChangeAction -> current.copy(isShowProgress = action.pageTypeMaterial != TemplateMaterialLockPageType.MATERIAL_LOCK_AUDIO)
            is CoverSourceChangeClickAction -> current.copy(isPreviewVideo = action.sourceType == CoverSourceType.VIDEO_FRAME)
            is SelectPicCoverAction -> {
                // A picture pick that is still open, or that ends with an empty path, leaves the
                // preview as it is.
                if (!action.isSelecting && action.albumCoverPath.isNotEmpty()) current.copy(isPreviewVideo = false) else current
            }
            is FinishSelectCoverClickAction -> current.copy(isPreviewVideo = false)
            else -> current
        }
    }
}
