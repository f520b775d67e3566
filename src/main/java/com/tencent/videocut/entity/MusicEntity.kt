/*
 * Holds one song's metadata together with the download state of its audio and its stuck-point
 * JSON, and falls back to a not-started download when either state is missing.
 */
package com.tencent.videocut.entity

import com.tencent.videocut.download.DownloadStatus
import download.core.DownloadInfo
import download.core.DownloadableRes

/**
 * singerMid is the only nullable string here; categoryId, subCategoryId and sourceTag default to
 * empty, so callers may leave them out.
 */
data class MusicEntity(
    val songMId: String,
    val songName: String,
    val songDuration: Long,
    val playable: Int,
    val trySize: Long,
    val tryStart: Long,
    val tryEnd: Long,
    val songUrl: String,
    val songSize: Int,
    val songSource: Int,
    val singerMid: String?,
    val singerName: String,
    val singerPic: String,
    val albumMid: String,
    val albumName: String,
    val albumUrl: String,
    val strFormat: String,
    val strLyric: String,
    val strMatchLyric: String,
    val label: String,
    val isStuckPoint: Boolean,
    val stuckPointJsonUrl: String,
    val categoryId: String = "",
    val downloadInfo: DownloadInfo<DownloadableRes>?,
    val musicPointDownloadInfo: DownloadInfo<DownloadableRes>? = null,
    val subCategoryId: String = "",
    /** Which list the song was shown in (set by the music list it came from). */
    val sourceTag: String = ""
) {

    /**
     * When downloadInfo is null, every read builds a fresh NOT_STARTED TYPE_MUSIC resource aimed
     * at songUrl, because a getter is computed on each access.
     */
    val nonNullDownloadInfo
        get() =
            downloadInfo ?: DownloadInfo(
                DownloadStatus.NOT_STARTED,
                DownloadableRes(ResType.TYPE_MUSIC, downloadUrl = songUrl)
            )

    /**
     * Same fallback for the stuck-point file, typed TYPE_MUSIC_POINT and aimed at
     * stuckPointJsonUrl; it is built even when isStuckPoint is false.
     */
    val nonNullMusicPointDownloadInfo
        get() =
            musicPointDownloadInfo ?: DownloadInfo(
                DownloadStatus.NOT_STARTED,
                DownloadableRes(ResType.TYPE_MUSIC_POINT, downloadUrl = stuckPointJsonUrl)
            )
}
