package template.contribute.state

import app.contribute.model.CoverSelectModel
import app.edit.core2.AppState
import com.tencent.videocut.module.contribute.quaverio.CoverSourceType

/**
 * 封面选择状态
 * @param coverSource 当前封面样式
 * @param videoCoverSelected 从视频帧中选中的封面信息
 * @param picCoverSelected 从相册中选择的封面
 * @param isSelectingPic 是否正在从相册中选择图片
 * @param needGenerateCover 是否需要生成封面
 */
data class CoverSelectState(
    val coverSource: CoverSourceType = CoverSourceType.VIDEO_FRAME,
    val videoCoverSelected: CoverSelectModel? = null,
    val picCoverSelected: CoverSelectModel? = null,
    val isSelectingPic: Boolean = false,
    val needGenerateCover: Boolean = false
) : AppState {
    // The cover of the source chosen now (frame or album picture).
    val cover: CoverSelectModel?
        get() = if (coverSource == CoverSourceType.ALBUM_IMPORT) picCoverSelected else videoCoverSelected
}
