package audio

import app.download.ui.MusicApplyModel
import com.tencent.videocut.model.AudioModel
import java.util.UUID

fun MusicApplyModel.toAudioModel(): AudioModel {
    return AudioModel(
        id = UUID.randomUUID().toString(),
        sourcePath = savePath,
        sourceStartTimeUs = sourceStartTime,
        sourceDurationUs = sourceDuration,
        name = songName,
        selectStartTimeUs = selectStartTime,
        selectDurationUs = selectDuration,
        lyricInfo = AudioModel.LyricInfo(strFormat, strLyric, strMatchLyric),
        type = AudioModel.Type.MUSIC,
        resourceId = songMId,
        musicPointPath = musicPointPath,
        categoryId = categoryId,
        thumbnailUrl = thumbUrl,
        tagId = subCategoryId
    )
}
