/*
 * Builds the action for a tap on a cover source option and decides which of the two selected
 * covers is previewed. Choosing the video frame marks the video cover as previewing and the
 * picture cover as not. Choosing the album does the reverse when a picture is already selected.
 * Otherwise it emits SelectPicCoverAction to start picking an image. A cover that is null stays
 * null through the safe-call copies.
 */
package com.tencent.videocut.module.contribute.quaverio.reaction.creator

import template.contribute.state.ContributeState
import quaverio.action.CoverSourceChangeClickAction
import quaverio.action.SelectPicCoverAction
import app.edit.core2.Action
import com.tencent.videocut.module.contribute.quaverio.CoverSourceType
import com.tencent.videocut.reduxcore.Store

/*
 *封面来源切换点击事件
 */
fun createCoverSourceChangeClickAction(
    sourceType: CoverSourceType
): (ContributeState, Store<ContributeState>) -> Action = { state: ContributeState, store: Store<ContributeState> ->
    val coverSelectState = state.templateContributeState.coverSelectState
    val videoCoverSelected = coverSelectState.videoCoverSelected
    val picCoverSelected = coverSelectState.picCoverSelected
    when (sourceType) {
        CoverSourceType.VIDEO_FRAME -> {
            // 选中视频帧封面，不预览本地图片封面
            val coverSelectFinalPic = picCoverSelected?.copy(isPreviewing = false)
            val coverSelectFinalVideo = videoCoverSelected?.copy(isPreviewing = true)
            CoverSourceChangeClickAction(sourceType, coverSelectFinalVideo, coverSelectFinalPic)
        }

        CoverSourceType.ALBUM_IMPORT -> {
            // With no album picture yet there is nothing to preview, so image selection is
            // requested instead of switching the source.
            if (picCoverSelected == null) {
                // 未选中本地图片封面，发起选图
                SelectPicCoverAction(true)
            } else {
                // 选中本地图片封面，不预览视频帧封面
                val coverSelectFinalPic = picCoverSelected.copy(isPreviewing = true)
                val coverSelectFinalVideo = videoCoverSelected?.copy(isPreviewing = false)
                CoverSourceChangeClickAction(sourceType, coverSelectFinalVideo, coverSelectFinalPic)
            }
        }
    }
}
