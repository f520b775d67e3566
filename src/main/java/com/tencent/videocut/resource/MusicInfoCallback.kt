/*
 * Handles the reply to a music-info request. It parses the songs and queries the download service
 * for the status of each song file and each stuck-point file. It then resumes the waiting
 * coroutine with a map from the response key to a MusicEntity that carries both statuses. A failed
 * or empty response resumes it with an empty map.
 */
package com.tencent.videocut.resource

import app.download.status.getAvailableURL
import app.download.status.getSongDownloadIdentify
import app.download.status.getStuckPointDownloadIdentify
import app.download.status.getStuckPointUrl
import app.download.status.isSameAs
import app.download.status.toMusicEntity
import download.core.DownloadableRes
import app.network.ipc.CmdResponse
import app.net.callback.CmdResponseListener
import com.tencent.trpcprotocol.dalvora.common.Interface.eQQMusicInfoType
import com.tencent.trpcprotocol.dalvora.common.Interface.stWSGetQQMusicInfoRsp
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.entity.ResType
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 音乐信息回调
 */
internal class MusicInfoCallback(
    private val continuation: CancellableContinuation<Map<String, MusicEntity>>,
    private val service: MaterialResourceServiceImpl,
    ids: List<*>,
    infoType: eQQMusicInfoType,
    option: Int
) : CmdResponseListener {
    override fun onResponse(seqId: Long, response: CmdResponse?) {
        val bytes = response?.body
        val result: Map<String, MusicEntity> = if (response?.isSuccess != true || bytes == null) {
            emptyMap()
        } else {
            val rsp = stWSGetQQMusicInfoRsp.newBuilder().mergeFrom(bytes).build()
            val songPairs = rsp.mapSongInfoMap.values
            // Two lists are built from the same songs, one of song URLs and one of stuck-point
            // URLs, so each kind of status is fetched with a single batch call.
            val songInfos = songPairs.map { DownloadableRes(ResType.TYPE_MUSIC, it.getAvailableURL().songURL) }
            val stuckPointInfos =
                songPairs.map { DownloadableRes(ResType.TYPE_MUSIC_POINT, it.getStuckPointUrl()) }
            val songDownloadInfos = service.downloadService.getResStatusList(songInfos)
            val stuckPointDownloadInfos = service.downloadService.getResStatusList(stuckPointInfos)
            rsp.mapSongInfoMap.map {
                val song = it.value
                // Statuses are matched back by download identity, not by position, so a song with
                // no matching status gets null for that part.
                val songDownloadInfo =
                    songDownloadInfos.find { s -> s.entity.isSameAs(song.getSongDownloadIdentify()) }
                val stuckPointDownloadInfo =
                    stuckPointDownloadInfos.find { s -> s.entity.isSameAs(song.getStuckPointDownloadIdentify()) }
                // The result key is the response map's key for that song.
                it.key to song.toMusicEntity("" , songDownloadInfo, stuckPointDownloadInfo)
            }.toMap()
        }
        continuation.resume(result)
    }
}
