/*
 * Converts a downloaded music selection into an editor AudioModel of type MUSIC, at full volume
 * and normal speed, carrying over its source and selected ranges, lyrics, music-point path and
 * category and tag ids.
 */
package audio

import app.download.ui.MusicApplyModel
import com.tencent.videocut.model.AudioModel
import java.util.UUID

fun MusicApplyModel.toAudioModel(): AudioModel {
    // A new random uuid is made on every call, so converting the same selection twice gives models
    // that differ in uuid.
    return AudioModel(
        uuid = UUID.randomUUID().toString(),
        path = savePath,
        sourceStartTime = sourceStartTime,
        sourceDuration = sourceDuration,
        volume = 1f,
        speed = 1f,
        name = songName,
        selectStartTime = selectStartTime,
        selectDuration = selectDuration,
        lyricInfo = AudioModel.LyricInfo(strFormat, strLyric, strMatchLyric),
        type = AudioModel.Type.MUSIC,
        resourceId = songMId,
        musicPointPath = musicPointPath,
        categoryId = categoryId,
        thumbnailUrl = thumbUrl,
        tagId = subCategoryId
    )
}
