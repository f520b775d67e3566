/*
 * Maps a server music message to MusicEntity and derives the URLs that identify its downloads.
 * getAvailableURL picks one song URL and its matching size. Both toMusicEntity and
 * getSongDownloadIdentify rely on it, so the entity's URL and the song's download identity agree.
 * The stuck-point identity and the stuck-point URL getter return the same JSON URL from the config
 * info.
 */
package app.download.status

import android.text.TextUtils
import app.util.TimeUtil2
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMusicFullInfo
import com.tencent.videocut.entity.MusicEntity
import download.core.DownloadInfo
import download.core.DownloadableRes

fun stMusicFullInfo.toMusicEntity(categoryId: String, downloadInfo: DownloadInfo<DownloadableRes>?, stuckPointDownloadInfo: DownloadInfo<DownloadableRes>?): MusicEntity {
    val song = songInfo
    val songRes = getAvailableURL()
    // Play time is converted from seconds, while trial start, end and size are converted from
    // milliseconds, all to microseconds.
    return MusicEntity(songMId = song.strMid , songName = song.strName, songDuration = TimeUtil2.secondsToMicros(song.getIPlayTime().toLong()), playable = song.iPlayable, tryStart = TimeUtil2.millisToMicros(song.iTryBegin.toLong()), tryEnd = TimeUtil2.millisToMicros(song.iTryEnd.toLong()), trySize = TimeUtil2.millisToMicros(song.iTrySize.toLong()), songUrl = songRes.songURL, songSize = songRes.songSize, songSource = song.iSource, singerMid = singerInfo.strMid, singerName = singerInfo.strName, singerPic = singerInfo.strPic, albumMid = albumInfo.strMid, albumName = albumInfo.strName, albumUrl = albumInfo.strPic, strFormat = lyricInfo.strFormat, strLyric = lyricInfo.strLyric, strMatchLyric = lyricInfo.strMatchLyric, label = confInfo.strLabel, isStuckPoint = confInfo.isStuckPoint, stuckPointJsonUrl = confInfo.stuckPointJsonUrl, downloadInfo = downloadInfo, musicPointDownloadInfo = stuckPointDownloadInfo, categoryId = categoryId)
}
fun stMusicFullInfo.getSongDownloadIdentify(): String {
    return this.getAvailableURL().songURL
}
fun stMusicFullInfo.getStuckPointDownloadIdentify(): String {
    return this.confInfo.stuckPointJsonUrl
}
fun stMusicFullInfo.getStuckPointUrl():String{
    return this.confInfo.stuckPointJsonUrl
}
/**
 * Tiers are tried as standard, Sq, then Hq, with the plain URL as the last resort even when it is
 * empty. TextUtils.isEmpty treats null or zero length as missing, so whitespace counts as present.
 * The size always comes from the same tier; for example, an empty standard URL and a non-empty Sq
 * URL yield strPlayUrlSq with iSizeSq.
 */
fun stMusicFullInfo.getAvailableURL(): MusicRes {
    val songUrl: String
    val songSize: Int
    if (!TextUtils.isEmpty(songInfo.strPlayUrlStandard)) {
        songUrl = songInfo.strPlayUrlStandard
        songSize = songInfo.iSizeStandard
    } else if (!TextUtils.isEmpty(songInfo.strPlayUrlSq)) {
        songUrl = songInfo.strPlayUrlSq
        songSize = songInfo.iSizeSq
    } else if (!TextUtils.isEmpty(songInfo.strPlayUrlHq)) {
        songUrl = songInfo.strPlayUrlHq
        songSize = songInfo.iSizeHq
    } else {
        songUrl = songInfo.strPlayUrl
        songSize = songInfo.iSize
    }
    return MusicRes(songUrl, songSize)
}
