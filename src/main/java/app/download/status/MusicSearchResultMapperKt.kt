/*
 * Copies a music search response's paging counters, finished flag, attach info and return codes
 * field by field into a MusicSearchResult, together with the music entities the caller has already
 * converted.
 */
package app.download.status

import com.tencent.trpcprotocol.dalvora.common.Interface.stWSSearchMusicRsp
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.entity.MusicSearchResult

fun stWSSearchMusicRsp.toMusicSearchResult(musicEntityList: List<MusicEntity>): MusicSearchResult {
    return MusicSearchResult(
        curNum = iCurNum,
        curPage = iCurPage,
        totalNum = iTotalNum,
        isFinished = iIsFinished,
        searchMusics = musicEntityList,
        attachInfo = attachInfo,
        iRet = iRet,
        iSubRet = iSubRet,
        strMsg = strMsg
    )
}
