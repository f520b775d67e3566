/*
 * Maps a downloaded music entity to the model used to apply a song and to a play item keyed by
 * song id, both pointing at the download save path.
 */
package app.music.apply

import app.download.ui.MusicApplyModel
import app.music.playitem.PlayItem
import com.tencent.videocut.entity.MusicEntity

fun MusicEntity.toMusicApplyModel(): MusicApplyModel {
    return MusicApplyModel(
        categoryId,
        subCategoryId,
        songMId,
        songName,
        0,
        songDuration,
        nonNullDownloadInfo.savePath,
        0,
        songDuration,
        albumUrl,
        strFormat,
        strLyric,
        strMatchLyric,
        nonNullMusicPointDownloadInfo.savePath)
}

fun MusicEntity.toPlayItem(): PlayItem {
    return PlayItem(songMId, nonNullDownloadInfo.savePath)
}
